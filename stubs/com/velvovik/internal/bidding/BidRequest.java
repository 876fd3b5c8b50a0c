// Stand-in for the ad-mediation SDK's bid request data (its source is not in the build): the placement's size and floor and the device's targeting.
package com.velvovik.internal.bidding;

import android.content.Context;
import android.os.Build;

import com.velvovik.internal.services.ServiceLocator;

import java.util.List;
import java.util.UUID;

import ads.AdFormat;

public class BidRequest {
    /** What the bid request tells of the device, app and user; unknown values stay null. */
    public static final class Targeting {
        public String country = ServiceLocator.network.countryIso3;
        public String userAgent = System.getProperty("http.agent", "Android " + Build.VERSION.RELEASE);
        public String ip = ServiceLocator.network.ipv4;
        public String ipv6 = ServiceLocator.network.ipv6;
        public String carrier;
        public int limitAdTracking;
        public String advertisingId;
        /** OpenRTB device type 4: phone. */
        public int deviceType = 4;
        public String deviceIdMd5;
        public String vendorId;
        public List<String> blockedCategories;
        public List<String> blockedAdvertisers;
        public List<String> blockedApps;
        public String storeUrl;
        public String appName;
        public String appVersion;
        public int secureRequest = 1;
        public String userId;
        public String userData;
        /** 1: the user's data may not be used for ads. */
        public int restrictionFlag;
    }

    public final Context context;
    public final String id = UUID.randomUUID().toString();
    public final AdFormat adSize;
    public final Targeting targeting = new Targeting();
    private final double floor;

    public BidRequest(Context context, AdFormat adSize, double floor) {
        this.context = context;
        this.adSize = adSize;
        this.floor = floor;
        targeting.storeUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        targeting.appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The lowest price (CPM, USD) that wins. */
    public double bidFloor() {
        return floor;
    }

    public double floorPrice() {
        return floor;
    }
}
