/*
 * Walks the mod download and import screens under Robolectric: picking a boss mod, downloading it
 * into the cache through the download and progress dialogs, then installing it or rating the app.
 * setUp runs before each test. It resets shared state, makes three ad SDKs fail their loads so no
 * interstitial pauses an action, launches the app, and sets MorphApp's selected category and
 * current mod, the static state the screens read. The startDownload helper carries the common path
 * from the import button to the progress dialog. Later tests build ImportModActivity directly on
 * the same current mod.
 */
package com.valrarix.mobmods;

import static com.valrarix.mobmods.StartApp.dialog;
import static com.valrarix.mobmods.StartApp.imagesLoaded;
import static com.valrarix.mobmods.StartApp.launch;
import static com.valrarix.mobmods.StartApp.next;
import static com.valrarix.mobmods.StartApp.reset;
import static com.valrarix.mobmods.StartApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.valrarix.mobmods.other.DownloadModDialog;
import com.valrarix.mobmods.other.ProgressViews;
import com.valrarix.mobmods.other.RatingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import model.ModInfo;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    @Before
    public void setUp() throws Exception {
        reset();
        com.vungle.ads.VungleAds.failLoads = true; // no interstitial: each action goes straight on
        com.yandex.mobile.ads.common.MobileAds.failLoads = true;
        com.mbridge.msdk.MBridgeSDK.failLoads = true;
        launch();
        MorphApp.selectedCategory = "bosses";
        // Index 1 of bossMods is the second boss entry, which the title check below shows is Fire
        // Dragon.
        MorphApp.currentMod = (ModInfo) MorphApp.bossMods.get(1);
    }

    /** Opens the download screen, its dialog, and "more": the progress dialog. */
    private ProgressViews startDownload(DownloadModActivity screen) throws Exception {
        // The import button opens DownloadModDialog, and its more button must be shown before it
        // is clicked.
        screen.findViewById(R.id.importBtn).performClick();
        DialogFragment download = dialog(screen);
        assertTrue(download instanceof DownloadModDialog);
        assertTrue(download.getView().findViewById(R.id.more_button).isShown());
        download.getView().findViewById(R.id.more_button).performClick();
        // Clicking more swaps dialogs: the progress dialog is now the one shown, and the download
        // dialog is dismissed, so its getDialog returns null.
        DialogFragment progress = dialog(screen);
        assertTrue(progress instanceof ProgressViews);
        assertNull(download.getDialog());
        return (ProgressViews) progress;
    }

    @Test
    public void downloadScreenShowsTheModAndItsBackButtonFinishesIt() throws Exception {
        DownloadModActivity screen = Robolectric.buildActivity(DownloadModActivity.class).setup().get();
        // Both the title and the description read the mod's name.
        assertEquals("Fire Dragon", screen.titleView.getText().toString());
        assertEquals("Fire Dragon", screen.descriptionView.getText().toString());
        imagesLoaded(screen.getWindow().getDecorView(), R.id.iconView);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fl_adplaceholder).getVisibility());
        screen.findViewById(R.id.toolbar_nav_icon).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theModDownloadsIntoTheCacheWithItsProgressAndOkOpensTheImportScreen() throws Exception {
        DownloadModActivity screen = Robolectric.buildActivity(DownloadModActivity.class).setup().get();
        storage.DownloadRequest.chunkDelayMillis = 300; // the button is seen disabled mid-download, even on a busy machine
        ProgressViews progress;
        try {
            progress = startDownload(screen);
            // Ads are switched off as soon as the download starts, and OK starts out disabled.
            assertTrue(MorphApp.adsDisabled);
            assertFalse(progress.actionButton.isEnabled());
            // OK is enabled only when the download ends, so waiting for it is how the test knows
            // the file is complete.
            waitFor(() -> progress.actionButton.isEnabled());
        } finally {
            // The finally puts the chunk delay back to 20 ms even if an assertion fails, since the
            // field is static and shared with the other tests.
            storage.DownloadRequest.chunkDelayMillis = 20;
        }

        // The file lands in the activity's cache dir under the mod's file name and must match the
        // stub byte for byte.
        File file = new File(screen.getCacheDir(), "fire_dragon.mcaddon");
        assertArrayEquals(Files.readAllBytes(new File("stubs/storage/MorphandMobsMod/bosses/fire_dragon/fire_dragon.mcaddon").toPath()),
                Files.readAllBytes(file.toPath()));
        // Full progress shows as "100 %", and the filled view's layout weight reaches 100.
        assertEquals("100 %", progress.statusText.getText().toString());
        assertEquals(100f, ((LinearLayout.LayoutParams) progress.progressView.getLayoutParams()).weight, 0f);
        // OK switches to the ok_enabled colour once the download is done.
        assertEquals(screen.getColor(R.color.ok_enabled), ((ColorDrawable) progress.actionButton.getBackground()).getColor());

        // OK finishes the download screen, and StartApp.next checks that the following screen is
        // ImportModActivity.
        progress.actionButton.performClick();
        assertTrue(screen.isFinishing());
        next(screen, ImportModActivity.class);
    }

    @Test
    public void aFailedDownloadShowsTheToastAndKeepsOkDisabled() throws Exception {
        // A mod whose folder and file are not in storage makes the download fail.
        ModInfo missing = new ModInfo();
        missing.name = "Missing";
        missing.folder = "nowhere";
        missing.fileName = "missing.mcaddon";
        MorphApp.currentMod = missing;
        MorphApp.nativeAdsEnabled = false; // the dialog's ad part is hidden; its buttons still show
        DownloadModActivity screen = Robolectric.buildActivity(DownloadModActivity.class).setup().get();
        ProgressViews progress = startDownload(screen);
        // The failure is reported by a toast asynchronously, hence the wait. OK stays disabled, so
        // the flow cannot go on to import.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.smth_went_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(progress.actionButton.isEnabled());
    }

    @Test
    public void installHandsTheFileToAViewerOrElseOpensTheGamesStorePage() throws Exception {
        ImportModActivity screen = Robolectric.buildActivity(ImportModActivity.class).setup().get();
        imagesLoaded(screen.getWindow().getDecorView(), R.id.modImageView);

        // With no app registered for the file, install falls back to the game's store page through
        // a market URI.
        screen.findViewById(R.id.installBtn).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.mojang.minecraftpe", store.getDataString());

        // A viewer (the game) that takes any file.
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "org.example.game";
        viewer.activityInfo.name = "org.example.game.Import";
        Intent any = new Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(screen,
                "com.valrarix.mobmods.fileprovider", new File(screen.getCacheDir(), "fire_dragon.mcaddon")), "*/*");
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(any, viewer);
        // Install now sends the file itself: a content URI under the fileprovider authority, with
        // the cache file mapped to the mods path, and read permission granted so the viewer can
        // open it.
        screen.findViewById(R.id.installBtn).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://com.valrarix.mobmods.fileprovider/mods/fire_dragon.mcaddon", view.getDataString());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Manual install finishes the screen. A fresh screen then checks that the toolbar back
        // icon finishes it too.
        screen.findViewById(R.id.manualInstall).performClick();
        assertTrue(screen.isFinishing());
        ImportModActivity other = Robolectric.buildActivity(ImportModActivity.class).setup().get();
        other.findViewById(R.id.toolbar_nav_icon).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void theRatingDialogWaitsWhileSwitchedOffThenShowsOnceAndSubmitOpensTheStorePage() throws Exception {
        // With showRateDialog false, no fragment tagged dialog appears, even after the main looper
        // runs its pending posts.
        MorphApp.showRateDialog = false;
        ImportModActivity off = Robolectric.buildActivity(ImportModActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(off.getSupportFragmentManager().findFragmentByTag("dialog"));

        MorphApp.showRateDialog = true;
        ImportModActivity screen = Robolectric.buildActivity(ImportModActivity.class).setup().get();
        // Switched on, the rating dialog shows, and submit stays disabled until a rating is set.
        RatingDialog rating = (RatingDialog) dialog(screen);
        assertFalse(rating.submitButton.isEnabled());
        RatingBar bar = rating.ratingBar;
        bar.setRating(5f);
        assertTrue(rating.submitButton.isEnabled());
        // Submit dismisses the dialog and opens the app's own store page.
        rating.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("dialog"));
        assertEquals("market://details?id=com.valrarix.mobmods", shadowOf(screen).getNextStartedActivity().getDataString());

        // A later screen shows no dialog even though showRateDialog is still true, so the rating
        // is asked for only once.
        ImportModActivity again = Robolectric.buildActivity(ImportModActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("dialog"));
    }
}
