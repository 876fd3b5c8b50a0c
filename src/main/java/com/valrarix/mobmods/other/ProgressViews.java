/*
 * Full-screen dialog fragment that downloads the mod in MorphApp.currentMod into the app's cache
 * directory. onCreateView builds the remote path from the selected category and the mod's folder
 * and file name, and creates a DownloadRequest for a cache file with the same name. It then
 * attaches success, failure and progress listeners, each holding this fragment. openImportScreen
 * moves the host DownloadModActivity on to ImportModActivity. MorphApp.adsDisabled stays true
 * while the dialog is shown.
 */
package com.valrarix.mobmods.other;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.DialogButtonListener;
import app.callbacks.FailureListener;
import app.callbacks.SuccessListener;

import com.valrarix.mobmods.DownloadModActivity;
import com.valrarix.mobmods.ImportModActivity;
import com.valrarix.mobmods.MorphApp;
import com.valrarix.mobmods.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;

import model.ModInfo;

import storage.DownloadClient;
import storage.DownloadRequest;
import storage.DownloadTask;

import java.io.File;

public class ProgressViews extends DialogFragment {
    /**
     * This field and the view fields below are set in onCreateView and are null before it runs.
     */
    public DownloadClient storage;
    public FragmentActivity hostActivity;
    public DownloadTask storageRef;
    public TextView statusText;
    public TextView actionButton;
    public View progressView;

    /**
     * Static, so it takes the dialog as an argument. Finishing after startActivity takes the
     * download screen off the back stack. A host that is not a DownloadModActivity throws, and the
     * exception is swallowed, leaving the screen unchanged.
     */
    public static void openImportScreen(ProgressViews dialog) {
        try {
            DownloadModActivity downloadModActivity = (DownloadModActivity) dialog.hostActivity;
            downloadModActivity.startActivity(new Intent(downloadModActivity, ImportModActivity.class));
            downloadModActivity.finish();
        } catch (Exception ignored) {}
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.hostActivity = this.getActivity();
        this.storage = DownloadClient.getInstance();
        // Set before the layout is inflated. onDismiss sets it back to false.
        MorphApp.adsDisabled = true;
        View view = inflater.inflate(R.layout.dialog_download_progress, container, false);
        this.statusText = view.findViewById(R.id.loading_text);
        this.progressView = view.findViewById(R.id.progress);
        this.actionButton = view.findViewById(R.id.ok_button);
        this.actionButton.setOnClickListener(new DialogButtonListener(this, 3));
        if (MorphApp.allAdsEnabled && MorphApp.nativeAdsEnabled) {
            NativeAdView ad = view.findViewById(R.id.ad_view);
            // Unlike the other dialogs, no helper is passed here, and nothing is hidden when ads
            // are off.
            NativeAdManager.showOrLoad(ad, null, this.hostActivity, "Native_InstallingMod");
        }

        storageRef = storage.getStorageRef();
        // MorphApp.currentMod must be set before this dialog is created, or this line throws out
        // of onCreateView. The cache file keeps the remote file name, so "m.zip" becomes
        // cacheDir/m.zip.
        File file = new File(hostActivity.getCacheDir(), MorphApp.currentMod.fileName);
        DownloadTask reference = this.storageRef;
        String category = MorphApp.selectedCategory;
        ModInfo mod = MorphApp.currentMod;
        String folderName = mod.folder;
        String fileName = mod.fileName;
        String path = "";
        try {
            // Example: category "bosses", folder "f" and file "m.zip" give
            // "MorphandMobsMod/bosses/f/m.zip". A null part appears in the path as the text
            // "null".
            path = "MorphandMobsMod/" + category + "/" + folderName + "/" + fileName;
        } catch (Exception ignored) {}
        DownloadRequest request = new DownloadRequest(reference.child(path), Uri.fromFile(file));
        // If the new request already reports STATE_FAILED, retry is called once, before any
        // listener is attached.
        if (request.isInState(DownloadRequest.STATE_FAILED)) {
            request.retry();
        }

        SuccessListener successListener = new SuccessListener(this, 1);
        Preconditions.checkNotNull(successListener);
        request.successManager.addListener(null, null, successListener);
        FailureListener failureListener = new FailureListener(this, 2);
        Preconditions.checkNotNull(failureListener);
        request.failureManager.addListener(null, null, failureListener);
        // The progress listener holds this dialog, so its views can be reached through it.
        ProgressHolder progressListener = new ProgressHolder(this);
        Preconditions.checkNotNull(progressListener);
        request.progressManager.addListener(null, null, progressListener);
        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        MorphApp.adsDisabled = false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // getDialog returns null when the fragment is not shown as a dialog. The window is
            // then left unchanged.
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception ignored) {}
    }
}
