// Stand-in for the StartApp SDK, an ad service not rebuilt here: logs the call.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean debug) {
        Log.i("StartAppSDK", "init " + appId);
    }
}
