/*
 * Shows a three-cell picture grid and opens the text screen for the tapped cell. onCreate builds
 * the cells with getData, which decodes each image of the grid_image array and pairs it with the
 * title at the same index. A tap then sends MainActivity the file name and title at that position.
 * The weight gain and weight loss screens reuse this whole flow by replacing the three fields in
 * their constructors, which run before onCreate reads them.
 */
package com.syrevel.Ayurveda;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Nested grid of Ayurvedic knowledge. A tap opens MainActivity with that cell's file and title.
 * WeightGainCategoryActivity and WeightlossCategoryActivity are the same grid with their own
 * titles, files and images.
 */
public class GvanCategoryActivity extends AppCompatActivity {
    private GridView gridView;
    private GvanGridViewAdapter gridAdapter;

    /**
     * file_name, sub_title and the images of grid_image are parallel arrays indexed by grid
     * position, so a tap on position 2 sends "yoga.txt" with the third title.
     */
    String[] file_name = {"dincharya.txt", "ritucharya.txt", "yoga.txt"};
    String[] sub_title = {"दिनचर्या", "ऋतुचर्या", "योग और प्राणायाम"};
    int grid_image = R.array.grid_imagegvan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_gvan);
        gridView = findViewById(R.id.gridView);
        gridAdapter = new GvanGridViewAdapter(this, R.layout.header_card, getData());
        gridView.setAdapter(gridAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                Intent intent = new Intent(GvanCategoryActivity.this, MainActivity.class);
                intent.putExtra("file_name", file_name[position]);
                intent.putExtra("title", sub_title[position]);
                startActivity(intent);
            }
        });
    }

    // Builds the grid items from the image array and the titles
    private ArrayList<ImageItem> getData() {
        final ArrayList<ImageItem> imageItems = new ArrayList<>();
        TypedArray pics = getResources().obtainTypedArray(grid_image);
        // The loop runs over the number of images, so sub_title needs at least that many entries
        // or the lookup below throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pics.length(); i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), pics.getResourceId(i, -1));
            imageItems.add(new ImageItem(bitmap, sub_title[i]));
        }
        // The TypedArray is released only after every resource ID has been read, and is not
        // touched after this.
        pics.recycle();
        return imageItems;
    }
}
