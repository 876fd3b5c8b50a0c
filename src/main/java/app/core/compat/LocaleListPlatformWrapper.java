/*
 * Holds a platform LocaleList and forwards equals, hashCode and toString to it.
 */
package app.core.compat;

import android.os.LocaleList;

public final class LocaleListPlatformWrapper implements LocaleListImpl {

    public final LocaleList localeList;

    /**
     * The argument must be a LocaleList, or the cast throws ClassCastException.
     */
    public LocaleListPlatformWrapper(Object localeList) {
        this.localeList = (LocaleList) localeList;
    }

    @Override
    public boolean equals(Object o) {
        LocaleListPlatformWrapper wrapper = (LocaleListPlatformWrapper) o;
        return localeList.equals(wrapper.localeList);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public String toString() {
        return localeList.toString();
    }
}
