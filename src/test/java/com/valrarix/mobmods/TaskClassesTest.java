package com.valrarix.mobmods;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import measurement.bridge.MeasurementBridge;

/** The merged task classes, run where the program (or an SDK's stand-in) posts them. */
@RunWith(RobolectricTestRunner.class)
public class TaskClassesTest {
    @Test
    public void appEventsReachTheMeasurementClientThroughTheBridge() {
        Application app = RuntimeEnvironment.getApplication();
        MeasurementBridge bridge = new MeasurementBridge(zzef.getInstance(app));
        List<String> heard = new ArrayList<>();
        bridge.zzu((origin, name, params, time) -> heard.add(origin + ":" + name));
        int before = bridge.zza("app");
        Bundle params = new Bundle();
        params.putString("screen_name", "Main");
        FirebaseAnalytics.getInstance(app).logEvent("screen_view", params);
        assertEquals(List.of("app:screen_view"), heard);
        assertEquals(before + 1, bridge.zza("app"));
        assertEquals("Main", bridge.zzi());
        assertEquals(app.getPackageName(), bridge.zzk());
    }
}
