package com.valrarix.mobmods.other;

import com.valrarix.mobmods.R;

/** The about page: plain text. */
public class AboutTabFragment extends TextTabFragment {
    /**
     * Fragments need a no-argument constructor so the system can recreate them.
     */
    public AboutTabFragment() {
        super(R.string.about_text);
    }
}
