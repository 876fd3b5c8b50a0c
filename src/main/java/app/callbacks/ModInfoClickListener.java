/*
 * Click handler for ModInfoActivity: index 0 opens the download step, behind an interstitial when
 * ads are enabled and one is usable, and any other index finishes the activity.
 */
package app.callbacks;

import android.view.View;

import com.valrarix.mobmods.ModInfoActivity;
import com.valrarix.mobmods.MorphApp;

public class ModInfoClickListener implements View.OnClickListener {

    public final int index;
    public final ModInfoActivity activity;

    public ModInfoClickListener(ModInfoActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                try {
                    if (!MorphApp.allAdsEnabled) {
                        ModInfoActivity.openDownload(activity);
                    } else if (MorphApp.mediationManager.isInterstitialUseable()) {
                        // AdCallback index 2 calls openDownload after the ad closes or fails.
                        MorphApp.mediationManager.showInterstitial(activity, new AdCallback(this, 2));
                    } else {
                        MorphApp.mediationManager.restart();
                        ModInfoActivity.openDownload(activity);
                    }
                } catch (Exception e) {
                    // Any exception still leads to openDownload, so an ad error does not block the
                    // download step.
                    ModInfoActivity.openDownload(activity);
                }
                break;

            default:
                activity.finish();
                break;
        }
    }
}
