/*
 * Covers the splash-to-main launch path. It loads the mod catalogue from the directory named by
 * the storage.dir system property and falls back to the catalogue saved in ModsPreferences. When
 * neither gives a full catalogue, an error dialog appears. Further tests check what
 * MorphApp.onCreate switches on, how remote config sets MorphApp's static ad and rating flags, and
 * where one app event is sent. Because these flags, lists and properties are static or
 * process-wide, reset runs before and after every test, and tmp supplies fresh empty or hand-built
 * storage folders.
 */
package com.valrarix.mobmods;

import static com.valrarix.mobmods.StartApp.launch;
import static com.valrarix.mobmods.StartApp.reset;
import static com.valrarix.mobmods.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import app.callbacks.TaskCallback;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.appmetrica.analytics.AppMetrica;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import model.ModInfo;
import remoteconfig.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        reset();
    }

    @After
    public void tearDown() {
        reset();
    }

    @Test
    public void launchesFromStorageThenFromTheCache() throws Exception {
        // The first launch reads storage: Wolf Morph comes first among morphs, and there are two
        // bosses.
        launch();
        assertEquals("Wolf Morph", ((ModInfo) MorphApp.morphMods.get(0)).name);
        assertEquals(2, MorphApp.bossMods.size());

        // Second start: storage is gone, the saved catalogue still opens the main screen.
        MorphApp.morphMods.clear();
        MorphApp.bossMods.clear();
        System.setProperty("storage.dir", tmp.newFolder("empty").getPath());
        // Launch still reaches the main screen and refills both lists from the saved catalogue.
        launch();
        assertEquals("Wolf Morph", ((ModInfo) MorphApp.morphMods.get(0)).name);
        assertEquals("Fire Dragon", ((ModInfo) MorphApp.bossMods.get(1)).name);
    }

    @Test
    public void missingCatalogueShowsTheErrorDialogWhoseButtonClosesTheSplash() throws Exception {
        System.setProperty("storage.dir", tmp.newFolder("empty").getPath());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog is shown asynchronously after the failed load, so the test waits for it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Its text reads on the light dialog, not in the screens' white.
        assertNotEquals(splash.getColor(R.color.white), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
        // The positive button closes the dialog, and once the looper runs, the splash is
        // finishing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void staleOrIncompleteCacheIsNotUsed() throws Exception {
        launch();
        Context app = RuntimeEnvironment.getApplication();
        // The launch above saved the catalogue and its time in ModsPreferences, and those saved
        // entries are altered below to check each rejection.
        reset();
        System.setProperty("storage.dir", tmp.newFolder("empty").getPath());
        // Older than five days: the catalogue is fetched again, and here it is missing.
        app.getSharedPreferences("ModsPreferences", 0).edit()
                .putLong("lastModsTime", System.currentTimeMillis() - 432000001L).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(MorphApp.morphMods.isEmpty());

        // Fresh, but one list empty.
        app.getSharedPreferences("ModsPreferences", 0).edit()
                .putLong("lastModsTime", System.currentTimeMillis()).putString("modsRooms", "[]").commit();
        // With modsRooms set to an empty array, loadCachedMods returns false and fills no list,
        // though the saved time is fresh.
        assertFalse(com.valrarix.mobmods.other.ModsCache.loadCachedMods(app));
        assertTrue(MorphApp.morphMods.isEmpty());
    }

    @Test
    public void catalogueWithAnEmptyListShowsTheErrorDialog() throws Exception {
        File root = tmp.newFolder("storage");
        File catalogue = new File(root, SplashActivity.CATALOGUE_PATH);
        catalogue.getParentFile().mkdirs();
        // One valid item JSON is reused in three lists, and animals is left empty.
        String item = "{\"name\":\"A\",\"folder\":\"a\",\"imageName\":\"i.png\",\"fileName\":\"a.zip\",\"screenshots\":[]}";
        Files.writeString(catalogue.toPath(), "{\"morph\":[" + item + "],\"mutants\":[" + item
                + "],\"animals\":[],\"bosses\":[" + item + "]}");
        System.setProperty("storage.dir", root.getPath());
        // An empty animals list gets the catalogue rejected like a missing one. The error dialog
        // appears and morphMods stays empty although morph had an item, so no list is filled
        // partly.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(MorphApp.morphMods.isEmpty());
    }

    @Test
    public void startupTurnsOnCrashCollectionAndMessagingAutoInitAndAppliesRemoteConfig() throws Exception {
        // The flags are set away from the values remote config supplies, so each assertion below
        // shows the config was applied.
        MorphApp.reloadAdsCount = 0L;
        MorphApp.adDelayMillis = 0L;
        MorphApp.showRateDialog = false;
        MorphApp.allAdsEnabled = false;
        MorphApp.nativeAdsEnabled = false;
        MorphApp.remoteConfigDone = false;
        ((MorphApp) RuntimeEnvironment.getApplication()).onCreate();
        waitFor(() -> MorphApp.remoteConfigDone);
        assertTrue(MorphApp.remoteConfigDone);
        assertEquals(2L, MorphApp.reloadAdsCount);
        assertEquals(300L, MorphApp.adDelayMillis);
        assertTrue(MorphApp.showRateDialog);
        assertTrue(MorphApp.allAdsEnabled);
        assertTrue(MorphApp.nativeAdsEnabled);

        Context app = RuntimeEnvironment.getApplication();
        // Start-up also stores crash collection and messaging auto-init as enabled in their
        // Firebase preferences.
        assertTrue(app.getSharedPreferences("com.google.firebase.crashlytics", 0)
                .getBoolean("firebase_crashlytics_collection_enabled", false));
        assertTrue(app.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("auto_init", false));
    }

    @Test
    public void anAppEventReachesFirebaseGoogleAnalyticsAndAppMetrica() {
        // One sendFbEvent call reaches three sinks, and each check reads that sink's most recent
        // entry.
        MorphApp.sendFbEvent("open mod");
        FirebaseAnalytics.Event event = FirebaseAnalytics.EVENTS.get(FirebaseAnalytics.EVENTS.size() - 1);
        assertEquals("open mod", event.name);
        // The Firebase event carries the text both as its name and as the value of the open_mod
        // parameter.
        assertEquals("open mod", event.params.getString("open_mod"));
        java.util.Map<String, String> hit = MorphApp.analyticsTracker.sentHits.get(MorphApp.analyticsTracker.sentHits.size() - 1);
        assertTrue(hit.containsValue("open mod"));
        assertEquals("open mod", AppMetrica.reportedEvents.get(AppMetrica.reportedEvents.size() - 1));
    }

    @Test
    public void failedRemoteConfigFetchKeepsTheFlagsAndStillLetsTheLaunchGoOn() throws Exception {
        MorphApp.reloadAdsCount = 3L;
        MorphApp.allAdsEnabled = false;
        // A missing config file makes the fetch fail.
        System.setProperty("remoteconfig.file", new File(tmp.getRoot(), "missing.json").getPath());
        MorphApp.remoteConfigDone = false;
        RemoteConfig config = new RemoteConfig();
        // TaskCallback still sets remoteConfigDone after the failure, which lets the launch
        // continue, but it leaves reloadAdsCount at 3 and ads off.
        config.fetch().addOnCompleteListener(new TaskCallback((MorphApp) RuntimeEnvironment.getApplication(), config, 1));
        waitFor(() -> MorphApp.remoteConfigDone);
        assertEquals(3L, MorphApp.reloadAdsCount);
        assertFalse(MorphApp.allAdsEnabled);
    }
}
