/*
 * A value key made of a float array and a threshold. Two keys are equal when the thresholds
 * compare equal and the arrays match element by element.
 */
package ui.state;

import java.util.Arrays;

public final class ScaleKey {
    public final float[] values;

    public final float threshold;

    public ScaleKey(float[] values, float threshold) {
        this.values = values;
        this.threshold = threshold;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = false;
        if (other instanceof ScaleKey) {
            ScaleKey key = (ScaleKey) other;
            if (this.threshold == key.threshold) {
                // Arrays.equals compares the lengths and then each element, and it treats two null
                // arrays as equal.
                if (Arrays.equals(this.values, key.values)) {
                    equal = true;
                }
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Example: values {1f} with threshold 0.5f hash to Float.hashCode(0.5f) plus 31 times
        // Arrays.hashCode of {1f}.
        return Float.hashCode(this.threshold) + Arrays.hashCode(this.values) * 31;
    }
}
