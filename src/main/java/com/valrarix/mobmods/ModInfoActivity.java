/*
 * Shows the mod held in MorphApp.currentMod: its name and description go into text views, and each
 * image is fetched through Glide from a DownloadTask whose URL is built from MorphApp.baseUrl, the
 * mod's folder and an image name. Every image load has its own catch, so one bad image leaves only
 * its view empty. onCreate also wires two buttons and fills two native ad slots. The static
 * adContainer is set in onCreate and onResume, and cleared in onDestroy only while it still holds
 * this screen's view. onResume builds a banner only while fewer than four native ads are cached.
 */
package com.valrarix.mobmods;

import app.callbacks.ModInfoClickListener;

import adlisteners.ActivityAdListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import display.DisplayUtils;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valrarix.mobmods.other.NativeAdManager;

import com.valrarix.mobmods.other.ModLinkBuilder;

import storage.DownloadClient;
import storage.DownloadTask;

import views.BannerAdView2;

/**
 * Mod details screen showing the title, description, icon and screenshots.
 * Also manages the native ad and banner ad slots.
 */
public class ModInfoActivity extends AppCompatActivity {
    /**
     * onCreate fills these; titleView and subtitleView both receive the mod name.
     */
    public TextView titleView;
    public TextView subtitleView;
    public TextView descriptionView;
    public ImageView iconView;
    public ImageView screenshot0View;
    public ImageView screenshot1View;
    public ImageView screenshot2View;
    public ImageView screenshot3View;
    public ImageView screenshot4View;
    /**
     * Replaced by a new instance on each onResume that passes the ad checks.
     */
    public BannerAdView2 bannerAdView;
    /**
     * Static, so the banner listener finds it. It is assigned at the end of onCreate and again by
     * onResume, which skips the banner while it is null, and cleared when this screen is destroyed.
     */
    public static LinearLayout adContainer;

    /** Opens the download screen and closes this one. */
    public static void openDownload(ModInfoActivity modInfoActivity) {
        // Finishing right after the start means pressing back on the download screen skips this
        // one.
        modInfoActivity.startActivity(new Intent(modInfoActivity, DownloadModActivity.class));
        modInfoActivity.finish();
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_item);
        // finish() does not end this method, so the setup below still runs; with no mod, the first
        // read of currentMod inside the try throws into the outer catch, and the buttons and ad
        // slots are still set up.
        if (MorphApp.currentMod == null) {
            finish();
        }
        this.titleView = findViewById(R.id.headline);
        this.subtitleView = findViewById(R.id.headline2);
        this.descriptionView = findViewById(R.id.body);
        this.iconView = findViewById(R.id.icon);
        this.screenshot0View = findViewById(R.id.img0);
        this.screenshot1View = findViewById(R.id.img1);
        this.screenshot2View = findViewById(R.id.img2);
        this.screenshot3View = findViewById(R.id.img3);
        this.screenshot4View = findViewById(R.id.img4);
        // One strategy is shared by all six image requests.
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
        try {
            if (MorphApp.currentMod.name != null) {
                this.titleView.setText(MorphApp.currentMod.name);
                this.subtitleView.setText(MorphApp.currentMod.name);
            }
            if (MorphApp.currentMod.description != null) {
                this.descriptionView.setText(MorphApp.currentMod.description);
            }
            // This one client creates every task below.
            DownloadClient downloadClient = DownloadClient.getInstance();
            try {
                // The icon URL joins the base URL, the mod's folder and its image name; the inner
                // catch means a failure here still lets the screenshots load.
                DownloadTask iconTask = downloadClient.createTask(ModLinkBuilder.buildUrl(MorphApp.baseUrl, MorphApp.currentMod.folder, MorphApp.currentMod.imageName));
                RequestOptions options = new RequestOptions().diskCacheStrategy(cacheStrategy);
                Glide.with(this).load(iconTask).apply(options).into(this.iconView);
            } catch (Exception e) {
            }
            try {
                // Screenshots 0 to 3 each sit in their own try, so an exception for one index,
                // such as a list with fewer entries, skips only that view.
                DownloadTask screenshotTask0 = downloadClient.createTask(ModLinkBuilder.buildUrl(MorphApp.baseUrl, MorphApp.currentMod.folder, MorphApp.currentMod.screenshots.get(0)));
                RequestOptions options0 = new RequestOptions().diskCacheStrategy(cacheStrategy);
                Glide.with(this).load(screenshotTask0).apply(options0).into(this.screenshot0View);
            } catch (Exception e) {
            }
            try {
                DownloadTask screenshotTask1 = downloadClient.createTask(ModLinkBuilder.buildUrl(MorphApp.baseUrl, MorphApp.currentMod.folder, MorphApp.currentMod.screenshots.get(1)));
                RequestOptions options1 = new RequestOptions().diskCacheStrategy(cacheStrategy);
                Glide.with(this).load(screenshotTask1).apply(options1).into(this.screenshot1View);
            } catch (Exception e) {
            }
            try {
                DownloadTask screenshotTask2 = downloadClient.createTask(ModLinkBuilder.buildUrl(MorphApp.baseUrl, MorphApp.currentMod.folder, MorphApp.currentMod.screenshots.get(2)));
                RequestOptions options2 = new RequestOptions().diskCacheStrategy(cacheStrategy);
                Glide.with(this).load(screenshotTask2).apply(options2).into(this.screenshot2View);
            } catch (Exception e) {
            }
            try {
                DownloadTask screenshotTask3 = downloadClient.createTask(ModLinkBuilder.buildUrl(MorphApp.baseUrl, MorphApp.currentMod.folder, MorphApp.currentMod.screenshots.get(3)));
                RequestOptions options3 = new RequestOptions().diskCacheStrategy(cacheStrategy);
                Glide.with(this).load(screenshotTask3).apply(options3).into(this.screenshot3View);
            } catch (Exception e) {
            }
            // Screenshot 4 has no inner try; a failure falls to the outer catch, which skips
            // nothing else because this is the last image.
            DownloadTask screenshotTask4 = downloadClient.createTask(ModLinkBuilder.buildUrl(MorphApp.baseUrl, MorphApp.currentMod.folder, MorphApp.currentMod.screenshots.get(4)));
            RequestOptions options4 = new RequestOptions().diskCacheStrategy(cacheStrategy);
            Glide.with(this).load(screenshotTask4).apply(options4).into(this.screenshot4View);
        } catch (Exception e) {
        }
        // One listener class serves both buttons, told apart by the int passed: 0 for R.id.button,
        // 1 for R.id.btb.
        findViewById(R.id.button).setOnClickListener(new ModInfoClickListener(this, 0));
        findViewById(R.id.btb).setOnClickListener(new ModInfoClickListener(this, 1));
        // Both the global and the native flag must be on; each slot is given its own placement
        // name.
        if (MorphApp.allAdsEnabled && MorphApp.nativeAdsEnabled) {
            NativeAdManager.showOrLoad(findViewById(R.id.nat2), null, this, "Native_DetailsMod");
            NativeAdManager.showOrLoad(findViewById(R.id.nat3), null, this, "Native_DetailsMod_down");
        }
        adContainer = findViewById(R.id.banner_inters);
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        // Read again because another instance of this screen may have replaced or cleared the
        // static field while this one was hidden.
        adContainer = findViewById(R.id.banner_inters);
        try {
            // All four checks must pass: ads on, a cache that exists, fewer than four cached ads
            // and a container. For example, 3 cached ads build a banner and 4 do not; an exception
            // from the banner setup leaves bannerAdView as it was.
            if (MorphApp.allAdsEnabled && NativeAdManager.cachedAds != null && NativeAdManager.cachedAds.size() < 4 && adContainer != null) {
                this.bannerAdView = new BannerAdView2(this, MorphApp.mediationManager);
                this.bannerAdView.setSize(DisplayUtils.getBannerAdSize(this));
                this.bannerAdView.setAdListener(new ActivityAdListener(this, 28));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDestroy() {
        // Lets go of this screen's container, unless a newer screen has already taken the field.
        if (adContainer == findViewById(R.id.banner_inters)) adContainer = null;
        super.onDestroy();
    }
}
