package androidx.appcompat.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.callbacks.AdCallback;

import com.valrarix.mobmods.MorphApp;
import com.valrarix.mobmods.other.ProgressViews;
import com.valrarix.mobmods.other.RatingDialog;

/**
 * Click listener of the app's dialogs; c is the dialog. Kind 3 is the download dialog's OK
 * button, kind 4 the rating dialog's submit button.
 */
public final class d_2 implements View.OnClickListener {
    public final Object c;
    public final int b;

    public d_2(Object c, int b) {
        this.c = c;
        this.b = b;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 3: {
                // Like the other buttons: an interstitial first when one is ready, and the import
                // screen once it closes (AdCallback kind 4); otherwise the import screen at once.
                ProgressViews dialog = (ProgressViews) c;
                try {
                    if (!MorphApp.allAdsEnabled) {
                        ProgressViews.openImportScreen(dialog);
                    } else if (MorphApp.mediationManager.isInterstitialUseable()) {
                        MorphApp.mediationManager.showInterstitial(dialog.hostActivity, new AdCallback(this, 4));
                    } else {
                        ProgressViews.openImportScreen(dialog);
                        MorphApp.mediationManager.restart();
                    }
                } catch (Exception e) {
                    ProgressViews.openImportScreen(dialog);
                }
                break;
            }
            default: {
                // The dialog asks to rate the app: submit opens its store page.
                RatingDialog dialog = (RatingDialog) c;
                try {
                    dialog.hostActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + dialog.hostActivity.getPackageName())));
                } catch (Exception ignored) {}
                dialog.dismiss();
                break;
            }
        }
    }
}
