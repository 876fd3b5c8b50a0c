/*
 * Builds the home page with one row per catalogue list, each labelled from a string resource.
 * Tapping a row stores the list's name in MorphApp.selectedCategory, refreshes the mods page and
 * switches the pager to it. modsOf maps a name to its MorphApp list, the same lookup the mods page
 * uses.
 */
package com.valrarix.mobmods.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valrarix.mobmods.MainActivity;
import com.valrarix.mobmods.MorphApp;
import com.valrarix.mobmods.R;

import java.util.ArrayList;

/** Page 0: the catalogue's four lists. Choosing one shows its mods on page 1. */
public class HomeTabFragment extends Fragment {
    /** The catalogue's array names, in the order of MorphApp's lists. */
    public static final String[] CATEGORIES = {"morph", "mutants", "animals", "bosses"};
    /**
     * Index-aligned with CATEGORIES: row i shows LABELS[i] and chooses CATEGORIES[i].
     */
    private static final int[] LABELS = {R.string.category_morph, R.string.category_mutants,
            R.string.category_animals, R.string.category_bosses};

    /** The mods of a catalogue list, by its array name. */
    public static ArrayList modsOf(String category) {
        if ("mutants".equals(category)) return MorphApp.mutantMods;
        if ("animals".equals(category)) return MorphApp.animalMods;
        if ("bosses".equals(category)) return MorphApp.bossMods;
        // Any other name falls back to the morph list, "morph" and null included; for example,
        // modsOf(null) returns MorphApp.morphMods.
        return MorphApp.morphMods;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        LinearLayout list = view.findViewById(R.id.list);
        for (int i = 0; i < CATEGORIES.length; i++) {
            String category = CATEGORIES[i];
            View row = inflater.inflate(R.layout.item_mod, list, false);
            ((TextView) row.findViewById(R.id.mod_name)).setText(LABELS[i]);
            row.setOnClickListener(v -> choose(category));
            list.addView(row);
        }
        return view;
    }

    public void choose(String category) {
        MorphApp.selectedCategory = category;
        // The cast assumes the host is MainActivity and that entry 1 of its fragments is the
        // ModsTabFragment. That page is refreshed before the pager moves to it.
        MainActivity activity = (MainActivity) getActivity();
        ((ModsTabFragment) activity.fragments.get(1)).showMods();
        activity.pager.setCurrentItem(1);
    }
}
