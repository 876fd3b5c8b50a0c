// Stand-in for the Firebase measurement SDK's scion interface (Play Services measurement is not served here); MeasurementBridge implements it.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zzhy {
    int zza(String origin);

    long zzb();

    Object zzg(int index);

    String zzh();

    String zzi();

    String zzj();

    String zzk();

    List zzm(String origin, String prefix);

    Map zzo(String origin, String prefix, boolean includeInternal);

    void zzp(String adUnitId);

    void zzq(String origin, String name, Bundle params);

    void zzr(String adUnitId);

    void zzs(String name, String origin, Bundle params);

    void zzt(String origin, String name, Bundle params, long timestampMillis);

    void zzu(zzgs listener);

    void zzv(Bundle conditionalProperty);

    void zzw(zzgr interceptor);

    void zzx(zzgs listener);
}
