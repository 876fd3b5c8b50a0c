/*
 * Returns the locale list of a Configuration through the platform getter.
 */
package app.core.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class ConfigurationCompat {

    public static LocaleList getLocales(Configuration config) {
        return config.getLocales();
    }
}
