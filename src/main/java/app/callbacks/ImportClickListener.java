/*
 * Click handler for ImportModActivity buttons. Index 0 finishes the activity. Index 1 finishes it,
 * and any other index calls openModFile, each after an optional interstitial and after sending an
 * analytics event. When an interstitial is shown, AdCallback runs the action later instead of this
 * method.
 */
package app.callbacks;

import android.view.View;

import com.valrarix.mobmods.ImportModActivity;
import com.valrarix.mobmods.MorphApp;

public class ImportClickListener implements View.OnClickListener {

    public final int index;
    public final ImportModActivity activity;

    public ImportClickListener(ImportModActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            default:
                try {
                    MorphApp.sendFbEvent("BTN_ImportMod_click");
                    if (!MorphApp.allAdsEnabled) {
                        ImportModActivity.openModFile(activity);
                    } else if (MorphApp.mediationManager.isInterstitialUseable()) {
                        // AdCallback index 1 calls openModFile on close or failure, so it must not
                        // also be called here or it would run twice.
                        MorphApp.mediationManager.showInterstitial(activity, new AdCallback(this, 1));
                    } else {
                        ImportModActivity.openModFile(activity);
                        // Restarts after the action when no interstitial was usable, as AdCallback
                        // does after the ad closes.
                        MorphApp.mediationManager.restart();
                    }
                } catch (Exception e) {
                    // ignored
                }
                break;

            case 1:
                try {
                    MorphApp.sendFbEvent("BTN_MoreMods_click");
                    if (MorphApp.allAdsEnabled) {
                        if (MorphApp.mediationManager.isInterstitialUseable()) {
                            // AdCallback index 0 finishes the activity once the ad closes or
                            // fails.
                            MorphApp.mediationManager.showInterstitial(activity, new AdCallback(this, 0));
                        } else {
                            activity.finish();
                            MorphApp.mediationManager.restart();
                        }
                    } else {
                        activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 0:
                activity.finish();
                break;
        }
    }
}
