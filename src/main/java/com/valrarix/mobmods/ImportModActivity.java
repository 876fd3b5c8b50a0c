package com.valrarix.mobmods;

import app.callbacks.ImportClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import display.DisplayUtils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvovik.adapters.exchange.rendering.video.MultiTypeListener;
import com.valrarix.mobmods.other.RatingDialog;
import com.valrarix.mobmods.other.NativeAdManager;

import java.io.File;
import java.util.LinkedList;

import com.valrarix.mobmods.other.ModLinkBuilder;

import storage.DownloadClient;
import storage.DownloadTask;

import views.BannerAdView2;

public class ImportModActivity extends AppCompatActivity {

    public ImageView iconView;

    public BannerAdView2 bannerAd;

    public static LinearLayout adContainer;

    /**
     * Opens the mod file from the cache directory through the FileProvider, with read access
     * granted to the receiving app. Any failure is only printed, and the user stays on this
     * screen.
     */
    public static void openModFile(ImportModActivity activity) {
        try {
            File file = new File(activity.getCacheDir(), MorphApp.currentMod.fileName);
            // The authority must match a provider declared as "<package>.fileprovider", or
            // getUriForFile throws. The file must also lie under a path that provider exposes.
            Uri uriForFile = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A wildcard MIME type lets any viewer that accepts the URI be offered the file.
            intent.setDataAndType(uriForFile, "*/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                // No app can open the file: send the user to the game's store page
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.mojang.minecraftpe")));
                } catch (ActivityNotFoundException e) {}
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_import_mod);

        findViewById(R.id.toolbar_nav_icon).setOnClickListener(new ImportClickListener(this, 0));
        TextView manualInstall = findViewById(R.id.manualInstall);
        manualInstall.setOnClickListener(new ImportClickListener(this, 1));
        if (MorphApp.allAdsEnabled && MorphApp.nativeAdsEnabled)
            NativeAdManager.showOrLoad(findViewById(R.id.fl_adplaceholder), null, this, "Native_ImportMod");

        // Static field, so it holds the container of the instance of this screen created or resumed
        // last.
        adContainer = findViewById(R.id.adContainer);

        iconView = findViewById(R.id.modImageView);
        DownloadClient client = DownloadClient.getInstance();
        // Icon load failures are ignored, and the image view keeps its layout content.
        try {
            DownloadTask task = client.createTask(ModLinkBuilder.buildUrl(MorphApp.baseUrl, MorphApp.currentMod.folder, MorphApp.currentMod.imageName));
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(this).load(task).apply(options).into(iconView);
        } catch (Exception e) {}
        TextView installBtn = findViewById(R.id.installBtn);
        installBtn.setOnClickListener(new ImportClickListener(this, 2));

        // The rating dialog is shown at most once. The flag defaults to true and is cleared just
        // before the dialog opens. If reading it throws, the code goes on as if the flag were
        // true.
        try {
            SharedPreferences sp = getSharedPreferences("ModsPreferences", Context.MODE_PRIVATE);
            boolean shawRate = sp.getBoolean("shawRate", true);
            if (!shawRate)
                return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the rate dialog is off, the flag stays set. The dialog can then still appear on a
        // later visit.
        if (!MorphApp.showRateDialog)
            return;
        try {
            SharedPreferences sp = getSharedPreferences("ModsPreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putBoolean("shawRate", false);
            // commit() writes synchronously, so the flag is stored before the dialog is shown.
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        RatingDialog newFragment = new RatingDialog();
        newFragment.show(transaction, "dialog");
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
                    bannerAd.setAdListener(new MultiTypeListener(this, 3));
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
