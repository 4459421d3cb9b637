/*
 * Robolectric tests drive the launcher and detail screens against the ad stubs. The stubs log each
 * shown ad under the tags InterstitialAd and StartAppAd and finish a load only when the main
 * looper runs its posted tasks. The tests count those logs to tell which network showed, and call
 * idle to let pending loads complete. AdHelper's static interstitial and its preferences flag
 * carry over from one call to the next within a test, so the ad assertions depend on the order of
 * taps.
 */
package tricks.crush.candy.anew.newcandycrushtricks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import tricks.crush.candy.anew.newcandycrushtricks.other.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private MainActivity launch() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Checks that the manifest's launch intent names MainActivity before building it.
        Intent start = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        // The launcher test expects the load that initAds posts to have already run by the time
        // setup returns.
        return Robolectric.buildActivity(MainActivity.class, start).setup().get();
    }

    private Intent tap(MainActivity a, int position) {
        ((ListView)a.findViewById(R.id.list)).performItemClick(null, position, position);
        // This gives null if the tap started no activity.
        return shadowOf(a).getNextStartedActivity();
    }

    private int shown(String tag) {
        // Each stub show writes one log line under its tag, so the count equals the number of ads
        // shown.
        return ShadowLog.getLogsForTag(tag).size();
    }

    private void idle() {
        // Runs posted tasks, including any pending stub loadAd, which then sets its ad as loaded.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Java_TrafficRiderII detail(String url) {
        Intent intent = new Intent().putExtra("data_id", "tips").putExtra("data_url", url);
        // Builds the detail screen directly, with the extras that MainActivity would pass.
        return Robolectric.buildActivity(Java_TrafficRiderII.class, intent).setup().get();
    }

    @Test
    public void launcherListsEntriesAndLoadsInterstitial() {
        MainActivity a = launch();
        // The app's entry_ids array holds two items.
        assertEquals(2, ((ListView)a.findViewById(R.id.list)).getAdapter().getCount());
        assertTrue(AdHelper.interstitial.isLoaded());
    }

    @Test
    public void tapOpensEntryAndAlternatesAds() {
        MainActivity a = launch();
        // First tap: the flag defaults to 1 and the ad loaded at launch, so AdMob shows, the flag
        // goes to 0, and the close posts a reload.
        Intent detail = tap(a, 1);
        assertEquals(Java_TrafficRiderII.class.getName(), detail.getComponent().getClassName());
        assertEquals("levels", detail.getStringExtra("data_id"));
        assertEquals("", detail.getStringExtra("data_url"));
        assertEquals(0, AdHelper.getIsAd(a));
        assertEquals(1, shown("InterstitialAd"));

        // Second tap: a flag of 0 sends the call to StartApp and sets the flag back to 1, while
        // the reload from the first show is still pending.
        tap(a, 0);
        assertEquals(1, AdHelper.getIsAd(a));
        assertEquals(1, shown("StartAppAd"));
        // Without this idle the reload would not have run, and the third tap would find nothing
        // loaded and fall back to StartApp.
        idle();
        tap(a, 0);
        assertEquals(2, shown("InterstitialAd"));
    }

    @Test
    public void closedInterstitialLoadsNext() {
        MainActivity a = launch();
        // AdMob shows, and the stub's immediate onAdClosed posts a new load, so the ad stays
        // unloaded until the looper runs.
        AdHelper.interAds(a);
        assertFalse(AdHelper.interstitial.isLoaded());
        idle();
        assertTrue(AdHelper.interstitial.isLoaded());
    }

    @Test
    public void noReadyInterstitialShowsStartAppAndLoads() {
        MainActivity a = launch();
        // A new, never-loaded interstitial forces the AdMob turn into its StartApp fallback.
        AdHelper.interstitial = new InterstitialAd(a);
        AdHelper.interAds(a);
        assertEquals(0, shown("InterstitialAd"));
        assertEquals(1, shown("StartAppAd"));
        idle();
        // The fallback branch's loadAd is the only load started here, so it is what makes this
        // true.
        assertTrue(AdHelper.interstitial.isLoaded());
    }

    @Test
    public void detailShowsPageBetweenTwoAds() throws Exception {
        Java_TrafficRiderII a = detail("https://example.com/tips.zip");
        Java_TrafficRiderIIIIII page = a.findViewById(R.id.webview);
        // The page is read from the assets folder named by data_id, so the open below checks that
        // tips/data.html really exists.
        assertEquals("file:///android_asset/tips/data.html", shadowOf(page).getLastLoadedUrl());
        a.getAssets().open("tips/data.html").close();
        // Both ad slots must hold a NativeExpressAdView as their first child.
        assertTrue(((FrameLayout)a.findViewById(R.id.ad_card_view1)).getChildAt(0) instanceof NativeExpressAdView);
        assertTrue(((FrameLayout)a.findViewById(R.id.ad_card_view2)).getChildAt(0) instanceof NativeExpressAdView);
    }

    @Test
    public void detailCopiesUrlOnlyAfterRating() {
        Java_TrafficRiderII a = detail("https://example.com/tips.zip");
        ClipboardManager clipboard = (ClipboardManager)a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Before any rating, a copy only shows a toast and leaves the clipboard empty.
        a.findViewById(R.id.btn_copy_url).performClick();
        assertEquals("Please give rating (5 stars) to enable download button.", ShadowToast.getTextOfLatestToast());
        assertFalse(clipboard.hasPrimaryClip());

        a.findViewById(R.id.btn_rating).performClick();
        // The rating button opens the store listing for the app's own package.
        Intent market = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=tricks.crush.candy.anew.newcandycrushtricks", market.getDataString());
        a.rating = 0;
        // With checkActivities(true), startActivity throws ActivityNotFoundException when nothing
        // resolves the market intent, so this second click takes that path with rating set to 0.
        shadowOf(a.getApplication()).checkActivities(true);
        a.findViewById(R.id.btn_rating).performClick();

        a.findViewById(R.id.btn_copy_url).performClick();
        // The clip is labelled Message and holds exactly the data_url extra.
        assertEquals("Message", clipboard.getPrimaryClip().getDescription().getLabel());
        assertEquals("https://example.com/tips.zip", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("URL copied now paste in your browser to download the mod.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailEmptyUrlHidesCopy() {
        // An empty data_url hides both the copy button and the message text.
        Java_TrafficRiderII a = detail("");
        assertEquals(View.GONE, a.findViewById(R.id.btn_copy_url).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.txt_msg).getVisibility());
    }
}
