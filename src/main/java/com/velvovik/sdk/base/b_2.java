/*
 * A Runnable that can be asked whether it is active, given a Handler and cancelled.
 */
package com.velvovik.sdk.base;

import android.os.Handler;

public interface b_2 extends Runnable {
    boolean isActive();

    void q(Handler handler);

    void cancel();
}
