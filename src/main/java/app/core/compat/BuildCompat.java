package app.core.compat;

import android.os.Build;

import java.util.Locale;

public abstract class BuildCompat {

    /**
     * Checks if the code runs on or after Android 12 (an "S" SDK or later).
     *
     * @see #isAtLeastT()
     */
    public static boolean isAtLeastS() {
        // Preview builds of the next release still report the older SDK_INT, so the codename is
        // checked as well.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isCodenameAtLeast(
                "S",
                Build.VERSION.CODENAME
        ));
    }

    /**
     * Checks if the code runs on or after Android 13 (a "T" SDK or later).
     *
     * @see #isAtLeastS()
     */
    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 && isCodenameAtLeast(
                "Tiramisu",
                Build.VERSION.CODENAME
        ));
    }

    public static boolean isCodenameAtLeast(String targetCodename, String codename) {
        // Release builds report "REL"; only preview codenames are compared.
        if ("REL".equals(codename)) {
            return false;
        }
        // Case-insensitive string order, e.g. codename "Tiramisu" against target "S" gives true,
        // while "R" gives false.
        return codename.toUpperCase(Locale.ROOT).compareTo(targetCodename.toUpperCase(Locale.ROOT))
                >= 0;
    }
}
