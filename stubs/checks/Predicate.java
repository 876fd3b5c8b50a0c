// Stand-in for a library's value test (test), merged into MultiCallbackAdapter (not served here).
package checks;

public interface Predicate {
    boolean test(Object obj);
}
