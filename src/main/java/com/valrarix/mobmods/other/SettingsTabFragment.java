package com.valrarix.mobmods.other;

import com.valrarix.mobmods.R;

/** The settings page: plain text. */
public class SettingsTabFragment extends TextTabFragment {
    /**
     * The system recreates fragments through this no-argument constructor.
     */
    public SettingsTabFragment() {
        super(R.string.settings_text);
    }
}
