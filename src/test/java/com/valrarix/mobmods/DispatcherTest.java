/*
 * Drives the merged Dispatcher through the kinds it serves. Each Dispatcher is built from a
 * leading int and the inputs that kind acts on, then one call is made on it. The first test works
 * on the running Robolectric app's Firebase state through shared preferences and the messaging
 * instance. The others build stand-alone inputs (track format groups, an in-memory SQLite
 * repository, event stores and ad callbacks) and check what each dispatch leaves behind.
 * StartApp.reset and StartApp.waitFor come from the shared test helper and carry the asynchronous
 * steps.
 */
package com.valrarix.mobmods;

import static com.valrarix.mobmods.StartApp.reset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.callbacks2.Dispatcher;
import appcore.AppCore;
import analytics.EventTimeInfo;
import analytics.MetricsReporter;
import collect.ReadOnlyList;
import com.google.firebase.messaging.FirebaseMessaging;
import com.velvovik.adapters.exchange.rendering.views.browser.AdBrowserActivity;
import configfetch.ConfigFetcher;
import errorlog.ErrorSink;
import eventstore.SqlEventStore;
import mediasource.MediaLoadInfo;
import mediasource.TrackFormatGroup;
import player.MediaFormat;
import remoteconfig.RemoteConfig;
import storage.JsonRecordDatabase;
import storage.JsonRecordRepository;
import trackselection.SelectorParameters;
import trackselection.VideoTrackCandidate;
import uploading.EventUploader;
import variables.VariableHost;
import videosize.VideoDimensions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/** The merged callback holder: Firebase bookkeeping on the running app, then its media, stored-value, transport and ad kinds. */
@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
    /**
     * Builds a MediaFormat that holds only a width and a height. The tests also pass -1, -1, which
     * the viewport check below does not count as within limits.
     */
    private static MediaFormat format(int width, int height) {
        MediaFormat.Builder b = new MediaFormat.Builder();
        b.width = width;
        b.height = height;
        return new MediaFormat(b);
    }

    /**
     * Blocks until the Play Services task completes, so getResult and isSuccessful can be read
     * without failing on an unfinished task.
     */
    private static <T> com.google.android.gms.tasks.Task<T> done(com.google.android.gms.tasks.Task<T> task) throws InterruptedException {
        StartApp.waitFor(task::isComplete);
        return task;
    }

    @Test
    public void startKeepsTheFetchStatusAndTheTokenRequestLeavesTheRegistry() throws Exception {
        // Shared app state is reset first. The fetch metadata is written asynchronously, so the
        // test waits for the key rather than reading it at once.
        reset();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences metadata = app.getSharedPreferences("frc_metadata", 0);
        StartApp.waitFor(() -> metadata.contains("last_fetch_status"));
        // Right after start the stored status is -1, and a fetch time greater than zero has been
        // recorded.
        assertEquals(-1, metadata.getInt("last_fetch_status", 0));
        assertTrue(metadata.getLong("last_fetch_time_in_millis", 0) > 0);

        FirebaseMessaging messaging = FirebaseMessaging.getInstance(AppCore.getDefault());
        String token = done(messaging.getToken()).getResult();
        assertNotNull(token);
        // Waiting until no token request is pending means the second getToken answers from the
        // stored token, which must equal the first.
        StartApp.waitFor(() -> messaging.requests.pendingRequests.isEmpty());
        assertEquals(token, done(messaging.getToken()).getResult());

        // Pointing remoteconfig.file at a file that does not exist makes this fetch fail. The
        // property is cleared at the end so it does not apply to later fetches in the same JVM.
        System.setProperty("remoteconfig.file", new File(app.getCacheDir(), "missing.json").getPath());
        RemoteConfig failing = new RemoteConfig(new ConfigFetcher(app));
        assertFalse(done(failing.fetch()).isSuccessful());
        // The failed fetch rewrites the same frc_metadata preferences, moving last_fetch_status
        // from -1 to 1.
        StartApp.waitFor(() -> metadata.getInt("last_fetch_status", 0) == 1);
        System.clearProperty("remoteconfig.file");
    }

    @Test
    public void videoTracksAreLimitedToTheViewportAndTheAnalyticsKeepPendingFormats() {
        // Against a 1920x1080 viewport, 1280x720 and 1920x1080 fit (equal is allowed), 3840x2160
        // exceeds it, and -1x-1 is not counted as within.
        TrackFormatGroup group = new TrackFormatGroup(format(1280, 720), format(1920, 1080), format(3840, 2160), format(-1, -1));
        // Kind 18 builds one VideoTrackCandidate per format in group order, so reading
        // isWithinMaxConstraints gives true, true, false, false.
        ReadOnlyList video = new Dispatcher(18, new SelectorParameters(1920, 1080, true), new int[]{7})
                .buildRequests(0, group, new int[]{1, 2, 3, 4, 5});
        List<Boolean> within = new ArrayList<>();
        for (Object c : video) within.add(((VideoTrackCandidate) c).isWithinMaxConstraints);
        assertEquals(Arrays.asList(true, true, false, false), within);
        // Kind 19 with default parameters and a language string still yields one request per
        // format, four in all, even with an all-zero int array.
        assertEquals(4, new Dispatcher(19, new SelectorParameters(), "en").buildRequests(0, group, new int[4]).size());

        MetricsReporter reporter = new MetricsReporter();
        // Kind 10 keeps the load's third value, 3, as pendingAudio.reason.
        new Dispatcher(10, new EventTimeInfo("t", "p"), new MediaLoadInfo(1, format(1, 1), 3)).invoke(reporter);
        assertEquals(3, reporter.pendingAudio.reason);
        // A second load, with an unsized format and 0, sets up the pending video entry that the
        // size event below updates.
        new Dispatcher(10, new EventTimeInfo("t", "p"), new MediaLoadInfo(2, format(-1, -1), 0)).invoke(reporter);
        // Kind 9 carries no event info. The 640x360 size lands in the pending video's format,
        // whose tag still reads t/p, built from the earlier EventTimeInfo.
        new Dispatcher(9, null, new VideoDimensions(640, 360)).invoke(reporter);
        assertEquals(360, ((MediaFormat) reporter.pendingVideo.payload).height);
        assertEquals("t/p", reporter.pendingVideo.tag);
    }

    @Test
    public void storedValuesAreTypedAndExpiredOnesRemoved() {
        // An in-memory database (null path) backs the repository. Rows are inserted straight into
        // raw_json, keyed with the stored_value_ prefix that resolve adds to the bare name.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        JsonRecordRepository repository = new JsonRecordRepository(new JsonRecordDatabase(db));
        db.execSQL("INSERT INTO raw_json VALUES ('stored_value_a', '{\"type\":\"integer\",\"value\":5}')");
        db.execSQL("INSERT INTO raw_json VALUES ('stored_value_old', '{\"type\":\"string\",\"value\":\"x\",\"expiration_time\":1}')");
        db.execSQL("INSERT INTO raw_json VALUES ('stored_value_odd', '{\"type\":\"dict\",\"value\":1}')");
        ErrorSink errors = new ErrorSink();
        Dispatcher values = new Dispatcher(0, new VariableHost(() -> repository), errors);
        // An integer record comes back as a Long (5L), and the read is cached under its full row
        // id.
        assertEquals(5L, values.resolve("a"));
        assertTrue(repository.cache.containsKey("stored_value_a"));
        // An expiration_time of 1 is long past. The value resolves to null, and its row is deleted
        // from the table, as the count of zero shows.
        assertNull(values.resolve("old"));
        try (Cursor c = db.rawQuery("SELECT 1 FROM raw_json WHERE raw_json_id = 'stored_value_old'", null)) {
            assertEquals(0, c.getCount());
        }
        // A record typed dict whose value is a number yields null and puts exactly one error into
        // the sink. The other two reads added none.
        assertNull(values.resolve("odd"));
        assertEquals(1, errors.errors.size());
    }

    @Test
    public void transportDeletesSentEventsAndCountsDroppedOnes() {
        SqlEventStore events = new SqlEventStore();
        SqlEventStore metrics = new SqlEventStore();
        // Rows 1 to 3 go into events. Kind 5 deletes the ids listed as sent, 1 and 3, leaving only
        // row 2.
        for (int i = 1; i <= 3; i++) events.openDatabase().execSQL("INSERT INTO events (_id) VALUES (" + i + ")");
        EventUploader uploader = new EventUploader(events, metrics);
        new Dispatcher(5, uploader, Arrays.asList(1L, 3L)).execute();
        try (Cursor c = events.openDatabase().rawQuery("SELECT _id FROM events", null)) {
            assertEquals(1, c.getCount());
        }
        // Dropped counts are keyed per source; here there is one source, log, with 2.
        LinkedHashMap<String, Integer> dropped = new LinkedHashMap<>();
        dropped.put("log", 2);
        // Running kind 6 twice adds into the same row: 2 + 2 gives an events_dropped_count of 4,
        // stored with reason 5.
        new Dispatcher(6, uploader, dropped).execute();
        new Dispatcher(6, uploader, dropped).execute();
        try (Cursor c = metrics.openDatabase().rawQuery("SELECT events_dropped_count, reason FROM log_event_dropped", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(4, c.getInt(0));
            assertEquals(5, c.getInt(1));
        }
    }

    @Test
    public void adCallbacksPlayTheVideoExpandAndForwardInOrder() {
        Application app = RuntimeEnvironment.getApplication();
        String url = "https://example.com/v.mp4";
        // Kind 3, given a c_2 holding the video URL and a k_2 built on the app, starts an activity
        // when a() runs.
        new Dispatcher(3, new com.velvovik.adapters.exchange.rendering.models.internal.c_2(url),
                new com.velvovik.adapters.exchange.rendering.views.webview.k_2(app)).a();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(AdBrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The in-app browser plays it, not the external player.
        assertEquals(url, browser.getStringExtra("EXTRA_URL"));
        assertTrue(browser.getBooleanExtra("EXTRA_IS_VIDEO", false));

        int[] expanded = {0};
        // Kind 4 takes the callback as its second input and runs it exactly once on a(). The
        // counter sits in a one-slot array so the lambda can change it.
        new Dispatcher(4, null, (com.velvovik.adapters.exchange.rendering.mraid.methods.c_2) () -> expanded[0]++).a();
        assertEquals(1, expanded[0]);

        List<String> order = new ArrayList<>();
        // Kind 0 holds two deferred callbacks, and forwardEvent runs them in the order they were
        // given. The supplier returns null and its value is not checked.
        new Dispatcher(0, (inject.DeferredCallback) e -> order.add("first"), (inject.DeferredCallback) e -> order.add("second"))
                .forwardEvent(() -> null);
        assertEquals(Arrays.asList("first", "second"), order);
    }
}
