/*
 * Collapsing toolbar that loads the app's brand font resource once at construction and applies it
 * to the title in both its collapsed and expanded states, passing 0 as the default style
 * attribute.
 */
package com.draratix.mobile.ui.common.container;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.draratix.mobile.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class DraratixCollapsingToolbarLayout extends CollapsingToolbarLayout {
    public DraratixCollapsingToolbarLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        Typeface typeface = ResourcesCompat.getFont(context, R.font.brand_font);
        setCollapsedTitleTypeface(typeface);
        setExpandedTitleTypeface(typeface);
    }
}
