package com.valrarix.mobmods;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.AdsInitializer;
import app.callbacks.ExitDialogListener;
import app.callbacks.FailureListener;
import app.callbacks.SuccessListener;

import com.valrarix.mobmods.other.AppOpenAdManager;
import com.valrarix.mobmods.other.ModsCache;

import com.velvovik.internal.impl.MediationInitializer;

import storage.DownloadClient;

/**
 * Launcher screen. Loads the catalogue (from the cache while it is fresh, else from storage),
 * waits for Remote Config, starts the ads and, once the app-open ad is done, opens MainActivity.
 */
public class SplashActivity extends AppCompatActivity {
    /** The catalogue's path in storage. */
    public static final String CATALOGUE_PATH = "MorphandMobsMod/catalogue.json";
    /**
     * At most 1024 * 1024 = 1,048,576 bytes of catalogue are read.
     */
    private static final long MAX_CATALOGUE_BYTES = 1024 * 1024;
    /** The mediation ad types the app shows: banners and interstitials. */
    private static final int AD_TYPES = 1 | 2;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // With a usable cache the download is skipped, but Remote Config is still awaited.
        if (ModsCache.loadCachedMods(this)) {
            if (MorphApp.remoteConfigDone) {
                continueLaunch();
            } else {
                waitForRemoteConfig();
            }
        } else {
            DownloadClient.getInstance().getStorageRef().child(CATALOGUE_PATH).getBytes(MAX_CATALOGUE_BYTES)
                    .addOnSuccessListener(new SuccessListener(this, 0))
                    .addOnFailureListener(new FailureListener(this, 1));
        }
    }

    /** Starts the ads; the app-open ad's callback opens the main screen. */
    public void continueLaunch() {
        AppOpenAdManager manager = MorphApp.adManager;
        // Set before the ads start, so it is ready whenever the app-open ad finishes. It clears
        // itself before opening MainActivity, so the field no longer holds it.
        manager.pendingCallback = () -> {
            manager.pendingCallback = null;
            startActivity(new Intent(this, MainActivity.class));
            // finish removes the splash screen, so Back does not return to it.
            finish();
        };
        // The manager is kept in MorphApp, so a later launch in the same process reuses it.
        if (MorphApp.mediationManager == null) {
            // The mediation manager starts the ads once it is initialised.
            MediationInitializer builder = new MediationInitializer(getPackageName());
            // 1 | 2 = 3, which covers both types.
            builder.initFlags = AD_TYPES;
            builder.initListener = new AdsInitializer(this);
            MorphApp.mediationManager = builder.initialize(this);
        } else if (MorphApp.adsInitialized && manager.loadedAd != null) {
            // Ads are running and an ad is already loaded, so no load will come to show it.
            manager.showAd(this, manager.pendingCallback);
        } else {
            // When ads are not yet running, or nothing is loaded, they are started again here.
            new AdsInitializer(this).initializeAds();
        }
    }

    /** Checks again shortly until the Remote Config fetch has finished, then goes on. */
    public void waitForRemoteConfig() {
        // Runs on the main thread every 100 ms with no limit. It stops only once remoteConfigDone
        // is set.
        handler.postDelayed(() -> {
            if (MorphApp.remoteConfigDone) {
                continueLaunch();
            } else {
                waitForRemoteConfig();
            }
        }, 100);
    }

    /**
     * Skipped while finishing, because showing a dialog on a finishing activity can fail.
     */
    public void showLoadError() {
        if (isFinishing()) return;
        // The dialog is not cancelable, so the exit button is the only way out.
        new AlertDialog.Builder(this)
                .setMessage(R.string.load_error)
                .setCancelable(false)
                .setPositiveButton(R.string.exit, new ExitDialogListener(this))
                .show();
    }
}
