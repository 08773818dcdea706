/*
 * Tab layout that adds nothing to TabLayout; its only constructor passes context and attributes
 * through.
 */
package com.melnofen.hotstarlivecricket.View;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout_ extends TabLayout {

    public CustomTabLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
