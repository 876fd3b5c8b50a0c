// Stand-in for a library's one-value callback (accept), merged into MultiCallbackAdapter (not served here).
package callbacks;

public interface Callback {
    void accept(Object obj);
}
