/*
 * RecyclerView adding no behavior; its only constructor passes context and XML attributes to the
 * superclass.
 */
package com.melnofen.hotstarlivecricket.View.recyclerviewpager_;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewPager_ extends RecyclerView {

    public RecyclerViewPager_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
