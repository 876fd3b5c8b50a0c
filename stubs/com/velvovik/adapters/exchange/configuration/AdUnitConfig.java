// Stand-in for the exchange ad SDK's ad unit configuration (its source is not in the build).
package com.velvovik.adapters.exchange.configuration;

import androidx.appcompat.widget.z_2;

import com.velvovik.adapters.exchange.api.data.AdFormat;

import java.util.EnumSet;

public class AdUnitConfig {
    public String configId;
    /** The lowest price (CPM, USD) that wins. */
    public float bidFloor;
    public final EnumSet<AdFormat> adFormats = EnumSet.noneOf(AdFormat.class);
    /** The banner sizes asked for (d). */
    public z_2 sizeInfo;
    /** Seconds before a full-screen ad may be skipped, and closed. */
    public int skipDelay;
    public int closeDelay;
    public boolean muted = true;
    public boolean rewarded;

    public void addAdFormat(AdFormat format) {
        adFormats.add(format);
    }
}
