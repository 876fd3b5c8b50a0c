// Stand-in for a library's unexpected-branch failure helper (not served here).
package errors;

public class Errors {
    /** Always throws: the value reached a branch that must not be reached. */
    public static void fail(Object obj) {
        throw new IllegalStateException("Unexpected: " + obj);
    }
}
