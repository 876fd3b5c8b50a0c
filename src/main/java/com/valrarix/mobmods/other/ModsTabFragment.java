/*
 * Fills the mods page with one row per mod of the chosen catalogue list. Each row shows the mod's
 * name and an image that Glide loads from storage. A tap hands the ModInfo to the host activity's
 * ResultCallback. showMods rebuilds the rows and runs again whenever another list is chosen.
 */
package com.valrarix.mobmods.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valrarix.mobmods.MorphApp;
import com.valrarix.mobmods.R;

import model.ModInfo;
import storage.DownloadClient;

/** Page 1: the mods of the chosen list, each with its name and image. A tap chooses the mod. */
public class ModsTabFragment extends Fragment {
    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        list = view.findViewById(R.id.list);
        showMods();
        return view;
    }

    /** Lists the mods of MorphApp.selectedCategory, the first list until one is chosen. */
    public void showMods() {
        // Until onCreateView has set list, this does nothing. The view's creation then fills it.
        if (list == null) return;
        if (MorphApp.selectedCategory == null) MorphApp.selectedCategory = HomeTabFragment.CATEGORIES[0];
        // Clearing first means switching lists never leaves the previous list's rows behind.
        list.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (Object item : HomeTabFragment.modsOf(MorphApp.selectedCategory)) {
            ModInfo mod = (ModInfo) item;
            View row = inflater.inflate(R.layout.item_mod, list, false);
            ((TextView) row.findViewById(R.id.mod_name)).setText(mod.name);
            // Any failure while building the image request is swallowed, so the row still shows
            // its name and keeps its tap handler.
            try {
                Glide.with(this)
                        .load(DownloadClient.getInstance().createTask(ModLinkBuilder.buildUrl(MorphApp.baseUrl, mod.folder, mod.imageName)))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                        .into((ImageView) row.findViewById(R.id.mod_image));
            } catch (Exception ignored) {}
            // The host activity must implement ResultCallback, or the tap throws
            // ClassCastException.
            row.setOnClickListener(v -> ((ResultCallback) getActivity()).onResult(mod));
            list.addView(row);
        }
    }
}
