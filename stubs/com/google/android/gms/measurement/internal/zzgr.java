// Stand-in for the Firebase measurement SDK's event interceptor (Play Services measurement is not served here).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzgr {
    void interceptEvent(String origin, String name, Bundle params, long timestampMillis);
}
