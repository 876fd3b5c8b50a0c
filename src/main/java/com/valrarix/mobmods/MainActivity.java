package com.valrarix.mobmods;

import app.callbacks.TabClickListener;

import com.valrarix.mobmods.other.MainPagerAdapter;

import com.valrarix.mobmods.other.AboutTabFragment;
import com.valrarix.mobmods.other.HomeTabFragment;
import com.valrarix.mobmods.other.ModsTabFragment;
import com.valrarix.mobmods.other.SettingsTabFragment;

import display.DisplayUtils;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.valrarix.mobmods.other.ChooseModDialog;
import com.valrarix.mobmods.other.ResultCallback;
import com.valrarix.mobmods.other.NativeAdManager;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.LinkedList;

import app.callbacks.PageChangeListener;
import app.callbacks.TaskCallback;

import adlisteners.MainActivityAdListener;

import views.BannerAdView2;

import model.ModInfo;

public class MainActivity extends AppCompatActivity implements ResultCallback {

    public ViewPager pager;
    public MainPagerAdapter pagerAdapter;
    public final ArrayList fragments = new ArrayList<>();

    public LinearLayout tabHome;
    public LinearLayout tabMods;
    public LinearLayout tabImport;
    public LinearLayout tabSettings;

    public TextView homeLabel;
    public TextView modsLabel;
    public TextView importLabel;
    public TextView settingsLabel;

    public BannerAdView2 bannerAd;
    public static LinearLayout adContainer;

    @Override
    public final void onResult(ModInfo mod) {
        // The chosen mod is stored globally before the dialog opens. Screens started afterwards,
        // such as DownloadModActivity, read it from MorphApp.currentMod.
        MorphApp.currentMod = mod;
        // DialogFragment.show() will take care of adding the fragment
        // in a transaction.  We also want to remove any currently showing
        // dialog, so make our own transaction and take care of that here.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            transaction.remove(prev);
        }
        transaction.addToBackStack(null);

        // Create and show the dialog.
        ChooseModDialog newFragment = new ChooseModDialog();
        newFragment.show(transaction, "dialog");
    }

    @Override
    public final void onBackPressed() {
        // Exceptions here are swallowed, and the back press then does nothing.
        try {
            if (pager.getCurrentItem() == 0) {
                // If the user is currently looking at the first step, allow the system to
                // handle the
                // Back button. This calls finish() on this activity and pops the back stack.
                super.onBackPressed();
            } else {
                // Otherwise, go back to the first page.
                pager.setCurrentItem(0);
            }
        } catch (Exception ex) {}
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        findViewById(R.id.titleView).setSelected(true);

        // iniciando fragmentos
        fragments.add(new HomeTabFragment());
        // Insertion order fixes the page indexes: 0 home, 1 mods, 2 settings, 3 about. Page 0 is
        // the one that back navigation returns to.
        fragments.add(new ModsTabFragment());
        fragments.add(new SettingsTabFragment());
        fragments.add(new AboutTabFragment());

        // iniciando adapter
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);

        // iniciando viewpager
        pager = findViewById(R.id.pager);
        pager.addOnPageChangeListener(new PageChangeListener(this));
        pager.setAdapter(pagerAdapter);

        tabHome = findViewById(R.id.tabHome);
        tabMods = findViewById(R.id.tabMods);
        tabImport = findViewById(R.id.tabImport);
        tabSettings = findViewById(R.id.tabSettings);
        homeLabel = findViewById(R.id.homeLabel);
        modsLabel = findViewById(R.id.modsLabel);
        importLabel = findViewById(R.id.importLabel);
        settingsLabel = findViewById(R.id.settingsLabel);
        // Each tab hands its own index, 0 to 3, to the shared listener type.
        tabHome.setOnClickListener(new TabClickListener(this, 0));
        tabMods.setOnClickListener(new TabClickListener(this, 1));
        tabImport.setOnClickListener(new TabClickListener(this, 2));
        tabSettings.setOnClickListener(new TabClickListener(this, 3));

        // The review flow is best effort, and any exception is ignored so the screen still loads.
        // The application context is preferred, with the activity used when it is null.
        try {
            ReviewManager manager;
            Context context = getApplicationContext();
            if (context == null) context = this;
            manager = ReviewManagerFactory.create(context);
            manager.requestReviewFlow().addOnCompleteListener(new TaskCallback(this, manager, 0));
        } catch (Exception ignored) {}

        // Static field, so it holds the container of the main screen created or resumed last.
        adContainer = findViewById(R.id.adContainer);
    }

    @Override
    public final void onResume() {
        super.onResume();
        adContainer = findViewById(R.id.adContainer);
        try {
        // A new banner is built on every resume, but only while ads are enabled and fewer
        // than 4 native ads are cached. Any exception is swallowed.
        if (MorphApp.allAdsEnabled) {
            LinkedList cache = NativeAdManager.cachedAds;
            if (cache != null && cache.size() < 4) {
                if (adContainer != null) {
                    bannerAd = new BannerAdView2(this, MorphApp.mediationManager);
                    bannerAd.setSize(DisplayUtils.getBannerAdSize(this));
                    bannerAd.setAdListener(new MainActivityAdListener(this, 28));
                }
            }
        }
        } catch (Exception e) {}
    }

    @Override
    public final void onDestroy() {
        // Lets go of this screen's container, unless a newer screen has already taken the field.
        if (adContainer == findViewById(R.id.adContainer)) adContainer = null;
        super.onDestroy();
    }
}
