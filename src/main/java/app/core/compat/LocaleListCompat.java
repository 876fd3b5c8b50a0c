/*
 * Wraps a platform LocaleList behind LocaleListImpl and builds instances from comma-separated
 * language tags. Equality, hashing and text all come from the wrapped list. EMPTY is built once,
 * in the static initializer, from the platform's empty list.
 */
package app.core.compat;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {

    static {
        LocaleList list = LocaleList.getEmptyLocaleList();
        EMPTY = new LocaleListCompat(new LocaleListPlatformWrapper(list));
    }

    public final LocaleListImpl impl;

    public LocaleListCompat(LocaleListPlatformWrapper wrapper) {
        this.impl = wrapper;
    }

    public static final LocaleListCompat EMPTY;

    // Parses a comma-separated list of language tags; null or empty gives EMPTY.
    public static LocaleListCompat forLanguageTags(String list) {
        if (list == null || list.isEmpty()) {
            return EMPTY;
        }
        // The -1 limit keeps trailing empty pieces, so "en," splits into two tags and both are
        // parsed.
        final String[] tags = list.split(",", -1);
        final int length = tags.length;
        Locale[] localeArray = new Locale[length];
        for (int i = 0; i < length; i++) {
            localeArray[i] = LocaleUtils.parseLocaleTag(tags[i]);
        }
        return new LocaleListCompat(new LocaleListPlatformWrapper(new LocaleList(localeArray)));
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another LocaleListCompat whose impl compares equal; null fails the
        // instanceof check.
        if (!(other instanceof LocaleListCompat)) return false;
        LocaleListCompat otherWrapper = (LocaleListCompat) other;
        return impl.equals(otherWrapper.impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    @Override
    public String toString() {
        return impl.toString();
    }

}
