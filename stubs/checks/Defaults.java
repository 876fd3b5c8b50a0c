// Stand-in for a library's holder of a shared MultiCallbackAdapter instance (not served here).
package checks;

import app.adapters.MultiCallbackAdapter;

public class Defaults {
    public static MultiCallbackAdapter adapter;
}
