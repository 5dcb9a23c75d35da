/*
 * Holds a decoded bitmap and its title, set once in the constructor and only read back through the
 * getters the adapter calls.
 */
package com.syrevel.Ayurveda;

import android.graphics.Bitmap;

/**
 * One grid cell: its image and its title.
 */
public class ImageItem {
    private Bitmap image;
    private String title;

    public ImageItem(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
