// Stand-in for the open measurement SDK's user interaction types; not served here.
package com.iab.omid.library.prebidorg.adsession.media;

public enum InteractionType {
    CLICK
}
