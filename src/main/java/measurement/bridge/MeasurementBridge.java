/*
 * Adapts a zzef delegate to the zzhy interface. Each call goes, with its arguments unchanged, to
 * one delegate method, and any result comes back as is. The interface and delegate method names
 * differ; zzg goes to zzi, zzh to zzm and zzu to zzC, for example, so the mapping is spelled out
 * only in these bodies. The class keeps no state besides the delegate and neither checks nor
 * caches anything, so results and threading follow the delegate.
 */
package measurement.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzgr;
import com.google.android.gms.measurement.internal.zzgs;
import com.google.android.gms.measurement.internal.zzhy;

import java.util.List;
import java.util.Map;

public final class MeasurementBridge implements zzhy {
    /**
     * Set once in the constructor. Every method dereferences it, so a null delegate fails with
     * NullPointerException on the first call.
     */
    public final zzef delegate;

    public MeasurementBridge(zzef delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int zza(String name) {
        return this.delegate.zza(name);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override
    public final Object zzg(int index) {
        return this.delegate.zzi(index);
    }

    @Override
    public final String zzh() {
        return this.delegate.zzm();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzn();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzo();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzp();
    }

    @Override
    public final List zzm(String first, String second) {
        return this.delegate.zzq(first, second);
    }

    @Override
    public final Map zzo(String first, String second, boolean flag) {
        return this.delegate.zzr(first, second, flag);
    }

    @Override
    public final void zzp(String name) {
        this.delegate.zzv(name);
    }

    @Override
    public final void zzq(String first, String second, Bundle bundle) {
        this.delegate.zzw(first, second, bundle);
    }

    @Override
    public final void zzr(String name) {
        this.delegate.zzx(name);
    }

    @Override
    public final void zzs(String first, String second, Bundle bundle) {
        this.delegate.zzz(first, second, bundle);
    }

    @Override
    public final void zzt(String first, String second, Bundle bundle, long value) {
        this.delegate.zzA(first, second, bundle, value);
    }

    /**
     * zzu and zzx take the same listener type but reach different delegate methods, zzC and zzP.
     * Swapping the two bodies would change which delegate call a caller gets.
     */
    @Override
    public final void zzu(zzgs listener) {
        this.delegate.zzC(listener);
    }

    @Override
    public final void zzv(Bundle bundle) {
        this.delegate.zzE(bundle);
    }

    @Override
    public final void zzw(zzgr handler) {
        this.delegate.zzK(handler);
    }

    @Override
    public final void zzx(zzgs listener) {
        this.delegate.zzP(listener);
    }
}
