// Stand-in for Google Mobile Ads' MediaContent (the SDK is not served here).
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

/** The media of a native ad: the stand-in only has a still image, no video. */
public final class MediaContent {
    private final Drawable mainImage;

    public MediaContent(Drawable mainImage) {
        this.mainImage = mainImage;
    }

    public Drawable getMainImage() {
        return mainImage;
    }
}
