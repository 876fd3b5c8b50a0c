// Stand-in for the exchange ad SDK's device manager (its source is not in the build).
package com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Arrays;

public class DeviceInfoManager {
    /** Whether the app's manifest asks for the permission, which grants a normal one such as INTERNET. */
    public boolean isPermissionGranted(String permission) {
        Context context = com.bumptech.glide.c_2.j();
        try {
            String[] requested = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            return requested != null && Arrays.asList(requested).contains(permission);
        } catch (Exception e) {
            return false;
        }
    }
}
