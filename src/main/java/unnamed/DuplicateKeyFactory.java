package unnamed;

/** Factory for exceptions that describe key-uniqueness violations. */
public final class DuplicateKeyFactory {
  public final Object key;
  public final Object value;
  public final Object otherValue;

  public DuplicateKeyFactory(Object key, Object value, Object otherValue) {
    this.key = key;
    this.value = value;
    this.otherValue = otherValue;
  }

  /** The exception to throw when a collection contains duplicate keys. */
  public final IllegalArgumentException duplicateKeyError() {
    return new IllegalArgumentException(
        "Multiple entries with same key: " + key + "=" + value + " and " + key + "=" + otherValue);
  }
}
