// Stand-in for the Firebase measurement client (Play Services measurement is not served here): it keeps the events, user
// properties and conditional user properties in memory and hands each event to the interceptor, else to the listeners.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzgr;
import com.google.android.gms.measurement.internal.zzgs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class zzef {
    private static zzef instance;

    private final String appId;
    private final String appInstanceId = UUID.randomUUID().toString();
    private final List<Bundle> events = new CopyOnWriteArrayList<>();
    private final Map<String, Object> userProperties = new HashMap<>();
    private final List<Bundle> conditionalProperties = new CopyOnWriteArrayList<>();
    private final Map<String, Long> exposureStarts = new HashMap<>();
    private final List<zzgs> listeners = new CopyOnWriteArrayList<>();
    private volatile zzgr interceptor;
    private String screenName;
    private String screenClass;
    private long nextEventId;

    private zzef(Context context) {
        appId = context.getPackageName();
    }

    public static synchronized zzef getInstance(Context context) {
        if (instance == null || !instance.appId.equals(context.getPackageName())) instance = new zzef(context);
        return instance;
    }

    /** How many events came from this origin. */
    public int zza(String origin) {
        int count = 0;
        for (Bundle event : events) if (origin.equals(event.getString("origin"))) count++;
        return count;
    }

    /** A new event id. */
    public synchronized long zzb() {
        return ++nextEventId;
    }

    /** The name of the index-th event, or null. */
    public Object zzi(int index) {
        return index >= 0 && index < events.size() ? events.get(index).getString("name") : null;
    }

    public String zzm() {
        return appInstanceId;
    }

    public synchronized String zzn() {
        return screenName;
    }

    public synchronized String zzo() {
        return screenClass;
    }

    public String zzp() {
        return appId;
    }

    /** The conditional user properties whose name starts with prefix. */
    public List<Bundle> zzq(String origin, String prefix) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle property : conditionalProperties) {
            String name = property.getString("name", "");
            if (prefix == null || name.startsWith(prefix)) found.add(property);
        }
        return found;
    }

    /** The user properties whose name starts with prefix; names starting with '_' only when includeInternal. */
    public synchronized Map<String, Object> zzr(String origin, String prefix, boolean includeInternal) {
        Map<String, Object> found = new HashMap<>();
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            String name = entry.getKey();
            if ((prefix == null || name.startsWith(prefix)) && (includeInternal || !name.startsWith("_"))) found.put(name, entry.getValue());
        }
        return found;
    }

    /** An ad unit's exposure begins. */
    public synchronized void zzv(String adUnitId) {
        exposureStarts.put(adUnitId, System.currentTimeMillis());
    }

    public void zzw(String origin, String name, Bundle params) {
        zzA(origin, name, params, System.currentTimeMillis());
    }

    /** An ad unit's exposure ends: its length goes out as an "ad_exposure" event. */
    public void zzx(String adUnitId) {
        Long start;
        synchronized (this) {
            start = exposureStarts.remove(adUnitId);
        }
        if (start == null) return;
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        params.putLong("exposure_time", System.currentTimeMillis() - start);
        zzw("auto", "ad_exposure", params);
    }

    /** Clears the conditional user property of that name. */
    public void zzz(String name, String origin, Bundle params) {
        for (Bundle property : conditionalProperties) {
            if (name.equals(property.getString("name"))) conditionalProperties.remove(property);
        }
    }

    /** Logs an event; "screen_view" sets the current screen and "user_property" (name, value) a user property. */
    public void zzA(String origin, String name, Bundle params, long timestampMillis) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        zzgr current = interceptor;
        if (current != null) {
            current.interceptEvent(origin, name, copy, timestampMillis);
            return;
        }
        synchronized (this) {
            if ("screen_view".equals(name)) {
                screenName = copy.getString("screen_name");
                screenClass = copy.getString("screen_class");
            } else if ("user_property".equals(name)) {
                userProperties.put(copy.getString("name"), copy.get("value"));
            }
        }
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", copy);
        event.putLong("timestamp", timestampMillis);
        events.add(event);
        for (zzgs listener : listeners) listener.onEvent(origin, name, copy, timestampMillis);
    }

    public void zzC(zzgs listener) {
        listeners.add(listener);
    }

    /** Sets a conditional user property (a Bundle with at least "name"). */
    public void zzE(Bundle property) {
        zzz(property.getString("name", ""), null, null);
        conditionalProperties.add(new Bundle(property));
    }

    public void zzK(zzgr interceptor) {
        this.interceptor = interceptor;
    }

    public void zzP(zzgs listener) {
        listeners.remove(listener);
    }
}
