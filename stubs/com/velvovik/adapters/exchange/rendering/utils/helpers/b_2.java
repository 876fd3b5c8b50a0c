// Stand-in for the exchange SDK's intent helpers (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.utils.helpers;

import android.content.Context;
import android.content.Intent;

public final class b_2 {
    /** Whether something can handle the intent. */
    public static boolean i(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static void n(Context context, Intent intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
