/*
 * Gson factory that returns one fixed adapter when the requested raw type is exactly either of two
 * classes. For any other type it returns null, so Gson moves on to other factories.
 */
package unnamed;

public final class SingleTypeAdapterFactory implements TypeAdapterFactory {
  public final Class<?> exactType;
  public final Class<?> hierarchyType;
  public final TypeAdapter adapter;

  public SingleTypeAdapterFactory(
      Class<?> exactType, Class<?> hierarchyType, TypeAdapter adapter) {
    this.exactType = exactType;
    this.hierarchyType = hierarchyType;
    this.adapter = adapter;
  }

  @Override
  public TypeAdapter create(Gson gson, TypeToken type) {
    Class requestedType = type.rawType;

    // Compares by identity, so subclasses of either class get no adapter from here.
    if (requestedType == exactType || requestedType == hierarchyType) {
      return adapter;
    }
    return null;
  }

  @Override
  public String toString() {
    return "Factory[type="
        + hierarchyType.getName()
        + "+"
        + exactType.getName()
        + ",adapter="
        + adapter
        + "]";
  }
}
