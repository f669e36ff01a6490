/*
 * JSON adapter for a type that forwards fromJson, toJson and toString to delegate once delegate is
 * set. Until then, both JSON calls go to StateChecks.fail with "JsonAdapter isn't ready".
 */
package unnamed;

import java.lang.reflect.Type;

public final class TypeEntry extends ValueAdapter {
  public final Type type;
  public final String name;
  public final Object value;
  /**
   * Filled in after construction and null until then.
   */
  public ValueAdapter delegate;

  public TypeEntry(Type type, String name, Object value) {
    this.type = type;
    this.name = name;
    this.value = value;
  }

  @Override
  public final Object fromJson(JsonSource jsonReader) {
    if (delegate != null) {
      return delegate.fromJson(jsonReader);
    }

    StateChecks.fail("JsonAdapter isn't ready");
    // Reached only if StateChecks.fail returns instead of throwing.
    return null;
  }

  @Override
  public final void toJson(JsonSink writer, Object value) {
    if (delegate != null) {
      delegate.toJson(writer, value);
      return;
    }

    StateChecks.fail("JsonAdapter isn't ready");
  }

  @Override
  public final String toString() {
    if (delegate != null) {
      return delegate.toString();
    }
    return super.toString();
  }
}
