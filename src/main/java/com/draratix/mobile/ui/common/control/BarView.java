/*
 * Draws one rounded bar whose height comes from value relative to maxValue, scaled to maxHeight,
 * in a style chosen by type. onMeasure turns that ratio into an AT_MOST height spec with a small
 * minimum. Types 2 and 3 can use a fixed styled height instead. draw picks the shapes: type 1 gets
 * a translucent fill and outline plus a striped gradient filled up to progressValue, types 2 and 3
 * get a faint track with a dashed outline, and all other types get a solid fill. The estimate and
 * gradient paints get their colour and shader only from setEstimateColor, so it must be called
 * before type 1 is drawn.
 */
package com.draratix.mobile.ui.common.control;

import app.base.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import com.draratix.mobile.R;

public class BarView extends View {
   public final Paint fillPaint = new Paint();
   public final Paint estimatePaint;
   public final Paint estimateStrokePaint;
   public final Paint gradientPaint;
   public final Paint strokePaint;
   public final Paint trackPaint;
   public final float fixedHeight;
   public final float cornerRadius;
   public final float density;
   public final float minHeight;
   public final float strokeWidth;
   public float maxHeight;
   public float maxValue;
   public float progressValue;
   public int type;
   public float value;

   public BarView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.strokePaint = new Paint();
      this.trackPaint = new Paint();
      this.gradientPaint = new Paint();
      this.estimatePaint = new Paint();
      this.estimateStrokePaint = new Paint();
      TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.badgeAttrs, 0, 0);

      try {
         // Index 2 is read in whole pixels and defaults to 100.
         this.maxHeight = (float)array.getDimensionPixelSize(2, 100);
         // -1 is a sentinel for no fixed height. onMeasure checks for it for types 2 and 3.
         this.fixedHeight = (float)array.getDimensionPixelSize(0, -1);
      } finally {
         array.recycle();
      }

      this.density = context.getResources().getDisplayMetrics().density;
      this.cornerRadius = 10.0F * this.density;
      this.strokeWidth = 1.0F * this.density;
      this.fillPaint.setColor(context.getResources().getColor(R.color.bar_fill));
      this.strokePaint.setStrokeWidth(3.0F * this.density);
      // Dash lengths are raw pixels, 12 on and 8 off, and are not scaled by density, unlike the
      // stroke width.
      this.strokePaint.setPathEffect(new DashPathEffect(new float[]{12.0F, 8.0F}, 0.0F));
      this.strokePaint.setAntiAlias(true);
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.strokePaint.setColor(context.getResources().getColor(R.color.bar_dashed_outline));
      // Colour 0 is black at zero alpha. setAlpha then raises alpha to 8 of 255, which leaves a
      // very faint black track.
      this.trackPaint.setColor(0);
      this.trackPaint.setAlpha(8);
      // Bars never measure shorter than 3dp, so a value of 0 still shows a sliver.
      this.minHeight = 3.0F * context.getResources().getDisplayMetrics().density;
   }

   private int getExpectedHeight() {
      // Divides before multiplying. For example, maxHeight 450, maxValue 8 and value 6 give 337.5,
      // truncated to 337. With maxValue 0 and a positive value the result is infinity, which the
      // int cast turns into Integer.MAX_VALUE.
      return (int)(this.maxHeight / this.maxValue * this.value);
   }

   // type 1 is an estimate, types 2 and 3 are dashed outlines
   private Paint getPaintForType() {
      int type = this.type;
      if (type != 1) {
         // Any type other than 1, 2 or 3, including the default 0, uses the solid fill paint.
         return type != 2 && type != 3 ? this.fillPaint : this.strokePaint;
      } else {
         return this.gradientPaint;
      }
   }

   @Override
   public final void draw(Canvas canvas) {
      super.draw(canvas);
      RectF bounds = new RectF(0.0F, 0.0F, (float)this.getMeasuredWidth(), (float)this.getMeasuredHeight());
      float halfStroke = this.strokeWidth / 2.0F;
      int type = this.type;
      float radius = this.cornerRadius;
      if (type == 1) {
         canvas.drawRoundRect(bounds, radius, radius, this.estimatePaint);
         // Inset by half the stroke width so the 1dp stroke falls fully inside the view's bounds.
         canvas.drawRect(new RectF(halfStroke, halfStroke, (float)this.getMeasuredWidth() - halfStroke, (float)this.getMeasuredHeight() - halfStroke), this.estimateStrokePaint);
         float progress = this.progressValue;
         float value = this.value;
         Paint gradient = this.gradientPaint;
         // Progress at or above value fills the whole bar.
         if (progress >= value) {
            canvas.drawRoundRect(bounds, radius, radius, gradient);
         } else if (progress > 0.0F) {
            // fill the bar from the bottom up to the progress level
            float level = (1.0F - progress / value) * (float)this.getMeasuredHeight();
            // Clamped between one radius and height minus one radius so the corner arcs below
            // still fit. With radius 30 and height 200, a level of 2 becomes 30 and a level of 190
            // becomes 170.
            float top = Math.min(Math.max(level, radius), (float)this.getMeasuredHeight() - radius);
            Path path = new Path();
            path.moveTo(0.0F, top);
            path.lineTo((float)this.getMeasuredWidth(), top);
            // arcTo first draws a line to each arc's start, so the path runs down the right side,
            // around the bottom-right corner from 0 to 90 degrees, across the bottom, then around
            // the bottom-left corner from 90 to 180 degrees.
            path.arcTo(new RectF((float)this.getMeasuredWidth() - radius * 2.0F, (float)this.getMeasuredHeight() - radius * 2.0F, (float)this.getMeasuredWidth(), (float)this.getMeasuredHeight()), 0.0F, 90.0F);
            path.arcTo(new RectF(0.0F, (float)this.getMeasuredHeight() - radius * 2.0F, 2.0F * radius, (float)this.getMeasuredHeight()), 90.0F, 90.0F);
            path.close();
            canvas.drawPath(path, gradient);
         }
      } else if (type != 3 && type != 2) {
         // Other types reach getPaintForType's fill paint here.
         canvas.drawRoundRect(bounds, radius, radius, this.getPaintForType());
      } else {
         canvas.drawRoundRect(bounds, radius, radius, this.trackPaint);
         // Inset by half the stroke so the dashed outline stays inside the track.
         canvas.drawRoundRect(new RectF(halfStroke, halfStroke, (float)this.getMeasuredWidth() - halfStroke, (float)this.getMeasuredHeight() - halfStroke), radius, radius, this.getPaintForType());
      }

   }

   public float getMaxHeight() {
      return this.maxHeight;
   }

   public float getMaxValue() {
      return this.maxValue;
   }

   public float getProgressValue() {
      return this.progressValue;
   }

   public int getType() {
      return this.type;
   }

   public float getValue() {
      return this.value;
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the value-derived height acts as an upper
      // bound.
      int expectedSpec = MeasureSpec.makeMeasureSpec(this.getExpectedHeight(), Integer.MIN_VALUE);
      // Heights below 3dp are raised to minHeight.
      if ((float)this.getExpectedHeight() < this.minHeight) {
         expectedSpec = MeasureSpec.makeMeasureSpec((int)this.minHeight, Integer.MIN_VALUE);
      }

      int type = this.type;
      if (type != 2 && type != 3) {
         heightMeasureSpec = expectedSpec;
      } else {
         float fixedHeight = this.fixedHeight;
         // Types 2 and 3 with no fixed height keep the parent's height spec unchanged.
         if (fixedHeight != -1.0F) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)fixedHeight, Integer.MIN_VALUE);
         }
      }

      this.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
      // super.onMeasure replaces the dimension set on the line above. For AT_MOST and EXACTLY
      // specs it takes the spec size, so the height chosen above is what stands.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   public void setEstimateColor(int color) {
      float density = this.density;
      // Over a 6dp diagonal the first 59% is the colour and the last 40% is transparent, repeated,
      // which gives diagonal stripes.
      LinearGradient gradient = new LinearGradient(0.0F, 0.0F, density * 6.0F, density * 6.0F, new int[]{color, color, 0, 0}, new float[]{0.0F, 0.59F, 0.6F, 1.0F}, Shader.TileMode.REPEAT);
      this.gradientPaint.setShader(gradient);
      Paint paint = this.estimatePaint;
      paint.setColor(color);
      // Alpha 51 of 255, about 20% opacity, for both the fill and the outline.
      paint.setAlpha(51);
      paint = this.estimateStrokePaint;
      paint.setColor(color);
      paint.setAlpha(51);
      // The corner effect rounds the rectangle that draw strokes with drawRect for type 1.
      paint.setPathEffect(new CornerPathEffect(this.cornerRadius));
      paint.setStrokeWidth(this.strokeWidth);
      paint.setStyle(Paint.Style.STROKE);
   }

   public void setMaxHeight(float maxHeight) {
      this.maxHeight = maxHeight;
   }

   public void setMaxValue(float maxValue) {
      this.maxValue = maxValue;
   }

   public void setProgressValue(float progressValue) {
      this.progressValue = progressValue;
      // Only value and progress changes request layout and a redraw. setMaxValue, setMaxHeight and
      // setType do not, so they should be set before setValue or followed by a layout request.
      this.requestLayout();
      this.postInvalidate();
   }

   public void setType(int type) {
      this.type = type;
   }

   public void setValue(float value) {
      this.value = value;
      this.requestLayout();
      this.postInvalidate();
   }
}
