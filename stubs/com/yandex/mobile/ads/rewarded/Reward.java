// Stand-in for the Yandex Mobile Ads SDK's reward; not served here.
package com.yandex.mobile.ads.rewarded;

public class Reward {
}
