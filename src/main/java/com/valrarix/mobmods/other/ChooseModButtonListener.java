/*
 * Click handler shared by ChooseModDialog's two buttons, which are told apart by the id passed in:
 * 0 is the back button and any other value is the ok button. Back shows an interstitial when one
 * is usable, and otherwise restarts mediation and dismisses the dialog. Ok opens ModInfoActivity
 * from the host MainActivity, then dismisses the dialog.
 */
package com.valrarix.mobmods.other;

import android.content.Intent;
import android.view.View;

import app.callbacks.AdCallback;

import com.valrarix.mobmods.MainActivity;
import com.valrarix.mobmods.ModInfoActivity;
import com.valrarix.mobmods.MorphApp;

public final class ChooseModButtonListener implements View.OnClickListener {
    public final int buttonId;
    public final ChooseModDialog dialog;

    public ChooseModButtonListener(ChooseModDialog dialog, int buttonId) {
        this.buttonId = buttonId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int id = this.buttonId;
        ChooseModDialog dialog = this.dialog;
        switch(id) {
            case 0:
                try {
                    if (MorphApp.mediationManager.isInterstitialUseable()) {
                        // This path does not dismiss the dialog itself. The AdCallback is built
                        // with this listener and the value 5.
                        MorphApp.mediationManager.showInterstitial(dialog.hostActivity, new AdCallback(this, 5));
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
                try {
                    // The cast fails if the host is not a MainActivity. The exception is
                    // swallowed, and the dialog is still dismissed below.
                    MainActivity activity = (MainActivity) dialog.getActivity();
                    Intent intent = new Intent(activity, ModInfoActivity.class);
                    activity.startActivity(intent);
                } catch (Exception ignored) {}

                dialog.dismiss();
        }
    }
}
