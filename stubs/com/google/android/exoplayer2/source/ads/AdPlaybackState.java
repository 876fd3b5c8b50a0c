// Stand-in for ExoPlayer's ad playback state: the code calls members that the served class lacks (the keys k..n, its bundle keys, and CREATOR as DispatchAdapter).
package com.google.android.exoplayer2.source.ads;

import app.ads.AdGroupData;
import app.media.BundleValue;

public class AdPlaybackState implements BundleValue {
    public static final String k = "1", l = "2", m = "3", n = "4";
    public static final AdPlaybackState NONE = new AdPlaybackState(null, new AdGroupData[0], 0L, Long.MIN_VALUE + 1, 0);
    public static final app.dispatch.DispatchAdapter CREATOR = new app.dispatch.DispatchAdapter(4);

    public final AdGroupData[] adGroups;
    public final long contentDurationUs;

    /**
     * adsId, the resume position and the removed count are dropped; ExoPlayer keeps them.
     */
    public AdPlaybackState(Object adsId, AdGroupData[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.adGroups = adGroups;
        this.contentDurationUs = contentDurationUs;
    }
}
