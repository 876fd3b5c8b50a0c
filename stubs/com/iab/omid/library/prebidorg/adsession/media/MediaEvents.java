// Stand-in for the open measurement SDK's video events of an ad session; not served here. It keeps the events it is sent, in order.
package com.iab.omid.library.prebidorg.adsession.media;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaEvents {
    public final List<String> events = new CopyOnWriteArrayList<>();

    public void pause() { events.add("pause"); }

    public void resume() { events.add("resume"); }

    public void skipped() { events.add("skipped"); }

    public void complete() { events.add("complete"); }

    public void firstQuartile() { events.add("firstQuartile"); }

    public void midpoint() { events.add("midpoint"); }

    public void thirdQuartile() { events.add("thirdQuartile"); }

    public void adUserInteraction(InteractionType type) { events.add("adUserInteraction " + type); }
}
