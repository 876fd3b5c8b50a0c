// Stand-in for the Chartboost SDK's callback holder (not served here): b_2 is its no-argument callback.
package com.chartboost.sdk.impl;

public class ld {
    public interface b_2 {
        void a();
    }
}
