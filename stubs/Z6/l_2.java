// Stand-in for Kotlin's text helpers as the build merged them (its source is not in the build).
package Z6;

public final class l_2 {
    private l_2() {
    }

    /** True when the text holds the character. */
    public static boolean b3(CharSequence text, char c) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == c) return true;
        }
        return false;
    }
}
