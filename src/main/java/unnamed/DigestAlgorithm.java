/*
 * Lists five SHA digest variants, ordered by increasing output size.
 */
package unnamed;

public enum DigestAlgorithm {
   SHA1,
   SHA224,
   SHA256,
   SHA384,
   SHA512;
}
