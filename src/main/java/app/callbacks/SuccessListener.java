/*
 * Task success handler whose kind decides how the result is used. Kind 0 reads the result as the
 * bytes of a JSON mod catalogue for the splash screen, stores four mod lists in MorphApp and
 * caches them with ModsCache. It then moves the launch on or waits for remote config. Any other
 * kind re-enables the action button of a ProgressViews.
 */
package app.callbacks;

import com.valrarix.mobmods.MorphApp;
import com.valrarix.mobmods.R;
import com.valrarix.mobmods.SplashActivity;
import com.valrarix.mobmods.other.ModsCache;
import com.valrarix.mobmods.other.ProgressViews;
import com.google.android.gms.tasks.OnSuccessListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import com.valrarix.mobmods.other.ModLinkBuilder;
import org.json.JSONObject;

public class SuccessListener implements OnSuccessListener {

    public final int kind;
    /**
     * A SplashActivity for kind 0, a ProgressViews otherwise.
     */
    public final Object data;

    public SuccessListener(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 0: {
                SplashActivity context = (SplashActivity) data;
                byte[] file = (byte[]) result;
                try {
                    String contents = new String(file, StandardCharsets.UTF_8);
                    JSONObject json = new JSONObject(contents);

                    // getJSONArray throws if a key is missing or not an array, which reaches the
                    // catch and shows the load error.
                    ArrayList morphMods = ModLinkBuilder.toList(json.getJSONArray("morph"));
                    ArrayList mutantMods = ModLinkBuilder.toList(json.getJSONArray("mutants"));
                    ArrayList animalMods = ModLinkBuilder.toList(json.getJSONArray("animals"));
                    ArrayList bossMods = ModLinkBuilder.toList(json.getJSONArray("bosses"));

                    // All four lists must be non-empty; if bosses is an empty array, the whole
                    // catalogue is rejected and no MorphApp list changes.
                    if (morphMods.isEmpty() || mutantMods.isEmpty() || animalMods.isEmpty() || bossMods.isEmpty()) {
                        context.showLoadError();
                    } else {
                        MorphApp.morphMods = morphMods;
                        MorphApp.mutantMods = mutantMods;
                        MorphApp.animalMods = animalMods;
                        MorphApp.bossMods = bossMods;
                        ModsCache.saveMods(context);
                        // remoteConfigDone becomes true once the remote config callback ran. Until
                        // then launch waits.
                        if (MorphApp.remoteConfigDone) {
                            context.continueLaunch();
                        } else {
                            context.waitForRemoteConfig();
                        }
                    }
                } catch (Exception e) {
                    // Any failure while parsing, storing, caching or continuing ends in
                    // showLoadError.
                    context.showLoadError();
                }
                break;
            }

            default: {
                try {
                    ProgressViews progressViews = (ProgressViews) data;
                    progressViews.actionButton.setEnabled(true);
                    // Re-enabling is shown by swapping the background to ok_enabled.
                    progressViews.actionButton.setBackgroundResource(R.color.ok_enabled);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
