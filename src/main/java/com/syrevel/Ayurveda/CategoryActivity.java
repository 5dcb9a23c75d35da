/*
 * Serves as the top-level grid of 17 health categories, each card pairing an image from grid_image
 * with the title at the same index in sub_title. A tap picks its destination by position: a nested
 * category grid, MainListviewAy or MainListView given the position, or MainActivity given a file
 * name. Each tap then advances AdCount, which tries to show an interstitial ad on every third
 * step. loadAd and the full-screen callbacks keep mInterstitialAd either holding a loaded ad or
 * null, and showInterstitial shows it only when it is non-null. Back press asks for a rating until
 * the isFirstRun preference is cleared.
 */
package com.syrevel.Ayurveda;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class CategoryActivity extends AppCompatActivity {
    private GridView gridView;
    private GridViewAdapter gridAdapter;
    Boolean isFirstRun;

    /**
     * Tag for the load callbacks; the full-screen callbacks and showInterstitial log under the
     * literal string "TAG" instead.
     */
    private static final String TAG = "MainPageActivity";

    /**
     * Counts taps across all grid branches; an ad is tried whenever the count is a multiple of 3
     * before it is incremented.
     */
    private int AdCount;
    private String AD_UNIT_ID;
    /**
     * Null until a load succeeds, and set back to null after the ad is dismissed, fails to show,
     * or fails to load; showInterstitial relies on that null to decide whether to show.
     */
    private InterstitialAd mInterstitialAd ;



    /**
     * Only positions 8 to 13 and 16 read this array, in the MainActivity branch, so it must keep
     * the same 17-slot indexing as sub_title.
     */
    private String[] file_name = {"vastu.txt","direction.txt", "positive.txt", "health.txt", "nature.txt", "decoration.txt",
            "solution.txt", "dont.txt", "atozrog.txt", "kabjdata.txt", "datagas.txt", "gutnadard.txt", "harmonsdata.txt", "vitamin.txt", "abc.txt", "abc.txt", "datathyroid.txt"};
    /**
     * Both the card labels built by getData and the title extra passed on each tap come from this
     * array by grid position.
     */
    String[] sub_title = {"रोग और उपचार",
            "स्वस्थ जीवन सूत्र",
            "आयुर्वेदिक औषधियां",
            "आयुर्वेदिक सौंदर्य टिप्स ",
            "आयुर्वेद",
            "गुप्त रोग",
            "मधुमेह | Sugar",
            "पथरी",
            "A-Z रोग व उपचार",
            "कब्ज रोग उपचार",
            "गैस (एसिडिटी) उपचार",
            "घुटनों में दर्द  (आर्थराइटिस)",
            "हार्मोन रोग उपचार",
            "विटामिन रोग उपचार",
            "\u0935\u091c\u0928 \u092c\u095d\u093e\u092f\u0947",
            "मोटापा कम करें",
            "थायराइड रोग उपचार"};
    static final String[] values = {"diseases", "life", "medicine", "beauty", "dohe", "gupt_rog"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        gridView = findViewById(R.id.gridView);
        gridAdapter = new GridViewAdapter(this, R.layout.grid_item_layout, getData());
        gridView.setAdapter(gridAdapter);
        SharedPreferences sp = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        isFirstRun = sp.getBoolean("isFirstRun", true);


        // Starting at 2 puts the first ad on the second tap: tap one sees 2 (2 % 3 = 2, so no ad)
        // and leaves 3, tap two sees 3 and shows one, and taps 5, 8 and so on follow; the count
        // restarts on each onCreate.
        AdCount = 2;
        AD_UNIT_ID = getResources().getString(R.string.interstitial_ad_unit_id);

        // The completion listener does nothing, and loadAd is called right after without waiting
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Starting a load now gives the ad time to arrive before the second tap, which is the
        // first one that checks for it.
        loadAd();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                // Positions 6 and 7 pass the grid index to MainListviewAy; positions 1, 3, 14 and
                // 15 open nested category grids with no extras; 8 to 13 and 16 go by file name;
                // the remaining positions (0, 2, 4 and 5) fall to MainListView with their index.
                if(position==6 || position==7){
                    Intent intent = new Intent(CategoryActivity.this, MainListviewAy.class);
                    intent.putExtra("position", position);
                    intent.putExtra("title", sub_title[position]);
                    CategoryActivity.this.startActivity(intent);

                    ///// ad code for every 3rd item clicked
                    if (AdCount%3 == 0){
                        // Runs after startActivity, so the tapped screen opens whether or not an
                        // ad is ready; every branch repeats this same counter step.
                        showInterstitial();
                    }
                    AdCount ++;
                }else if(position==1)
                {
                    Intent intent = new Intent(CategoryActivity.this, GvanCategoryActivity.class);
                    CategoryActivity.this.startActivity(intent);

                    ///// ad code for every 3rd item clicked
                    if (AdCount%3 == 0){
                        showInterstitial();
                    }
                    AdCount ++;
                }
                else if(position==3)
                {
                    Intent intent = new Intent(CategoryActivity.this, BeautyCategoryActivity.class);
                    CategoryActivity.this.startActivity(intent);

                    ///// ad code for every 3rd item clicked
                    if (AdCount%3 == 0){
                        showInterstitial();
                    }
                    AdCount ++;
                }
                else if(position==14)
                {
                    Intent intent = new Intent(CategoryActivity.this, WeightGainCategoryActivity.class);
                    CategoryActivity.this.startActivity(intent);

                    ///// ad code for every 3rd item clicked
                    if (AdCount%3 == 0){
                        showInterstitial();
                    }
                    AdCount ++;
                }
                else if(position==15)
                {
                    Intent intent = new Intent(CategoryActivity.this, WeightlossCategoryActivity.class);
                    CategoryActivity.this.startActivity(intent);

                    ///// ad code for every 3rd item clicked
                    if (AdCount%3 == 0){
                        showInterstitial();
                    }
                    AdCount ++;
                }
                else if(position==8 || position==9 || position==10 || position==11 || position==12 || position==13 || position==16){
                    Intent intent = new Intent(CategoryActivity.this, MainActivity.class);
                    // Sends the file name and title at the tapped index; for example, position 10
                    // sends datagas.txt with its matching title.
                    intent.putExtra("file_name", file_name[position]);
                    intent.putExtra("title", sub_title[position]);
                    CategoryActivity.this.startActivity(intent);

                    ///// ad code for every 3rd item clicked
                    if (AdCount%3 == 0){
                        showInterstitial();
                    }
                    AdCount ++;
                }
                else{
                    // The raw grid index is passed on, so position 2 sends 2 together with
                    // sub_title[2].
                    Intent intent = new Intent(CategoryActivity.this, MainListView.class);
                    intent.putExtra("position", position);
                    intent.putExtra("title", sub_title[position]);
                    CategoryActivity.this.startActivity(intent);

                    ///// ad code for every 3rd item clicked
                    if (AdCount%3 == 0){
                        showInterstitial();
                    }
                    AdCount ++;
                }
            }
        });
    }

    // Builds the grid items from the image array and the titles
    private ArrayList<ImageItem> getData() {
        final ArrayList<ImageItem> imageItems = new ArrayList<>();
        // grid_image must not hold more entries than the 17 titles, since each index i reads
        // sub_title[i].
        TypedArray pics = getResources().obtainTypedArray(R.array.grid_image);
        for (int i = 0; i < pics.length(); i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), pics.getResourceId(i, -1));
            imageItems.add(new ImageItem(bitmap, sub_title[i]));
        }
        // Releases the TypedArray once every bitmap is decoded, so it must not be read after this.
        pics.recycle();

        return imageItems;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main4, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The privacy item opens a web page in whatever app handles the link, the rate item
        // searches the store by publisher, and other ids go to the default handling.
        switch (item.getItemId()) {
            case R.id.menu_privacy:

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://privacy.example/privacy_policy.html"));

                startActivity(intent);
                return true;

            case R.id.menu_rate:
                Intent rateapp= new Intent(Intent.ACTION_VIEW);
                rateapp.setData(Uri.parse("market://search?q=pub:Example+Developer"));
                startActivity(rateapp);

                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    // Leaving asks for a rating until the user has said ok to it once.
    @Override
    public void onBackPressed() {
        // isFirstRun was read once in onCreate, and the ok button that clears it also finishes the
        // activity, so this check sees the value from launch.
        if (isFirstRun) {
            open();
        } else {
            super.onBackPressed();
        }
    }

    public void open(){
        AlertDialog.Builder alertadd = new AlertDialog.Builder(CategoryActivity.this);
        alertadd.setTitle("Rate App");
        alertadd.setMessage("If you enjoy using "
                + getResources().getString(R.string.app_name)
                + ", please take a moment to rate it. Thanks for your support!");


        alertadd.setPositiveButton("ok",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // commit writes synchronously, so the cleared flag is stored before the
                        // activity finishes and the next launch skips the dialog on back.
                        getSharedPreferences("PREFERENCE", MODE_PRIVATE)
                                .edit()
                                .putBoolean("isFirstRun", false)
                                .commit();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Builds this app's own store page from the running package name.
                        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                        startActivity(intent);
                        finish();
                    }
                });

        alertadd.setNegativeButton("Remind me later",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Finishes without writing the preference, so later back presses keep
                        // asking; cancelling the dialog without pressing a button leaves the
                        // activity open.
                        finish();
                    }
                });
        alertadd.create().show();
    }


        /**
         * Requests one interstitial asynchronously; the result arrives in the callback below,
         * which either stores the ad and attaches full-screen handlers, or records the failure and
         * asks again.
         */
        public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load an ad.
        InterstitialAd.load(
                this,
                AD_UNIT_ID,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");

                        // The handlers are attached per loaded ad, so each new ad from loadAd gets
                        // its own set.
                        mInterstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        mInterstitialAd = null;
                                        Log.d("TAG", "The ad was dismissed.");
                                        // Loading the next ad as soon as this one closes lets the
                                        // next third tap find one ready.
                                        loadAd();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        mInterstitialAd = null;
                                        // No reload here; the next showInterstitial call finds
                                        // null and starts one.
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // A failed load is retried at once with the same unit id and a fresh
                        // request.
                        mInterstitialAd = null;
                        loadAd();
                    }
                });
    }


    /**
     * Called only from the grid taps when AdCount is a multiple of 3; when no ad is held it starts
     * a load instead, so that tap shows nothing and the ad waits for the next eligible tap.
     */
    public void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            loadAd();
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

}
