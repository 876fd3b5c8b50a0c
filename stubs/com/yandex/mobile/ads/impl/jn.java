// Stand-in for a Yandex Mobile Ads interface MultiCallbackAdapter implements; its method is not known here (not served here).
package com.yandex.mobile.ads.impl;

public interface jn {
}
