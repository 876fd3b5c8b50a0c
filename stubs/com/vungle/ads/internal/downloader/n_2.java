// Stand-in for the Vungle SDK's downloaded asset (not served here).
package com.vungle.ads.internal.downloader;

public class n_2 {
}
