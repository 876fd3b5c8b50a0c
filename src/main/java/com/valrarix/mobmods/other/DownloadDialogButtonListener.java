/*
 * Click handler for DownloadModDialog's two buttons. Id 0, the back button, shows an interstitial
 * when one is usable, and otherwise restarts mediation and dismisses the dialog. Any other id, the
 * more button, dismisses the dialog and opens ProgressViews in its place on the host
 * DownloadModActivity. The progress dialog is shown under the tag "dialog" in a transaction that
 * first removes any fragment already holding that tag and is added to the back stack.
 */
package com.valrarix.mobmods.other;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callbacks.AdCallback;

import com.valrarix.mobmods.DownloadModActivity;
import com.valrarix.mobmods.MorphApp;

public final class DownloadDialogButtonListener implements View.OnClickListener {
    public final int buttonId;
    public final DownloadModDialog dialog;

    public DownloadDialogButtonListener(DownloadModDialog dialog, int buttonId) {
        this.buttonId = buttonId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int id = this.buttonId;
        DownloadModDialog dialog = this.dialog;
        switch(id) {
            case 0:
                try {
                    if (MorphApp.mediationManager.isInterstitialUseable()) {
                        // This branch leaves the dialog open. The AdCallback is built with this
                        // listener and the value 3.
                        MorphApp.mediationManager.showInterstitial(dialog.hostActivity, new AdCallback(this, 3));
                    } else {
                        MorphApp.mediationManager.restart();
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    // Any exception from the mediation manager still closes the dialog.
                    dialog.dismiss();
                }

                break;
            default:
                int buttonIndex = DownloadModDialog.defaultButton;
                // Dismissing first is safe here because hostActivity was captured in onCreateView,
                // so the transaction below can still reach the activity.
                dialog.dismiss();
                try {
                    // The cast throws if the host is not a DownloadModActivity. The exception is
                    // swallowed, and no progress dialog appears.
                    DownloadModActivity downloadModActivity = (DownloadModActivity) dialog.hostActivity;
                    FragmentManager fm = downloadModActivity.getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    FragmentManager sfm = downloadModActivity.getSupportFragmentManager();
                    // Removing any fragment tagged "dialog" in the same transaction stops two
                    // progress dialogs from stacking.
                    Fragment prev = sfm.findFragmentByTag("dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }

                    // Because the transaction is on the back stack, pressing back pops it, which
                    // removes the progress dialog. show(ft, "dialog") commits the transaction.
                    ft.addToBackStack(null);
                    ProgressViews downloadProgressDialog = new ProgressViews();
                    downloadProgressDialog.show(ft, "dialog");
                } catch (Exception ignored) {}
        }
    }
}
