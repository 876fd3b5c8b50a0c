package com.valrarix.mobmods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the program as the phone does, with Robolectric as its host: the Application, then the
 * launcher screen, which loads the catalogue and opens the main screen. Prints what each screen
 * shows and writes a PNG of each to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /** The settings given on the mvn line (-Dstorage.dir=..., -Dremoteconfig.file=...), or null. */
    private static final String STORAGE_DIR = System.getProperty("storage.dir");
    private static final String CONFIG_FILE = System.getProperty("remoteconfig.file");
    /** The bid server given with -Dbid.server=..., or null: the walk then starts the stand-in's on loopback. */
    private static final String BID_SERVER = System.getProperty(com.velvovik.internal.services.HttpRequest.SERVER_PROPERTY);

    /**
     * Puts the app's static state back as a fresh process has it, once the Application's own
     * Remote Config fetch has landed: the flags are then those of stubs/remoteconfig/values.json,
     * or of the file given with -Dremoteconfig.file. The settings a test set go back to the given ones.
     */
    public static void reset() {
        remoteconfig.RemoteConfig config = ((remoteconfig.RemoteConfigProvider) appcore.AppCore.getDefault()
                .getComponent(remoteconfig.RemoteConfigProvider.class)).getDefault();
        // The count-down goes onto the same executor as the Application's Remote Config fetch. If
        // that executor runs its tasks in turn, the fetch queued ahead has finished once the latch
        // opens. If await gives up after 10 s, its false result is ignored and reset carries on.
        java.util.concurrent.CountDownLatch fetched = new java.util.concurrent.CountDownLatch(1);
        config.executor.execute(fetched::countDown);
        try {
            fetched.await(10, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Runs whatever the fetch posted back to the main thread, so that work cannot refill the
        // statics cleared below.
        shadowOf(Looper.getMainLooper()).idle();
        // Statics outlive a test in this JVM, so each list gets a fresh, empty instance rather
        // than the last test's mods.
        MorphApp.morphMods = new java.util.ArrayList();
        MorphApp.mutantMods = new java.util.ArrayList();
        MorphApp.animalMods = new java.util.ArrayList();
        MorphApp.bossMods = new java.util.ArrayList();
        MorphApp.selectedCategory = null;
        MorphApp.currentMod = null;
        MorphApp.adsDisabled = false;
        MorphApp.adsInitialized = false;
        MorphApp.mediationManager = null;
        MorphApp.adLoadCounts.clear();
        com.valrarix.mobmods.other.NativeAdManager.cachedAds.clear();
        com.valrarix.mobmods.other.NativeAdManager.cachedAdKeys.clear();
        com.valrarix.mobmods.other.NativeAdManager.adTypes.clear();
        com.google.android.gms.ads.MobileAds.failLoads = false;
        com.vungle.ads.VungleAds.failLoads = false;
        com.yandex.mobile.ads.common.MobileAds.failLoads = false;
        com.mbridge.msdk.MBridgeSDK.failLoads = false;
        com.mbridge.msdk.mbbid.out.BidResponsed.notices.clear();
        // A close of an earlier test's interstitial starts the interval between impressions.
        com.velvovik.internal.content.ContentShowHandler.current = null;
        com.velvovik.internal.content.ContentShowHandler.lastInterstitialTime.set(0);
        com.velvovik.internal.services.ServiceLocator.activityTracker.ignoreUntil = 0;
        com.google.firebase.analytics.FirebaseAnalytics.EVENTS.clear();
        try {
            // FileProvider keeps the first app's cache dir; each test has its own.
            java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((java.util.Map) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Puts the properties back to the mvn-line values, because a test may have set them.
        // start() does this with the bid server's url.
        setting("storage.dir", STORAGE_DIR);
        setting("remoteconfig.file", CONFIG_FILE);
        setting(com.velvovik.internal.services.HttpRequest.SERVER_PROPERTY, BID_SERVER);
    }

    /**
     * System.setProperty rejects a null value, so a missing setting is cleared instead.
     */
    private static void setting(String name, String value) {
        if (value == null) System.clearProperty(name);
        else System.setProperty(name, value);
    }

    /** Runs the main looper, advancing its clock, until the condition holds (10 s at most); tells whether it does. */
    public static boolean holds(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds. Each round moves the looper clock 50 ms (25 s of looper time in all)
        // and sleeps 5 ms of real time so background threads get to post their results.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        // Checked once more, so a result that lands in the last round still counts.
        return condition.getAsBoolean();
    }

    /** Runs the main looper, advancing its clock, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        if (!holds(condition)) throw new AssertionError("timed out");
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static String describe(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        // Skips hidden views and views with no on-screen rect, such as pager pages scrolled off,
        // so only what is seen gets listed.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Prints a screen's texts and writes its PNG to target/NAME.png. */
    public static void show(String name, View root) throws Exception {
        System.out.println("== " + name + "\n" + describe(root));
        // createBitmap throws on a zero width or height, so the root must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target/ must exist or the stream
        // cannot be opened.
        try (FileOutputStream png = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    /** The controller of the activity that next() opened last. */
    public static org.robolectric.android.controller.ActivityController<? extends Activity> lastController;

    /** Follows the activity that `from` started, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // Peeks rather than takes, so waiting consumes nothing. The get below then takes this
        // start off the queue.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The started intent must name its component explicitly.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        // setup() runs create, start, resume and makes the window visible.
        lastController = Robolectric.buildActivity(type, intent).setup();
        return type.cast(lastController.get());
    }

    /** Prints and closes the full-screen ad that `from` opened, if one shows: a network's activity or dialog. */
    public static void closeAd(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null || adDialog() != null);
        android.app.Dialog dialog = adDialog();
        View close;
        // An ad dialog is checked first, ahead of any pending activity start.
        if (dialog != null) {
            show("interstitial", dialog.getWindow().getDecorView());
            close = dialog.findViewById(android.R.id.closeButton);
        } else {
            android.content.ComponentName started = shadowOf(from).peekNextStartedActivity().getComponent();
            // A start that is not an ad network's is left on the queue, so a later next() can
            // still follow it. This is how a screen reached without an ad passes through.
            if (started == null) return;
            if (started.getClassName().equals(com.vungle.ads.internal.ui.VungleActivity.class.getName())) {
                close = next(from, com.vungle.ads.internal.ui.VungleActivity.class).closeButton;
            } else if (started.getClassName().equals(com.mbridge.msdk.MBridgeActivity.class.getName())) {
                close = next(from, com.mbridge.msdk.MBridgeActivity.class).closeButton;
            } else {
                return;
            }
            show("interstitial", lastController.get().getWindow().getDecorView());
        }
        System.out.println("closed the interstitial");
        close.performClick();
        // Runs what the close posted, such as the next screen's start.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The showing full-screen ad dialog (Yandex's or the exchange's, closed by its close button), or null. */
    private static android.app.Dialog adDialog() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs with a close button count, so other dialogs are never taken for an ad.
            if (dialog.isShowing() && dialog.findViewById(android.R.id.closeButton) != null) return dialog;
        }
        return null;
    }

    /** Launches the app and returns its main screen, or null when the catalogue fails to load (target/load-error.png). */
    public static MainActivity launch() throws Exception {
        org.robolectric.android.controller.ActivityController<SplashActivity> splashController =
                Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = splashController.get();
        show("splash", splash.getWindow().getDecorView());
        // Any dialog on the splash is taken as the catalogue's load error.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
        if (ShadowDialog.getLatestDialog() != null) {
            show("load-error", ShadowDialog.getLatestDialog().getWindow().getDecorView());
            return null;
        }
        MainActivity main = next(splash, MainActivity.class);
        // The splash is taken down only if it finished itself.
        if (splash.isFinishing()) splashController.pause().stop().destroy();
        // Pages under the pager mean the catalogue has reached the main screen.
        waitFor(() -> main.pager.getChildCount() > 0);
        return main;
    }

    /** The dialog fragment shown under the tag "dialog", once it is on screen. */
    public static androidx.fragment.app.DialogFragment dialog(androidx.fragment.app.FragmentActivity activity) throws InterruptedException {
        // Commits pending fragment transactions first, so a dialog replaced a moment ago is not
        // what the tag finds.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> {
            androidx.fragment.app.Fragment f = activity.getSupportFragmentManager().findFragmentByTag("dialog");
            return f != null && f.getView() != null;
        });
        return (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    /** Waits until every image view under the view that should show an image has one. */
    public static void imagesLoaded(View view, int... ids) throws InterruptedException {
        for (int id : ids) {
            android.widget.ImageView image = view.findViewById(id);
            waitFor(() -> image.getDrawable() != null);
        }
    }

    @Test
    public void start() throws Exception {
        // The system creates the manifest's providers before the app runs; Robolectric leaves that to us.
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class);
        reset();
        // try-with-resources skips closing a null resource, so a server given with -Dbid.server is
        // left running and untouched.
        try (bidserver.BidServer server = BID_SERVER == null ? new bidserver.BidServer() : null) {
            // Set after reset(), which would otherwise clear it back to the null mvn value.
            if (server != null) System.setProperty(com.velvovik.internal.services.HttpRequest.SERVER_PROPERTY, server.url());
            walk();
        }
    }

    private void walk() throws Exception {
        // Cleared so the check after launch sees only an app-open ad shown at the splash.
        com.google.android.gms.ads.appopen.AppOpenAd.lastShown = null;
        MainActivity main = launch();
        if (main == null) return;
        System.out.println("app-open ad shown at the splash: " + (com.google.android.gms.ads.appopen.AppOpenAd.lastShown != null));
        show("main", main.getWindow().getDecorView());
        // Cleared again so the next check sees only an ad shown on returning.
        com.google.android.gms.ads.appopen.AppOpenAd.lastShown = null;
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = lastController;
        controller.pause().stop();
        // Two seconds is longer than the delay ProcessLifecycleOwner waits before reporting the
        // app as stopped, so the resume counts as a return to the foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller.start().resume();
        // holds rather than waitFor: no ad on return is printed, not failed.
        System.out.println("app-open ad shown on returning to the foreground: "
                + holds(() -> com.google.android.gms.ads.appopen.AppOpenAd.lastShown != null));

        // Browse: choose the second list, then its first mod.
        ((com.valrarix.mobmods.other.HomeTabFragment) main.fragments.get(0)).choose("mutants");
        com.valrarix.mobmods.other.ModsTabFragment modsPage = (com.valrarix.mobmods.other.ModsTabFragment) main.fragments.get(1);
        ViewGroup list = modsPage.getView().findViewById(R.id.list);
        imagesLoaded(list.getChildAt(0), R.id.mod_image);
        // Nothing draws here, so the pager's swipe moves on as the walk computes it.
        waitFor(() -> {
            // With no drawing, the scroller only moves when computeScroll is called. The swipe is
            // done when the pager's scroll reaches the mods page's left edge.
            main.pager.computeScroll();
            return main.pager.getScrollX() == modsPage.getView().getLeft();
        });
        show("mods", main.getWindow().getDecorView());
        list.getChildAt(0).performClick();
        androidx.fragment.app.DialogFragment choose = dialog(main);
        show("choose-dialog", choose.getDialog().getWindow().getDecorView());

        // OK opens the mod's details.
        choose.getView().findViewById(R.id.ok_button).performClick();
        ModInfoActivity details = next(main, ModInfoActivity.class);
        imagesLoaded(details.getWindow().getDecorView(), R.id.icon, R.id.img0, R.id.img4);
        show("details", details.getWindow().getDecorView());

        // Download: the download screen, its dialog, the progress dialog, then the import screen.
        // Download shows the network's interstitial first; closing it opens the download screen.
        waitFor(() -> MorphApp.mediationManager.isInterstitialUseable());
        details.findViewById(R.id.button).performClick();
        closeAd(details);
        DownloadModActivity download = next(details, DownloadModActivity.class);
        imagesLoaded(download.getWindow().getDecorView(), R.id.iconView);
        show("download", download.getWindow().getDecorView());
        download.findViewById(R.id.importBtn).performClick();
        androidx.fragment.app.DialogFragment ask = dialog(download);
        show("download-dialog", ask.getDialog().getWindow().getDecorView());
        ask.getView().findViewById(R.id.more_button).performClick();
        // The fragment under "dialog" must now be the progress dialog, or this cast fails.
        com.valrarix.mobmods.other.ProgressViews progress = (com.valrarix.mobmods.other.ProgressViews) dialog(download);
        // The action button is enabled once the download has finished.
        waitFor(() -> progress.actionButton.isEnabled());
        show("progress-dialog", progress.getDialog().getWindow().getDecorView());
        java.io.File file = new java.io.File(download.getCacheDir(), MorphApp.currentMod.fileName);
        System.out.println("downloaded " + file + " (" + file.length() + " bytes)");
        progress.actionButton.performClick();
        // With no ad, the import screen's start stays queued for next().
        closeAd(download);

        // Import: the rating dialog shows once (unless switched off), then install hands the file on.
        ImportModActivity importScreen = next(download, ImportModActivity.class);
        // The walk goes on whether or not the rating dialog shows.
        if (holds(() -> importScreen.getSupportFragmentManager().findFragmentByTag("dialog") != null)) {
            com.valrarix.mobmods.other.RatingDialog rating = (com.valrarix.mobmods.other.RatingDialog) dialog(importScreen);
            rating.ratingBar.setRating(5f);
            show("rating-dialog", rating.getDialog().getWindow().getDecorView());
            rating.submitButton.performClick();
            // Takes the rating's started intent off the queue, so the install line below reads the
            // install's own intent.
            System.out.println("rating submitted: " + shadowOf(importScreen).getNextStartedActivity().getDataString());
            shadowOf(Looper.getMainLooper()).idle();
        } else {
            System.out.println("rating dialog shown: false");
        }
        imagesLoaded(importScreen.getWindow().getDecorView(), R.id.modImageView);
        show("import", importScreen.getWindow().getDecorView());
        // A viewer that stands for the game takes the mod file.
        android.content.pm.ResolveInfo game = new android.content.pm.ResolveInfo();
        game.activityInfo = new android.content.pm.ActivityInfo();
        game.activityInfo.packageName = "org.example.game";
        game.activityInfo.name = "org.example.game.Import";
        shadowOf(importScreen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(
                androidx.core.content.FileProvider.getUriForFile(importScreen, "com.valrarix.mobmods.fileprovider", file), "*/*"), game);
        importScreen.findViewById(R.id.installBtn).performClick();
        closeAd(importScreen);
        System.out.println("install: " + shadowOf(importScreen).getNextStartedActivity().getDataString());
    }
}
