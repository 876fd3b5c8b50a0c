package app.core.compat;

/** The locale list that a LocaleListCompat wraps; the platform wrapper is the one kind here. */
public interface LocaleListImpl {
}
