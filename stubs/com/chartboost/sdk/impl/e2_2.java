// Stand-in for a Chartboost SDK request (not served here).
package com.chartboost.sdk.impl;

public class e2_2 {
}
