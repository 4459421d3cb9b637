/*
 * Fills the list from the entry_ids string array and treats entry_urls as a parallel array. A tap
 * at position i first asks AdHelper for an interstitial, then sends ids[i] and urls[i] to
 * Java_TrafficRiderII as data_id and data_url. AdHelper.initAds runs in onCreate, before any tap
 * can call interAds.
 */
package tricks.crush.candy.anew.newcandycrushtricks;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import tricks.crush.candy.anew.newcandycrushtricks.other.AdHelper;

/**
 * Launcher. Lists the entries and opens the detail screen for the one tapped, with an interstitial.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This must come before any tap, because interAds reads the interstitial that this call
        // creates.
        AdHelper.initAds(this);

        final String[] ids = getResources().getStringArray(R.array.entry_ids);
        // Read by list position, so it needs at least as many items as entry_ids, or a tap past
        // its end throws ArrayIndexOutOfBoundsException.
        final String[] urls = getResources().getStringArray(R.array.entry_urls);
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, ids));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ad call comes before startActivity, so the ad is requested while the
                // launcher is still in front.
                AdHelper.interAds(MainActivity.this);
                Intent intent = new Intent(MainActivity.this, Java_TrafficRiderII.class);
                intent.putExtra("data_id", ids[position]);
                intent.putExtra("data_url", urls[position]);
                startActivity(intent);
            }
        });
    }
}
