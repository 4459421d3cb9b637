/*
 * Keeps one shared interstitial and a flag in the SharedPreferences file _is_ads, key _oke_ads,
 * that picks the ad network for the next call. Each interAds call flips the flag, so calls
 * alternate between AdMob and StartApp. The AdMob turn falls back to StartApp when nothing is
 * loaded. adlisten starts a new load after every close, so a later AdMob turn usually finds an ad
 * ready.
 */
package tricks.crush.candy.anew.newcandycrushtricks.other;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

/**
 * Static ad helpers. initAds must run before interAds or adlisten, since interstitial is null
 * until then.
 */
public class AdHelper {
    public static final int DEBUG_MODE = 1;
    public static final String ADMOB_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    public static final String ADMOB_NATIVE                 = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";
    public static final String       STARTAPP_ID         = "YOUR_STARTAPP_APP_ID";
    /**
     * Each initAds call replaces this, so the most recent Context's ad is the one shown.
     */
    public static InterstitialAd interstitial;

    /**
     * Loads a fresh interstitial as soon as one closes, so the next show has one ready.
     */
    public static AdListener adlisten = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            interstitial.loadAd(requestAds());
        }
    };

    public static AdRequest requestAds(){
        return new AdRequest.Builder().build();
    }

    public static void initAds(Context act){
        interstitial = new InterstitialAd(act);
        interstitial.setAdUnitId(ADMOB_INTERSTITIAL);
        // A newly built ad has not loaded, so initAds in practice always starts a load here.
        if(!interstitial.isLoaded()){
            interstitial.loadAd(requestAds());
        }
        // The same static listener is attached to every interstitial that initAds builds, so each
        // one reloads itself after closing.
        interstitial.setAdListener(adlisten);
    }

    // Alternates between the AdMob interstitial and a StartApp ad on each call
    public static void interAds(Context act){
        // The flag defaults to 1, so the first call ever takes the AdMob branch.
        if(getIsAd(act) == 1){
            // The flag is flipped before the show is tried, so a fallback still hands the next
            // call to StartApp, and StartApp can then show twice in a row.
            setIsAd(act, 0);
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else{
                // With no AdMob ad ready, start loading one and show StartApp this turn instead.
                interstitial.loadAd(requestAds());
                StartAppSDK.init(act, STARTAPP_ID, DEBUG_MODE==1);
                StartAppAd.showAd(act);

            }
        } else{
            // Example: the flag is 1, so a call shows AdMob and sets 0; the next call shows
            // StartApp and sets 1 again.
            setIsAd(act, 1);
            StartAppSDK.init(act, STARTAPP_ID, DEBUG_MODE==1);
            StartAppAd.showAd(act);
        }

    }


    /**
     * Write failures are swallowed. The flag keeps its old value, and the same branch repeats.
     */
    public static void setIsAd(Context ctx, int val){
        try {
            SharedPreferences pref = ctx.getSharedPreferences("_is_ads", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("_oke_ads", val);
            // commit blocks until the value is written, and its false result on failure is
            // ignored.
            editor.commit();
        }
        catch (Exception ex)
        {

        }
    }


    public static int getIsAd(Context ctx){
        SharedPreferences pref = ctx.getSharedPreferences("_is_ads", Context.MODE_PRIVATE);
        // setIsAd uses the same file name and key, so a value written with any Context of the app
        // is read back here.
        return pref.getInt("_oke_ads",1);
    }

}
