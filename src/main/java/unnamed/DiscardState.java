/*
 * Three-state enum whose declaration order fixes the ordinals 0, 1 and 2.
 */
package unnamed;

public enum DiscardState {
  PASS_THROUGH, DISCARD_AFTER_NEXT_SAMPLE_METADATA, DISCARDING,
}
