/*
 * Shows a grid of beauty-tip categories, each card pairing a picture from the grid_imageweightgain
 * resource array with the title at the same index in sub_title. A tap opens one of three screens
 * chosen by the card's position, always passing the title and either a fixed position or a file
 * name from file_name. Pressing back shows a rating dialog while the stored isFirstRun preference
 * is still true; choosing ok stores false, so later visits leave straight away. The options menu
 * opens a store search.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class BeautyCategoryActivity extends AppCompatActivity {
    SqlLiteDbHelper_new dbHelper;
    private GridView gridView;
    private GvanGridViewAdapter gridAdapter;
    Boolean isFirstRun;


    /**
     * Indexed by grid position like sub_title; position 0 sends a fixed position instead, so only
     * entries 1 onward travel as file names.
     */
    private String[] file_name = {"vastu.txt","facepack.txt", "gulabihont.txt", "tipsbeauty", "fairness", "hair", "makeupone", "teeth", "tipsthree", "daily", "tipsone", "tipstwo", "tipsfour"};
    String[] sub_title = {"आयुर्वेदिक सौंदर्य टिप्स ",
            "आयुर्वेदिक फेसपैक",
            "गुलाबी होंठो के लिए",
            "ब्यूटी टिप्स",
            "गोरा होने के उपाय",
            "बालो के लिए टिप्स",
            "स्किन केयर टिप्स",
            "\u0938\u095e\u0947\u0926 \u0926\u093e\u0902\u0924 ",
            "चेहरे के लिए टिप्स",
            "डेली ब्यूटी टिप्स",
            "खूबसूरती के लिए टिप्स",
            "प्राकर्तिक ब्यूटी टिप्स",
            "एक्सपर्ट ब्यूटी टिप्स"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_gvan);
        gridView = findViewById(R.id.gridView);
        gridAdapter = new GvanGridViewAdapter(this, R.layout.header_card, getData());
        gridView.setAdapter(gridAdapter);
        SharedPreferences sp = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // Read once here and not refreshed; the ok button that writes false also finishes the
        // activity.
        isFirstRun = sp.getBoolean("isFirstRun", true);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                // Position 0 goes to MainListView with the fixed value 3, the same index this
                // title has in CategoryActivity's list; positions 1 and 2 go to MainActivity, and
                // every later position goes to MainListviewBeauty, both by file name.
                if(position==0) {
                    Intent intent = new Intent(BeautyCategoryActivity.this, MainListView.class);
                    intent.putExtra("position", 3);
                    intent.putExtra("title", sub_title[position]);
                    BeautyCategoryActivity.this.startActivity(intent);
                }
                else if(position==1 || position==2) {
                    Intent intent = new Intent(BeautyCategoryActivity.this, MainActivity.class);
                    intent.putExtra("file_name", file_name[position]);
                    intent.putExtra("title", sub_title[position]);
                    BeautyCategoryActivity.this.startActivity(intent);
                }
                else {
                    Intent intent = new Intent(BeautyCategoryActivity.this, MainListviewBeauty.class);
                    intent.putExtra("file_name", file_name[position]);
                    intent.putExtra("title", sub_title[position]);
                    BeautyCategoryActivity.this.startActivity(intent);
                }
            }
        });
    }

    // Builds the grid items from the image array and the titles
    private ArrayList<ImageItem> getData() {
        final ArrayList<ImageItem> imageItems = new ArrayList<>();
        // pics must not hold more entries than sub_title, since each index i looks up
        // sub_title[i]; for example, a 13-item array uses titles 0 to 12.
        TypedArray pics = getResources().obtainTypedArray(R.array.grid_imageweightgain);
        for (int i = 0; i < pics.length(); i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), pics.getResourceId(i, -1));
            imageItems.add(new ImageItem(bitmap, sub_title[i]));
        }
        // recycle releases the TypedArray once every bitmap is decoded, so it must not be read
        // after this.
        pics.recycle();

        return imageItems;
    }

    // Leaving asks for a rating until the user has said ok to it once.
    @Override
    public void onBackPressed() {
        if (isFirstRun) {
            // The dialog does the leaving itself through finish(); if it is cancelled without
            // pressing a button, the activity simply stays open.
            open();
        } else {
            super.onBackPressed();
        }
    }

    public void open(){
        AlertDialog.Builder alertadd = new AlertDialog.Builder(BeautyCategoryActivity.this);
        alertadd.setTitle("Rate App");
        alertadd.setMessage("If you enjoy using "
                + getResources().getString(R.string.app_name)
                + ", please take a moment to rate it. Thanks for your support!");


        alertadd.setPositiveButton("ok",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // commit writes synchronously, so the flag is stored before finish() ends
                        // the activity.
                        getSharedPreferences("PREFERENCE", MODE_PRIVATE)
                                .edit()
                                .putBoolean("isFirstRun", false)
                                .commit();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // A market: URI built from the running package name points the store at
                        // this app's own page.
                        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                        startActivity(intent);
                        finish();
                    }
                });

        alertadd.setNegativeButton("Remind me later",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Leaves isFirstRun true, so a back press in any later visit shows the
                        // dialog again.
                        finish();
                    }
                });
        alertadd.create().show();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_beauty, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_rate) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Unlike the dialog, which opens this app's own page, this searches the store by
            // publisher name.
            intent.setData(Uri.parse("market://search?q=pub:Placeholder+Studio"));
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
