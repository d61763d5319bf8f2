/*
 * Turns a fixed 3×3 table of hex color strings into a flat list of packed color ints and shows
 * each one as a filled oval in a grid. The constructor parses the table once, row by row, and
 * getView paints the oval for a position. When a view is recycled, getView only repaints its
 * existing oval rather than building a new one.
 */
package com.veldalia.englishcalender.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.veldalia.englishcalender.R;

import java.util.ArrayList;
import java.util.List;

public class ColorPicker_Adapter extends BaseAdapter {

    /**
     * Six-digit RGB hex strings without a leading '#'; the constructor walks rows first, so
     * colors[r][c] lands at list position r*3+c (e.g. colors[1][2] becomes position 5).
     */
    public static String[][] colors = {
            {
                    "FFC107", "6A1B9A", "2196F3"
            },
            {
                    "00796B", "0000FF", "FF5722"
            },
            {
                    "607D8B", "4CAF50", "795548"
            }
    };
    int colorGridColumnWidth;
    private Context context;
    private List<Integer> colorList = new ArrayList<>();

    public ColorPicker_Adapter(Context c) {
        context = c;
        Resources resources = context.getResources();
        colorGridColumnWidth = resources
                .getInteger(R.integer.colorGridColumnWidth);

        colorList = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            for (int j = 0; j < colors[i].length; j++) {
                // Color.parseColor needs the leading '#'; a six-digit value parses as a fully
                // opaque color.
                int color = Color.parseColor("#"+colors[i][j]);
                colorList.add(color);
            }
        }
    }

    @Override
    public int getCount() {
        return colorList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView icon;
        // A new view gets a 130×130 oval ShapeDrawable; the recycled branch casts back to that
        // ShapeDrawable and only swaps its paint color.
        if (convertView == null) {
            icon = new ImageView(context);
            ShapeDrawable shape = new ShapeDrawable(new OvalShape());
            shape.setIntrinsicWidth(130);
            shape.setIntrinsicHeight(130);
            shape.getPaint().setColor(colorList.get(position));
            icon.setImageDrawable(shape);
        } else {
            icon = (ImageView) convertView;
            ((ShapeDrawable) icon.getDrawable()).getPaint().setColor(colorList.get(position));
        }
        // The view's id is set to the list position, so the chosen color index can be read back
        // from the view itself.
        icon.setId(position);
        return icon;
    }

}
