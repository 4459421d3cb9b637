/*
 * Shows a detail screen for one item chosen through the launching intent's extras. It adds two
 * native express ads to frame containers, loads a bundled HTML page from the asset folder named by
 * "data_id", and wires up two buttons. The rating button opens this app's store page and sets the
 * rating field to 1. The copy button puts the "data_url" extra on the clipboard through copyTxt
 * only after that has happened; before that it shows a toast instead.
 */
package tricks.crush.candy.anew.newcandycrushtricks;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import tricks.crush.candy.anew.newcandycrushtricks.other.AdHelper;

public class Java_TrafficRiderII extends AppCompatActivity {

    // Becomes 1 once the store page was opened; unlocks the copy button
    int rating = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // The intent must carry extras containing "data_id" and "data_url". If there are no
        // extras, this is null and the next line throws.
        final Bundle extras = getIntent().getExtras();
        String data_id = extras.getString("data_id");

        AdRequest adRequest = AdHelper.requestAds();
        // Both ad views share this full-width, 250 dp tall size and the same request object.
        AdSize adssize = new AdSize(AdSize.FULL_WIDTH, 250);
        FrameLayout nativeAds1 = findViewById(R.id.ad_card_view1);
        FrameLayout nativeAds2 = findViewById(R.id.ad_card_view2);

        NativeExpressAdView nativeAdView1 = new NativeExpressAdView(getApplication());
        nativeAdView1.setAdSize(adssize);
        nativeAdView1.setAdUnitId(AdHelper.ADMOB_NATIVE);
        nativeAds1.addView(nativeAdView1);
        nativeAdView1.loadAd(adRequest);

        NativeExpressAdView nativeAdView2;
        nativeAdView2 = new NativeExpressAdView(getApplication());
        nativeAdView2.setAdSize(adssize);
        nativeAdView2.setAdUnitId(AdHelper.ADMOB_NATIVE);
        nativeAds2.addView(nativeAdView2);
        nativeAdView2.loadAd(adRequest);

        WebView webview = findViewById(R.id.webview);
        webview.setBackgroundColor(Color.TRANSPARENT);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        WebSettings webSettings = webview.getSettings();
        webSettings.setLoadsImagesAutomatically(true);


        webview.loadUrl("file:///android_asset/"+data_id+"/data.html");

        Button cp = findViewById(R.id.btn_copy_url);
        Button rt = findViewById(R.id.btn_rating);
        TextView tp = findViewById(R.id.txt_msg);

        // A missing "data_url" makes getString return null, so this equals call would throw. An
        // empty URL hides only the copy button and message; the rating button stays visible.
        if(extras.getString("data_url").equals("")){
            cp.setVisibility(View.GONE);
            tp.setVisibility(View.GONE);
        }

        cp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the button is clicked, not when the listener is created,
                // so a click after the rating button was pressed sees 1.
                if(rating ==1){
                    copyTxt(extras.getString("data_url"));
                }else{
                    Toast.makeText(Java_TrafficRiderII.this, "Please give rating (5 stars) to enable download button.", Toast.LENGTH_LONG).show();
                }

            }
        });
        rt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Builds the store URI from this app's own package name. If no app can handle it,
                // the exception is caught and ignored.
                intent.setData(Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                try{
                    startActivity(intent);
                }catch(ActivityNotFoundException e){
                }
                // This is set once startActivity returns or finds no store, whether or not a rating was given. It
                // lives only in this instance, so a recreated activity starts at 0 again.
                rating = 1;
            }
        });

    }

    public void copyTxt(String txt){

        // Below API 11 this uses the older android.text clipboard, which takes plain text. Newer
        // versions wrap the text in a ClipData labelled "Message".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setText(txt);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Message", txt);
            clipboard.setPrimaryClip(clip);
        }
        // This confirmation toast is shown whichever clipboard branch ran.
        Toast.makeText(this, "URL copied now paste in your browser to download the mod.", Toast.LENGTH_LONG).show();
    }

}
