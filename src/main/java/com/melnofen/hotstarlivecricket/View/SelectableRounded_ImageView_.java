/*
 * Image view adding nothing to AppCompatImageView; its only constructor passes context and
 * attributes through.
 */
package com.melnofen.hotstarlivecricket.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SelectableRounded_ImageView_ extends AppCompatImageView {

    public SelectableRounded_ImageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
