package app.callbacks;

import android.view.View;

import com.valrarix.mobmods.ImportModActivity;
import com.valrarix.mobmods.ModInfoActivity;
import com.valrarix.mobmods.MorphApp;
import com.valrarix.mobmods.other.ChooseModButtonListener;
import com.valrarix.mobmods.other.DownloadDialogButtonListener;
import com.valrarix.mobmods.other.ProgressViews;

import ads.AdStatusHandler;

/**
 * The index sets the event names and the type target must have. 0 and 1 need ImportClickListener,
 * 2 needs ModInfoClickListener, 3 needs DownloadDialogButtonListener, and 4 needs a d_2 whose c is
 * ProgressViews. Any other index needs ChooseModButtonListener.
 */
public class AdCallback implements ads.AdCallback {

    public final int index;
    public final View.OnClickListener target;

    /**
     * A mismatched index and target only fails when a failure or close callback casts target. That
     * raises ClassCastException.
     */
    public AdCallback(View.OnClickListener target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onAdShown(AdStatusHandler event) {
        switch (index) {
            // Default comes first but only catches indexes not listed below.
            default:
                MorphApp.sendFbEvent("Interstitial_\u0421hooseMod_show");
                // Every shown event also forwards the ad event, while clicks send the named event
                // only.
                MorphApp.sendCasAdEvent(event);
                break;
            case 1:
                MorphApp.sendFbEvent("Interstitial_ImportMod_show");
                MorphApp.sendCasAdEvent(event);
                break;
            case 0:
                MorphApp.sendFbEvent("Interstitial_MoreMods_show");
                MorphApp.sendCasAdEvent(event);
                break;
            case 2:
                MorphApp.sendFbEvent("Interstitial_NextMod_show");
                MorphApp.sendCasAdEvent(event);
                break;
            case 3:
                MorphApp.sendFbEvent("Interstitial_DownloadMod_show");
                MorphApp.sendCasAdEvent(event);
                break;
            case 4:
                MorphApp.sendFbEvent("Interstitial_InstallingMod_show");
                MorphApp.sendCasAdEvent(event);
                break;
        }
    }

    @Override
    public void onAdClicked() {
        switch (index) {
            default:
                MorphApp.sendFbEvent("Interstitial_\u0421hooseMod_click");
                break;
            case 1:
                MorphApp.sendFbEvent("Interstitial_ImportMod_click");
                break;
            case 0:
                MorphApp.sendFbEvent("Interstitial_MoreMods_click");
                break;
            case 2:
                MorphApp.sendFbEvent("Interstitial_NextMod_click");
                break;
            case 3:
                MorphApp.sendFbEvent("Interstitial_DownloadMod_click");
                break;
            case 4:
                MorphApp.sendFbEvent("Interstitial_InstallingMod_click");
                break;
        }
    }

    @Override
    public void onShowFailed(String message) {
        switch (index) {
            default: {
                ChooseModButtonListener obj = (ChooseModButtonListener) target;
                obj.dialog.dismiss();
                break;
            }
            case 1: {
                ImportClickListener obj = (ImportClickListener) target;
                ImportModActivity.openModFile(obj.activity);
                break;
            }
            case 0: {
                ImportClickListener obj = (ImportClickListener) target;
                obj.activity.finish();
                break;
            }
            case 2: {
                ModInfoClickListener obj = (ModInfoClickListener) target;
                ModInfoActivity.openDownload(obj.activity);
                break;
            }
            case 3: {
                DownloadDialogButtonListener obj = (DownloadDialogButtonListener) target;
                obj.dialog.dismiss();
                break;
            }
            case 4: {
                ProgressViews obj = (ProgressViews) ((androidx.appcompat.app.d_2) target).c;
                obj.dismiss();
                break;
            }
        }
    }

    /**
     * The action resumes after the ad closes. Indexes 0 and 1 also call mediationManager.restart()
     * afterwards, unlike the failure path.
     */
    @Override
    public void onClosed() {
        switch (index) {
            default: {
                ChooseModButtonListener obj = (ChooseModButtonListener) target;
                obj.dialog.dismiss();
                break;
            }
            case 1: {
                ImportClickListener obj = (ImportClickListener) target;
                ImportModActivity.openModFile(obj.activity);
                MorphApp.mediationManager.restart();
                break;
            }
            case 0: {
                ImportClickListener obj = (ImportClickListener) target;
                obj.activity.finish();
                MorphApp.mediationManager.restart();
                break;
            }
            case 2: {
                ModInfoClickListener obj = (ModInfoClickListener) target;
                ModInfoActivity.openDownload(obj.activity);
                break;
            }
            case 3: {
                DownloadDialogButtonListener obj = (DownloadDialogButtonListener) target;
                obj.dialog.dismiss();
                break;
            }
            case 4: {
                // Index 4 opens the import screen on close but only dismisses on failure.
                ProgressViews obj = (ProgressViews) ((androidx.appcompat.app.d_2) target).c;
                ProgressViews.openImportScreen(obj);
                break;
            }
        }
    }
}
