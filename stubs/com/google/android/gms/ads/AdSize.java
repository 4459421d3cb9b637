// Stand-in for the AdMob SDK: an ad's size in dp.
package com.google.android.gms.ads;

public class AdSize {
    public static final int FULL_WIDTH = -1;
    final int height;

    /**
     * Width is ignored here, unlike AdMob's AdSize, which keeps it.
     */
    public AdSize(int width, int height) {
        this.height = height;
    }
}
