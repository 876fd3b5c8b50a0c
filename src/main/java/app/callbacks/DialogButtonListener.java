package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valrarix.mobmods.MorphApp;
import com.valrarix.mobmods.other.ProgressViews;
import com.valrarix.mobmods.other.RatingDialog;

/**
 * Click listener of the app's dialogs. Kind 3 is the download dialog's OK
 * button, kind 4 the rating dialog's submit button.
 */
public final class DialogButtonListener implements View.OnClickListener {
    /**
     * A ProgressViews for kind 3 and a RatingDialog for any other kind; onClick casts by kind.
     */
    public final Object dialog;
    public final int kind;

    public DialogButtonListener(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Every kind but 3 falls to the rating branch, so a new kind needs its own case.
        switch (kind) {
            case 3: {
                // Like the other buttons: an interstitial first when one is ready, and the import
                // screen once it closes (AdCallback kind 4); otherwise the import screen at once.
                ProgressViews dialog = (ProgressViews) this.dialog;
                try {
                    if (!MorphApp.allAdsEnabled) {
                        ProgressViews.openImportScreen(dialog);
                    } else if (MorphApp.mediationManager.isInterstitialUseable()) {
                        MorphApp.mediationManager.showInterstitial(dialog.hostActivity, new AdCallback(this, 4));
                    } else {
                        ProgressViews.openImportScreen(dialog);
                        // Reached only when ads are on but no interstitial was ready; the screen
                        // opens first.
                        MorphApp.mediationManager.restart();
                    }
                } catch (Exception e) {
                    // Any failure in the ad calls still opens the import screen, so the button
                    // still leads on.
                    ProgressViews.openImportScreen(dialog);
                }
                break;
            }
            default: {
                // The dialog asks to rate the app: submit opens its store page.
                RatingDialog dialog = (RatingDialog) this.dialog;
                try {
                    // A failed start, such as no app for market links, is ignored, and the dialog
                    // is dismissed either way.
                    dialog.hostActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + dialog.hostActivity.getPackageName())));
                } catch (Exception ignored) {}
                dialog.dismiss();
                break;
            }
        }
    }
}
