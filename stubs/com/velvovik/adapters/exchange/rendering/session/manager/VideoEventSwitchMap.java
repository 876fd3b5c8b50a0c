// Stand-in for the exchange ad SDK's switch map of video events (its source is not in the build): CASES gives, by event ordinal, the tracking branch of OmVideoEventTracker (0: none).
package com.velvovik.adapters.exchange.rendering.session.manager;

import com.velvovik.adapters.exchange.rendering.video.VideoEvent;

public final class VideoEventSwitchMap {
    public static final int[] CASES = new int[VideoEvent.values().length];

    static {
        VideoEvent[] branches = {VideoEvent.AD_PAUSE, VideoEvent.AD_RESUME, VideoEvent.AD_SKIP, VideoEvent.AD_COMPLETE,
                VideoEvent.AD_FIRSTQUARTILE, VideoEvent.AD_MIDPOINT, VideoEvent.AD_THIRDQUARTILE, VideoEvent.AD_FULLSCREEN,
                VideoEvent.AD_EXITFULLSCREEN, VideoEvent.AD_IMPRESSION, VideoEvent.AD_CLICK};
        for (int i = 0; i < branches.length; i++) CASES[branches[i].ordinal()] = i + 1;
    }

    private VideoEventSwitchMap() {
    }
}
