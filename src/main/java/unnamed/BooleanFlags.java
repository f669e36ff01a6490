/*
 * Optional boolean that records whether a value was ever supplied: the no-arg constructor gives an
 * unset, false instance and the one-arg constructor a set one. toBundle writes type tag 3 plus
 * both fields, and equality and hashing use both fields.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class BooleanFlags extends BundleableValue {
    public static final String FLAG_KEY_1;
    public static final String FLAG_KEY_2;
    public final boolean flagSet;
    public final boolean flagValue;

    static {
        String str = AudioUtil.TAG;
        // Base-36 rendering of small numbers, so the keys are "1" and "2".
        FLAG_KEY_1 = Integer.toString(1, 36);
        FLAG_KEY_2 = Integer.toString(2, 36);
    }

    public BooleanFlags() {
        this.flagSet = false;
        this.flagValue = false;
    }

    public BooleanFlags(boolean value) {
        this.flagSet = true;
        this.flagValue = value;
    }

    @Override
    public final boolean isSet() {
        return this.flagSet;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(BundleableValue.KEY_TYPE, 3);
        bundle.putBoolean(FLAG_KEY_1, this.flagSet);
        bundle.putBoolean(FLAG_KEY_2, this.flagValue);
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanFlags)) {
            return false;
        }
        BooleanFlags other = (BooleanFlags) obj;
        return this.flagValue == other.flagValue && this.flagSet == other.flagSet;
    }

    public final int hashCode() {
        return Objects.hash(Boolean.valueOf(this.flagSet), Boolean.valueOf(this.flagValue));
    }
}
