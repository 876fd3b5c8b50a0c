// Stand-in for the Firebase measurement SDK's event listener (Play Services measurement is not served here).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzgs {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
