/*
 * Shows a single string resource, given to the constructor, in the text view of the fragment_text
 * layout. Subclasses choose the resource.
 */
package com.valrarix.mobmods.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valrarix.mobmods.R;

/** A page of plain text from a string resource. */
public class TextTabFragment extends Fragment {
    private final int text;

    /**
     * Takes a string resource id, not the text itself; setText(int) resolves it when the view is
     * built.
     */
    public TextTabFragment(int text) {
        this.text = text;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text, container, false);
        ((TextView) view.findViewById(R.id.text)).setText(text);
        return view;
    }
}
