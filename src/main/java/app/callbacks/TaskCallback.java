/*
 * Completion handler shared by three flows chosen by kind. Kind 0 launches the in-app review flow
 * when a review-info request succeeds. Kind 1 copies ad and rating settings from RemoteConfig into
 * MorphApp's static fields, then marks remote config as done. The second constructor sets kind 2,
 * which drops a TaskCompletionSource from a PendingTasks set under its lock when the task ends.
 */
package app.callbacks;

import android.content.ContextWrapper;
import android.util.Log;

import com.valrarix.mobmods.MainActivity;
import com.valrarix.mobmods.MorphApp;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import remoteconfig.RemoteConfig;
import q3.PendingTasks;

public class TaskCallback implements OnCompleteListener {

    /**
     * owner is the context for kinds 0 and 1 and the completion source for kind 2; data holds the
     * matching ReviewManager, RemoteConfig or PendingTasks.
     */
    public final Object owner;
    public final Object data;
    public final int kind;

    public TaskCallback(ContextWrapper context, Object data, int kind) {
        this.kind = kind;
        this.owner = context;
        this.data = data;
    }

    public TaskCallback(PendingTasks pendingTasks, TaskCompletionSource<?> source) {
        this.kind = 2;
        this.data = pendingTasks;
        this.owner = source;
    }

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 0: {
                // A failed request skips the review without notice.
                if (task.isSuccessful()) {
                    MainActivity activity = (MainActivity) this.owner;
                    ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                    ReviewManager reviewManager = (ReviewManager) this.data;
                    Task flow = reviewManager.launchReviewFlow(activity, reviewInfo);
                    flow.addOnCompleteListener(new EmptyTaskListener());
                }
                break;
            }

            case 1: {
                Object config = this.data;
                if (task.isSuccessful()) {
                    try {
                        // Values are read in order, so if one getter throws, the fields before it
                        // are already updated and the rest keep their old values.
                        MorphApp.reloadAdsCount = ((RemoteConfig) config).getLong("reload_ads_count");
                        MorphApp.adDelayMillis = ((RemoteConfig) config).getLong("reload_timeout");
                        MorphApp.showRateDialog = ((RemoteConfig) config).getBoolean("show_rate_dialog");
                        MorphApp.allAdsEnabled = ((RemoteConfig) config).getBoolean("enable_all_ads");
                        MorphApp.nativeAdsEnabled = ((RemoteConfig) config).getBoolean("enable_native_ads");
                        Log.e("qqqq", "config: all - " + MorphApp.allAdsEnabled + "    native - " + MorphApp.nativeAdsEnabled);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Set even when the fetch or the reads fail, so SuccessListener, which checks this
                // flag, can continue the launch with the previous values.
                MorphApp.remoteConfigDone = true;
                Log.e("qqqq", "REMOTE_CONFIG_INITIALISED   " + MorphApp.remoteConfigDone);
                break;
            }

            default: {
                PendingTasks pendingTasks = (PendingTasks) this.data;
                TaskCompletionSource<?> source = (TaskCompletionSource<?>) this.owner;
                // The lock serialises this removal with any other access made under
                // pendingTasks.lock.
                synchronized (pendingTasks.lock) {
                    pendingTasks.sources.remove(source);
                }
                break;
            }
        }
    }
}
