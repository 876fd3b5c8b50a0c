// Stand-in for Unity Ads' token storage (not served here).
package com.unity3d.services.ads.token;

public class InMemoryTokenStorage {
    /** Takes a generated token; nothing keeps it here. */
    public static void a(String token) {
    }
}
