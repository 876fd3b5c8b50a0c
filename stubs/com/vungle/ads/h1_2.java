// Stand-in for the Vungle SDK's error (VungleError); not served here.
package com.vungle.ads;

public class h1_2 extends Exception {
    public static final int NO_FILL = 10001;
    public static final int NETWORK = 10002;
    public static final int INVALID_MARKUP = 10003;
    public static final int NOT_LOADED = 10004;

    private final int code;

    public h1_2(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
