// Stand-in for a library's list check (isValid), merged into MultiCallbackAdapter (not served here).
package checks;

import java.util.List;

public interface Checker {
    boolean isValid(List list);
}
