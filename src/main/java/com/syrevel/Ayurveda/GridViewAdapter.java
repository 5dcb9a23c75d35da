/*
 * Binds ImageItem objects to grid cells. Each call sets one cell's bitmap and title from the item
 * at its position. The cell is inflated from the layout given to the constructor, or is a view the
 * grid hands back for reuse.
 */
package com.syrevel.Ayurveda;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Fills each grid cell from its ImageItem. The item layout must hold an ImageView @id/image and a
 * TextView @id/text.
 */
public class GridViewAdapter extends ArrayAdapter<ImageItem> {
    private int layoutResourceId;

    public GridViewAdapter(Context context, int layoutResourceId, ArrayList<ImageItem> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view keeps its old content, so the image and text are always set again below.
        // Inflating with attachToRoot false leaves adding the cell to the grid itself.
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        ImageItem item = getItem(position);
        ((ImageView) row.findViewById(R.id.image)).setImageBitmap(item.getImage());
        ((TextView) row.findViewById(R.id.text)).setText(item.getTitle());
        return row;
    }
}
