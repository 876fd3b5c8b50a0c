// Stand-in for a string builder helper, merged into CrashlyticsTask (its source is not in the build).
package text;

public final class Strings {
    private Strings() {
    }

    public static StringBuilder create() {
        return new StringBuilder();
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
