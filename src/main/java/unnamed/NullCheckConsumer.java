package unnamed;

import com.google.android.gms.internal.measurement.zzvr;

import java.util.function.Consumer;

// Rejects every value: null ends in a NullPointerException, anything else in a ClassCastException.
public final class NullCheckConsumer implements Consumer {
  @Override
  public final void accept(Object value) {
    if (value == null) {
      // Reading this static field runs MeasurementHolder's class initialization before the throw.
      zzvr measurement = MeasurementHolder.measurement;
      throw null;
    }
    throw new ClassCastException();
  }
}
