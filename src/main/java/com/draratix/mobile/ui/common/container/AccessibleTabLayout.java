/*
 * A TabLayout whose spoken description names the selected tab and its place among all tabs,
 * reading each tab's label from the first text found down its view's first-child chain.
 */
package com.draratix.mobile.ui.common.container;

import com.google.android.material.tabs.TabLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AccessibleTabLayout extends TabLayout {
    public AccessibleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Returns the view's text, or that of its first child chain, or an empty string.
    public static CharSequence getViewText(View view) {
        if (view == null) return "";

        CharSequence text = null;
        if (TextView.class.isInstance(view)) {
            text = ((TextView) view).getText();
        }
        if (text != null) return text;

        if (ViewGroup.class.isInstance(view)) {
            ViewGroup group = (ViewGroup) view;
            if (group.getChildCount() > 0) {
                return getViewText(group.getChildAt(0));
            }
        }
        return "";
    }

    @Override
    public CharSequence getContentDescription() {
        int count = getTabCount();
        int current = getSelectedTabPosition();
        TabLayout.Tab tab = getTabAt(current);
        // With no tab selected the position is -1 and getTabAt returns null, so the layout's own
        // description is used instead.
        if (tab == null) return super.getContentDescription();
        CharSequence text = getViewText(tab.view);
        // Positions count from 1 when spoken: the third of four tabs, labelled Usage, reads
        // "Selected, Usage button 3 of 4".
        return "Selected, " + text + " button " + (current + 1) + " of " + count;
    }
}
