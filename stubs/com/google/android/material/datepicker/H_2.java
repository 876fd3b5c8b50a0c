// Stand-in for Material Components' UTC date helpers, under the build's names (Material is not in the build).
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public final class H_2 {
    private H_2() {
    }

    /** Today in UTC. */
    public static Calendar e() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    }
}
