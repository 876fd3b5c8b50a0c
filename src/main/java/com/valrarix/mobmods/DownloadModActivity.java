/*
 * Shows one mod, the one held in MorphApp.currentMod: its name goes into the title and description
 * views, and its image is loaded by Glide from a DownloadClient task built for the mod's image
 * URL. The import button and the toolbar navigation icon get DownloadClickListener instances told
 * apart by the codes 0 and 1. When both ad flags are on, the ad placeholder is passed to
 * NativeAdManager.showOrLoad, and each resume may build a new banner. The static adContainer is
 * shared by every instance: set in onCreate and onResume, cleared in onDestroy.
 */
package com.valrarix.mobmods;

import app.callbacks.DownloadClickListener;

import adlisteners.ActivityAdListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import display.DisplayUtils;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valrarix.mobmods.other.NativeAdManager;

import java.util.LinkedList;

import com.valrarix.mobmods.other.ModLinkBuilder;

import storage.DownloadClient;
import storage.DownloadTask;

import views.BannerAdView2;

public class DownloadModActivity extends AppCompatActivity {

    public ImageView iconView;
    public TextView titleView;
    public TextView descriptionView;

    public BannerAdView2 bannerAd;

    public static LinearLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_download_mod);
        // finish() does not stop onCreate, so the steps below still run; the ones that read
        // currentMod sit inside the try block.
        if (MorphApp.currentMod == null)
            finish();

        iconView = findViewById(R.id.iconView);
        titleView = findViewById(R.id.titleView);
        descriptionView = findViewById(R.id.descriptionView);

        // An exception from filling the texts or starting the image load is swallowed, so the
        // button listeners and ad setup below are still installed.
        try {
        if (MorphApp.currentMod.name != null) {
            titleView.setText(MorphApp.currentMod.name);
            descriptionView.setText(MorphApp.currentMod.name);
        }
        DownloadClient client = DownloadClient.getInstance();
        // The URL joins the base URL, the mod's folder and its image name; Glide is given the task
        // itself, not the URL string.
        DownloadTask task = client.createTask(ModLinkBuilder.buildUrl(MorphApp.baseUrl, MorphApp.currentMod.folder, MorphApp.currentMod.imageName));

        // AUTOMATIC leaves Glide to pick which data to keep on disk for this source.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(this).load(task).apply(options).into(iconView);
        } catch (Exception e) {}

        findViewById(R.id.importBtn).setOnClickListener(new DownloadClickListener(this, 0));
        findViewById(R.id.toolbar_nav_icon).setOnClickListener(new DownloadClickListener(this, 1));

        if (MorphApp.allAdsEnabled && MorphApp.nativeAdsEnabled)
            NativeAdManager.showOrLoad(findViewById(R.id.fl_adplaceholder), null, this, "Native_InstructionMod");

        // Static field, so it points at the container of the instance of this screen created or
        // resumed last.
        adContainer = findViewById(R.id.adContainer);
    }

    @Override
    public final void onResume() {
        super.onResume();
        adContainer = findViewById(R.id.adContainer);
        try {
            LinkedList cache = NativeAdManager.cachedAds;
            // A new banner is built on every resume, but only while ads are enabled and
            // fewer than 4 native ads are cached. Failures are ignored.
            if (cache != null && cache.size() < 4) {
                if (MorphApp.allAdsEnabled && adContainer != null) {
                    bannerAd = new BannerAdView2(this, MorphApp.mediationManager);
                    bannerAd.setSize(DisplayUtils.getBannerAdSize(this));
                    bannerAd.setAdListener(new ActivityAdListener(this, 27));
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
