package app.core.compat;

import androidx.annotation.NonNull;

import android.icu.util.ULocale;

import java.util.Locale;

public abstract class LocaleUtils {

    /**
     * Compared with Locale.equals, so only exact language and country pairs count, e.g. en-XA.
     */
    public static final Locale[] PSEUDO_LOCALES = {
            new Locale("en", "XA"),
            new Locale("ar", "XB"),
    };

    public static Locale parseLocaleTag(String tag) {
        return Locale.forLanguageTag(tag);
    }

    /**
     * Checks if one locale "matches" the other: the languages must be equal, neither may be a
     * pseudo-locale, and the scripts must be equal; if the first locale has no script, it matches
     * when it has no country or both countries are equal.
     *
     * @param one one of the locales
     * @param other the other locale
     * @return true if one locale "matches" the other
     */
    public static boolean matchesLocale(@NonNull Locale one, @NonNull Locale other) {
        // Equal locales match here, before the pseudo-locale checks, so en-XA matches itself.
        if (one.equals(other)) {
            return true;
        }

        if (!one.getLanguage().equals(other.getLanguage())) {
            return false;
        }

        // Pseudo-locales never match.
        for (Locale pseudoLocale : PSEUDO_LOCALES) {
            if (pseudoLocale.equals(one)) {
                return false;
            }
        }

        for (Locale pseudoLocale : PSEUDO_LOCALES) {
            if (pseudoLocale.equals(other)) {
                return false;
            }
        }

        String scriptOne = ULocale.addLikelySubtags(ULocale.forLocale(one)).getScript();
        if (scriptOne.isEmpty()) {
            // Without a script, match if this locale has no country or both countries are equal.

            String countryOne = one.getCountry();
            // The match is asymmetric: en matches en-GB, but en-GB does not match en, when no
            // script is found.
            if (countryOne.isEmpty()) {
                return true;
            }
            return countryOne.equals(other.getCountry());
        } else {
            // Once both scripts are known and equal, the countries are ignored.
            String scriptOther = ULocale.addLikelySubtags(ULocale.forLocale(other)).getScript();
            return scriptOne.equals(scriptOther);
        }
    }
}
