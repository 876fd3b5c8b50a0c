/*
 * Walks the browsing screens of a launched MainActivity: the home list picks a category, the mods
 * page lists its mods, a mod opens the choose dialog, and OK leads to the details screen. setUp
 * makes interstitial loads fail on the three full-screen networks. The helpers reach the mods list
 * and open the dialog for a category's first mod. StartApp's waitFor, dialog and imagesLoaded wait
 * for work that finishes later.
 */
package com.valrarix.mobmods;

import static com.valrarix.mobmods.StartApp.dialog;
import static com.valrarix.mobmods.StartApp.imagesLoaded;
import static com.valrarix.mobmods.StartApp.launch;
import static com.valrarix.mobmods.StartApp.next;
import static com.valrarix.mobmods.StartApp.reset;
import static com.valrarix.mobmods.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.MobileAds;
import com.valrarix.mobmods.other.ChooseModDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import com.valrarix.mobmods.other.HomeTabFragment;
import com.valrarix.mobmods.other.ModsTabFragment;
import model.ModInfo;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        reset();
        com.vungle.ads.VungleAds.failLoads = true; // no interstitial: each action goes straight on
        com.yandex.mobile.ads.common.MobileAds.failLoads = true;
        com.mbridge.msdk.MBridgeSDK.failLoads = true;
        main = launch();
    }

    private ViewGroup modRows() {
        // Fragment 1 of the pager is the mods page, whose list holds one row per mod of the chosen
        // category.
        return ((ModsTabFragment) main.fragments.get(1)).getView().findViewById(R.id.list);
    }

    private DialogFragment chooseFirstModOf(String category) throws Exception {
        ((HomeTabFragment) main.fragments.get(0)).choose(category);
        modRows().getChildAt(0).performClick();
        return dialog(main);
    }

    @Test
    public void choosingAListShowsItsModsWithImagesAndAModOpensTheChooseDialog() throws Exception {
        ViewGroup home = ((HomeTabFragment) main.fragments.get(0)).getView().findViewById(R.id.list);
        // The home page lists four categories. Row 3 is "bosses", and picking it also moves the
        // pager to page 1.
        assertEquals(4, home.getChildCount());
        home.getChildAt(3).performClick();
        assertEquals("bosses", MorphApp.selectedCategory);
        assertEquals(1, main.pager.getCurrentItem());
        ViewGroup rows = modRows();
        // The bosses list has two rows here, and row 1 is Fire Dragon.
        assertEquals(2, rows.getChildCount());
        assertEquals("Fire Dragon", ((TextView) rows.getChildAt(1).findViewById(R.id.mod_name)).getText().toString());
        imagesLoaded(rows.getChildAt(1), R.id.mod_image);

        rows.getChildAt(1).performClick();
        DialogFragment first = dialog(main);
        assertTrue(first instanceof ChooseModDialog);
        // The click sets MorphApp.currentMod to the mod at the row's index in bossMods.
        assertSame(MorphApp.bossMods.get(1), MorphApp.currentMod);

        // A second choice replaces the first dialog.
        rows.getChildAt(0).performClick();
        DialogFragment second = dialog(main);
        // The first dialog closes later than the second opens, so the test waits until it is gone
        // or hidden.
        waitFor(() -> first.getDialog() == null || !first.getDialog().isShowing());
        assertNotSame(first, second);
        assertSame(MorphApp.bossMods.get(0), MorphApp.currentMod);
    }

    @Test
    public void afterRecreationAListChosenOnTheHomePageShowsOnTheModsPage() throws Exception {
        // Recreation builds new fragments, so they are read from the fragment manager. The choice
        // on the new home page must still reach the new mods page.
        main = (MainActivity) StartApp.lastController.recreate().get();
        waitFor(() -> main.pager.getChildCount() > 0);
        java.util.List<androidx.fragment.app.Fragment> shown = main.getSupportFragmentManager().getFragments();
        ((ViewGroup) shown.get(0).getView().findViewById(R.id.list)).getChildAt(3).performClick();
        ViewGroup rows = shown.get(1).getView().findViewById(R.id.list);
        assertEquals("Fire Dragon", ((TextView) rows.getChildAt(1).findViewById(R.id.mod_name)).getText().toString());
    }

    @Test
    public void chooseDialogSwitchesAdsOffWhileOpenAndShowsItsAdPartOnceTheAdIsDone() throws Exception {
        DialogFragment choose = chooseFirstModOf("morph");
        View buttons = choose.getView().findViewById(R.id.buttons_layout);
        // adsDisabled stays on while the dialog is open and goes off once back closes it and the
        // looper is idled.
        assertTrue(MorphApp.adsDisabled);
        waitFor(() -> buttons.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, choose.getView().findViewById(R.id.ad_view).getVisibility());
        choose.getView().findViewById(R.id.back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MorphApp.adsDisabled);
        // The dialog is added under the tag "dialog", so a null lookup shows it was removed.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog"));

        // Native ads off: the ad's part is hidden, and the buttons show.
        MorphApp.nativeAdsEnabled = false;
        choose = chooseFirstModOf("morph");
        assertEquals(View.GONE, choose.getView().findViewById(R.id.buttons_layout).getVisibility());
        // back and ok are still shown while buttons_layout is GONE, so they sit outside that
        // layout.
        assertTrue(choose.getView().findViewById(R.id.back_button).isShown());
        assertTrue(choose.getView().findViewById(R.id.ok_button).isShown());

        // Loads failing until the retry limit: the buttons still appear.
        choose.dismiss();
        MorphApp.nativeAdsEnabled = true;
        MobileAds.failLoads = true;
        // Both caches are cleared so the dialog must load a new native ad, which now fails on
        // every try.
        com.valrarix.mobmods.other.NativeAdManager.cachedAds.clear();
        com.valrarix.mobmods.other.NativeAdManager.cachedAdKeys.clear();
        choose = chooseFirstModOf("animals");
        View failedButtons = choose.getView().findViewById(R.id.buttons_layout);
        waitFor(() -> failedButtons.getVisibility() == View.VISIBLE);
        // Once the retries run out, the ad view is hidden but the buttons still appear.
        assertEquals(View.GONE, choose.getView().findViewById(R.id.ad_view).getVisibility());
    }

    @Test
    public void okOpensTheDetailsWithTheModsTextsAndImages() throws Exception {
        DialogFragment choose = chooseFirstModOf("mutants");
        choose.getView().findViewById(R.id.ok_button).performClick();
        ModInfoActivity details = next(main, ModInfoActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // OK both starts the details screen and removes the dialog.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog"));

        ModInfo mod = (ModInfo) MorphApp.mutantMods.get(0);
        assertEquals(mod.name, details.titleView.getText().toString());
        // The title and subtitle both show the mod's name.
        assertEquals(mod.name, details.subtitleView.getText().toString());
        assertEquals(mod.description, details.descriptionView.getText().toString());
        imagesLoaded(details.getWindow().getDecorView(), R.id.icon, R.id.img0, R.id.img1, R.id.img2, R.id.img3, R.id.img4);
        // With ads on, both nat2 and nat3 are shown.
        assertEquals(View.VISIBLE, details.findViewById(R.id.nat2).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.nat3).getVisibility());

        // Back finishes it; the download button opens the download screen and finishes it.
        details.findViewById(R.id.btb).performClick();
        // The back button finishes the details. The download button finishes it too and starts
        // DownloadModActivity.
        assertTrue(details.isFinishing());
        ModInfoActivity again = Robolectric.buildActivity(ModInfoActivity.class).setup().get();
        again.findViewById(R.id.button).performClick();
        assertTrue(again.isFinishing());
        next(again, DownloadModActivity.class);
    }

    @Test
    public void aFailedImageLeavesItsViewEmptyAndTheOthersStillLoad() throws Exception {
        ModInfo mod = (ModInfo) MorphApp.morphMods.get(0);
        // Only the second screenshot is swapped for a file that does not exist. Ads are turned off
        // as well.
        mod.screenshots = Arrays.asList(mod.screenshots.get(0), "missing.png", mod.screenshots.get(2),
                mod.screenshots.get(3), mod.screenshots.get(4));
        MorphApp.currentMod = mod;
        MorphApp.allAdsEnabled = false;
        ModInfoActivity details = Robolectric.buildActivity(ModInfoActivity.class).setup().get();
        imagesLoaded(details.getWindow().getDecorView(), R.id.icon, R.id.img0, R.id.img2, R.id.img3, R.id.img4);
        // The failed image leaves img1 with no drawable while the others load, and with ads off
        // nat2 is GONE.
        assertNull(((ImageView) details.findViewById(R.id.img1)).getDrawable());
        assertEquals(View.GONE, details.findViewById(R.id.nat2).getVisibility());
    }
}
