/*
 * Horizontal segmented control where each TextView child is a segment and a pill-shaped indicator
 * slides behind the selected one. Touches and accessibility clicks go through animateToIndex,
 * which sets pendingIndex, swaps text appearances and restarts the animation. onDraw then advances
 * animationProgress by elapsed wall-clock milliseconds and moves indicatorRect along an
 * ease-in-out curve. It reposts itself until progress reaches animationDuration, then commits
 * pendingIndex to selectedIndex and notifies the listener. onSizeChanged sets segment widths and
 * the indicator's starting rectangle, and setSelectedIndex jumps there without animating or
 * notifying.
 */
package com.draratix.mobile.ui.common.control;

import app.base.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draratix.mobile.DraratixMobileApplication;

import com.draratix.mobile.R;
import java.util.ArrayList;
import java.util.Iterator;

import app.service.StringResolver;

public class DraratixSegmentedControl extends LinearLayout {
   public final Paint backgroundPaint = new Paint();
   public final Paint outlinePaint = new Paint();
   public final RectF indicatorRect = new RectF();
   /**
    * Raw pixels kept between the indicator and its segment's edges. It is not scaled by density.
    */
   public final float inset = 2.0F;
   public final ArrayList<TextView> textViews = new ArrayList<>();
   public AccessibilityManager accessibilityManager;
   public final float animationDuration;
   public float animationProgress;
   public long animationStartTime;
   public final float density;
   public final AccelerateDecelerateInterpolator interpolator;
   /**
    * Non-null only while an animation toward that segment is in progress or waiting to commit.
    */
   public Integer pendingIndex;
   public int segmentCount;
   public float segmentWidth;
   public Integer selectedIndex;
   public SegmentSelectionListener selectionListener;
   public StringResolver stringProvider;
   public final int selectedTextAppearance;
   public final int unselectedTextAppearance;

   public DraratixSegmentedControl(Context context, AttributeSet attrs) {
      super(context, attrs);
      if (!this.isInEditMode()) {
         // These services are looked up only outside edit mode, so they stay null in the layout
         // editor.
         this.accessibilityManager = (AccessibilityManager)context.getSystemService("accessibility");
         this.stringProvider = DraratixMobileApplication.serviceFactory.getStringResolver();
      }

      this.density = context.getResources().getDisplayMetrics().density;
      this.interpolator = new AccelerateDecelerateInterpolator();
      TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.buttonAttrs, 0, 0);
      int backgroundColor = array.getColor(4, -1);
      int outlineColor = array.getColor(5, -2565928);
      // Index 1 gives the initial selection. onSizeChanged later clamps it to the existing
      // segments.
      this.selectedIndex = array.getInteger(1, 0);
      // Measured in milliseconds, since onDraw adds elapsed milliseconds to the progress.
      this.animationDuration = array.getFloat(0, 200.0F);
      this.unselectedTextAppearance = array.getResourceId(2, 0);
      this.selectedTextAppearance = array.getResourceId(3, 0);
      array.recycle();
      // Progress equal to the duration is the idle state, and a new animation can only start from
      // it.
      this.animationProgress = this.animationDuration;
      this.backgroundPaint.setAntiAlias(true);
      this.backgroundPaint.setColor(backgroundColor);
      this.setLayerType(View.LAYER_TYPE_SOFTWARE, this.backgroundPaint);
      this.outlinePaint.setAntiAlias(true);
      this.outlinePaint.setStyle(Paint.Style.STROKE);
      this.outlinePaint.setStrokeCap(Paint.Cap.ROUND);
      this.outlinePaint.setStrokeWidth(2.0F);
      this.outlinePaint.setColor(outlineColor);
      // Both calls choose a software layer. The later one makes outlinePaint the layer's paint.
      this.setLayerType(View.LAYER_TYPE_SOFTWARE, this.outlinePaint);
      this.setFocusable(true);
      this.setFocusableInTouchMode(true);
      this.setClickable(true);
   }

   /**
    * Prefers a TextView's content description over its text. For any other group it recurses into
    * the first child only, and it falls back to an empty string. A layout whose first child is a
    * TextView showing Week yields Week.
    */
   public static CharSequence getTextOf(View view) {
      if (view == null) {
         return "";
      } else {
         CharSequence text;
         if (TextView.class.isInstance(view)) {
            TextView textView = (TextView)view;
            if (textView.getContentDescription() != null) {
               text = textView.getContentDescription();
            } else {
               text = textView.getText();
            }
         } else {
            text = null;
         }

         if (text != null) {
            return text;
         } else {
            if (ViewGroup.class.isInstance(view)) {
               ViewGroup group = (ViewGroup)view;
               if (group.getChildCount() > 0) {
                  return getTextOf(group.getChildAt(0));
               }
            }

            return "";
         }
      }
   }

   public final void animateToIndex(int index) {
      // ignored while a previous animation is still running
      if (index != this.selectedIndex && !(this.animationProgress < this.animationDuration)) {
         this.pendingIndex = index;
         // Uses the child index to look up textViews, which matches only while every child is a
         // TextView.
         TextView textView = this.textViews.get(index);
         if (textView != null) {
            textView.setTextAppearance(this.selectedTextAppearance);
         }

         textView = this.textViews.get(this.selectedIndex);
         if (textView != null) {
            textView.setTextAppearance(this.unselectedTextAppearance);
         }

         // Resetting to zero starts the run that onDraw advances. Its clock begins on the next
         // frame.
         this.animationProgress = 0.0F;
         StringBuilder builder = new StringBuilder();
         builder.append("Selection changed to ");
         builder.append(getTextOf(this.getChildAt(index)));
         this.announceForAccessibility(builder.toString());
         this.postInvalidate();
      }

   }

   @Override
   public final void addView(View view, int index, ViewGroup.LayoutParams params) {
      // Only TextViews become segments. Other children are added but never counted.
      if (view instanceof TextView) {
         TextView textView = (TextView)view;
         this.textViews.add(textView);
         ++this.segmentCount;
      }

      super.addView(view, index, params);
   }

   @Override
   public CharSequence getContentDescription() {
      StringBuilder builder = new StringBuilder();

      // Builds one phrase per segment, in child order, marking the selected one with a different
      // string.
      for(int index = 0; index < this.segmentCount; ++index) {
         if (this.getSelectedIndex().intValue() == index) {
            StringResolver resolver = this.stringProvider;
            builder.append(resolver.resolve(R.string.segment_selected_description, getTextOf(this.getChildAt(index))));
         } else {
            StringResolver resolver = this.stringProvider;
            builder.append(resolver.resolve(R.string.segment_unselected_description, getTextOf(this.getChildAt(index))));
         }
      }

      // The builder is returned as the CharSequence itself.
      return builder;
   }

   public Integer getSelectedIndex() {
      return this.selectedIndex;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      long startTime = this.animationStartTime;
      // On the first frame of a run the clock starts now, so elapsed is 0.
      if (startTime == 0L) {
         this.animationStartTime = System.currentTimeMillis();
      }

      int elapsed = (int)(System.currentTimeMillis() - this.animationStartTime);
      float progress = this.animationProgress;
      float duration = this.animationDuration;
      RectF rect = this.indicatorRect;
      // slide the indicator from the selected segment toward the pending one
      if (progress < duration && this.pendingIndex != null) {
         // Progress is capped at the duration. For example, with a duration of 200, progress 0 and
         // a 16ms frame, progress becomes 16 and the fraction 0.08.
         duration = Math.min(duration, progress + (float)elapsed);
         this.animationProgress = duration;
         float fraction = duration / this.animationDuration;
         int pending = this.pendingIndex;
         int selected = this.selectedIndex;
         float width = this.segmentWidth;
         // For example, selected 0, pending 2 and width 100 give a distance of 200. At fraction
         // 0.5 the interpolator returns 0.5, so left is 100.
         float distance = (float)(pending - selected) * width;
         float start = (float)this.selectedIndex.intValue();
         float left = distance * this.interpolator.getInterpolation(fraction) + start * width;
         float inset = this.inset;
         // Only the horizontal edges move. Top and bottom stay as onSizeChanged set them.
         rect.left = left + inset;
         rect.right = left + this.segmentWidth - inset;
      }

      // A corner radius of half the view's height draws a pill shape. The fill and outline share
      // the same rectangle.
      canvas.drawRoundRect(rect, (float)this.getMeasuredHeight() / 2.0F, (float)this.getMeasuredHeight() / 2.0F, this.backgroundPaint);
      canvas.drawRoundRect(rect, (float)this.getMeasuredHeight() / 2.0F, (float)this.getMeasuredHeight() / 2.0F, this.outlinePaint);
      if (this.animationProgress < this.animationDuration) {
         this.postInvalidate();
         // The start time moves to this frame so that the next frame adds only the time since now.
         this.animationStartTime = System.currentTimeMillis();
      } else {
         Integer pending = this.pendingIndex;
         if (pending != null) {
            this.selectedIndex = pending;
            this.pendingIndex = null;
         }

         SegmentSelectionListener listener = this.selectionListener;
         if (listener != null && pending != null) {
            // Fires once, when a pending selection is committed.
            listener.onSegmentSelected(this.selectedIndex);
         }

         // Zero tells the next onDraw to start its clock afresh.
         this.animationStartTime = 0L;
      }

   }

   @Override
   public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      // Clamps the selection into 0 to segmentCount - 1. With no segments it becomes 0.
      this.selectedIndex = Math.max(0, Math.min(this.selectedIndex, this.segmentCount - 1));
      Iterator<TextView> iterator = this.textViews.iterator();

      while(iterator.hasNext()) {
         TextView textView = iterator.next();
         ArrayList<TextView> textViews = this.textViews;
         int appearance;
         if (textView == textViews.get(this.selectedIndex)) {
            appearance = this.selectedTextAppearance;
         } else {
            appearance = this.unselectedTextAppearance;
         }

         textView.setTextAppearance(appearance);
      }

      // For example, width 300 and 3 segments give 100 each. With selection 1 and an inset of 2,
      // the indicator spans x 102 to 198.
      this.segmentWidth = (float)width / (float)this.segmentCount;
      RectF rect = this.indicatorRect;
      float selected = (float)this.selectedIndex.intValue();
      float segmentWidth = this.segmentWidth;
      float inset = this.inset;
      rect.set(selected * segmentWidth + inset, inset, selected * segmentWidth + segmentWidth - inset, (float)height - inset);
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_UP) {
         // The touch x maps to the segment under it, bounded by the first and the last segment.
         this.animateToIndex(Math.max(0, Math.min((int)Math.floor(event.getX() * this.segmentCount / this.getWidth()), this.segmentCount - 1)));
         super.performClick();
      }

      // Consumes every touch so that the matching ACTION_UP arrives here.
      return true;
   }

   @Override
   public final void sendAccessibilityEvent(int eventType) {
      // When accessibility is disabled, no event is forwarded at all.
      if (this.accessibilityManager.isEnabled()) {
         // a click moves to the next segment, wrapping around to the first
         if (eventType == 1) {
            int current = this.getSelectedIndex();
            // For example, with 3 segments, current index 2 wraps to 0 and index 0 moves to 1.
            this.animateToIndex(current == this.segmentCount - 1 ? 0 : current + 1);
         } else {
            super.sendAccessibilityEvent(eventType);
         }
      }

   }

   public void setOnSegmentedControlSelectionListener(SegmentSelectionListener listener) {
      this.selectionListener = listener;
   }

   public void setSelectedIndex(int index) {
      this.selectedIndex = index;
      this.pendingIndex = null;
      // Marking progress as complete cancels any animation, so onDraw neither moves the indicator
      // nor notifies.
      this.animationProgress = this.animationDuration;
      if (this.segmentCount > 0 && this.getWidth() > 0) {
         // Reuses onSizeChanged at the current size to refresh text appearances and the indicator
         // rectangle. This is skipped before the first layout, when width is 0, and onSizeChanged
         // applies the selection later.
         this.onSizeChanged(this.getWidth(), this.getHeight(), this.getWidth(), this.getHeight());
         this.postInvalidate();
      }
   }

   public interface SegmentSelectionListener {
      void onSegmentSelected(int index);
   }
}
