/*
 * Lays out a horizontal row of bar views, one per data item, and scales every bar against the
 * largest value in the list. setBarData rebuilds the children and gives each item the shared bar
 * height and maximum. It then reapplies any stored accessibility provider so that the new children
 * get descriptions. A click on any bar reaches onClick, which marks that child selected, clears
 * the others and notifies the selection listener. setSelection marks children the same way but
 * notifies no one.
 */
package com.draratix.mobile.ui.common.control;

import app.base.StyleableAttrs;

import app.model.BarItemData;
import bars.BarItemView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BarGraphView extends LinearLayout implements View.OnClickListener {
   public SelectionListener selectionListener;
   public AccessibilityProvider accessibilityProvider;
   /**
    * -1 means no bar is selected. onClick overwrites it with the clicked child's index, and
    * setSelection stores whatever it is given, even an index past the last child.
    */
   public int selectedIndex = -1;
   public int barHeight = 450;

   public BarGraphView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.setOrientation(HORIZONTAL);
      TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.dividerAttrs);

      try {
         // Index 1 of the styled array is read as a pixel dimension, defaulting to 500. The
         // constructor always runs this, so the field's initial 450 never survives construction.
         this.barHeight = (int)array.getDimension(1, 500.0F);
         // Each bar gets weight 1.0, so with the default sum of 3, three bars fill the row and
         // fewer bars leave empty space at the end.
         this.setWeightSum(array.getInt(0, 3));
      } finally {
         array.recycle();
      }

   }

   public int getSelection() {
      return this.selectedIndex;
   }

   @Override
   public final void onClick(View view) {
      for(int index = 0; index < this.getChildCount(); ++index) {
         View child = this.getChildAt(index);
         // Children are matched by reference, so only the clicked view itself becomes selected.
         if (view == child) {
            view.setSelected(true);
            this.selectedIndex = index;
            SelectionListener listener = this.selectionListener;
            if (listener != null) {
               listener.onSelected(index);
            }
         } else {
            child.setSelected(false);
         }
      }

   }

   public void setAccessibilityProvider(AccessibilityProvider provider) {
      // A null provider is ignored and the old one is kept, so the call from setBarData does
      // nothing until a provider has been set.
      if (provider != null) {
         this.accessibilityProvider = provider;

         for(int index = 0; index < this.getChildCount(); ++index) {
            // Every child must be a BarItemView, as setBarData creates them, or this cast fails.
            BarItemData data = ((BarItemView)this.getChildAt(index)).getData();
            data.contentDescription = provider.getDescription(this.getContext(), index);
            data.update(183);
         }

      }
   }

   public void setBarData(List<BarItemData> items) {
      // Old bars are removed before the null check, so passing null clears the graph.
      this.removeAllViews();
      if (items != null) {
         ArrayList views = new ArrayList();
         // Stays 0 when no value is above zero, and every item then gets a maxValue of 0.
         int maxValue = 0;
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            BarItemData item = (BarItemData)iterator.next();
            BarItemView view = new BarItemView(this.getContext());
            item.maxHeight = this.barHeight;
            view.setData(item);
            // Zero width with weight 1 splits the row's width equally among the bars.
            view.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F));
            view.setOnClickListener(this);
            this.addView(view);
            float value = item.value;
            if (value > (float)maxValue) {
               // Rounded up to int, so values 7.9 and 7.2 give a maxValue of 8 and no bar scales
               // past full height.
               maxValue = (int)Math.ceil(value);
            }

            views.add(view);
         }

         // every bar is scaled against the largest value
         iterator = items.iterator();

         while(iterator.hasNext()) {
            BarItemData item = (BarItemData)iterator.next();
            // The maximum is only known after the first pass, so a second pass is needed to hand
            // it to every item.
            item.maxValue = maxValue;
            item.update(516);
         }

         // Runs after the new children exist, so descriptions are written onto the new bars' data.
         this.setAccessibilityProvider(this.accessibilityProvider);
         this.requestLayout();
      }
   }

   public void setOnSelectionChangedListener(SelectionListener listener) {
      this.selectionListener = listener;
   }

   public void setSelection(int selection) {
      this.selectedIndex = selection;
      int index = 0;

      for(int count = this.getChildCount(); index < count; ++index) {
         this.getChildAt(index).setSelected(index == selection);
      }

   }

   public interface AccessibilityProvider {
      String getDescription(Context context, int index);
   }

   public interface SelectionListener {
      void onSelected(int index);
   }
}
