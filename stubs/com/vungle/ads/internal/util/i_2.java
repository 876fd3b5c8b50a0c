// Stand-in for the Vungle SDK's external router (not served here): opens its intent outside the app.
package com.vungle.ads.internal.util;

import android.content.Context;
import android.content.Intent;

public class i_2 {
    public final Intent intent;

    public i_2(Intent intent) {
        this.intent = intent;
    }

    public static void b(Context context, i_2 router) {
        context.startActivity(new Intent(router.intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
