package com.draratix.mobile.ui.common.container;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import g7.e_2;

import t1.g_2;

public class DraratixCollapsingToolbarLayout extends e_2 {
    public DraratixCollapsingToolbarLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        // The same typeface is set for both title states, so the title font does not change while
        // collapsing.
        Typeface typeface = g_2.a(context, 2131296268);
        setCollapsedTitleTypeface(typeface);
        setExpandedTitleTypeface(typeface);
    }
}
