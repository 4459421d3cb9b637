// Stand-in for the AdMob SDK: a loaded ad is a plain grey box of the ad size's height.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class NativeExpressAdView extends View {
    private AdSize size;
    private int height;

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void setAdUnitId(String id) {
    }

    /**
     * Nothing is fetched, unlike AdMob's view, which requests an ad from the network.
     */
    public void loadAd(AdRequest request) {
        height = (int) (size.height * getResources().getDisplayMetrics().density);
        setBackgroundColor(0xFF9E9E9E);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), height);
    }
}
