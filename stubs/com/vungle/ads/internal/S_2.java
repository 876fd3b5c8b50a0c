// Stand-in for the Vungle SDK's link opener (not served here): opens a URL in the browser.
package com.vungle.ads.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class S_2 {
    private S_2() {
    }

    public static void b(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
