/*
 * Adds nothing to GridViewAdapter; the grid screens pass it the header_card cell layout.
 */
package com.syrevel.Ayurveda;

import android.content.Context;

import java.util.ArrayList;

/**
 * Adapter of the Beauty grid and the nested grids, whose cells use header_card.
 */
public class GvanGridViewAdapter extends GridViewAdapter {
    public GvanGridViewAdapter(Context context, int layoutResourceId, ArrayList<ImageItem> data) {
        super(context, layoutResourceId, data);
    }
}
