/*
 * Seek bar that draws its own track and thumb and never calls the base class's draw.
 * setProgressDrawable pulls the background and progress layers out of a layered drawable.
 * onSizeChanged derives track width and thumb radius from the size minus padding and places both
 * layers. draw paints the two layers and then a white, shadowed circle whose x position follows
 * progress.
 */
package com.draratix.mobile.ui.common.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

public class GradientSeekBar extends AppCompatSeekBar {
   public Drawable backgroundDrawable;
   public Drawable progressDrawable;
   public final Paint thumbPaint = new Paint();
   public int thumbRadius;
   public int trackWidth;

   public GradientSeekBar(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.thumbPaint.setColor(-1);
      // A software layer is used so that the shadow set on thumbPaint is rendered.
      this.setLayerType(View.LAYER_TYPE_SOFTWARE, this.thumbPaint);
      // The shadow has a 4px blur and is offset 2px downward.
      this.thumbPaint.setShadowLayer(4.0F, 0.0F, 2.0F, 1711276032);
   }

   // centres both layers vertically inside the padded area
   public final void layoutDrawables() {
      Drawable drawable = this.backgroundDrawable;
      int left;
      if (drawable != null) {
         left = this.getPaddingStart();
         // The top is the centre minus half the intrinsic height, shifted by paddingTop minus
         // paddingBottom. For example, height 48, intrinsic height 4, paddingTop 8 and
         // paddingBottom 4 give 22 + 4 = 26.
         int top = this.getHeight() / 2 - this.backgroundDrawable.getIntrinsicHeight() / 2;
         int paddingTop = this.getPaddingTop();
         int paddingBottom = this.getPaddingBottom();
         int width = this.getWidth();
         int paddingEnd = this.getPaddingEnd();
         int centerY = this.getHeight() / 2;
         int halfHeight = this.backgroundDrawable.getIntrinsicHeight() / 2;
         int bottomPaddingTop = this.getPaddingTop();
         // With those numbers the bottom is 24 + 2 + 8 - 4 = 30, so the layer keeps its intrinsic
         // height of 4. Horizontally it spans the padded width.
         drawable.setBounds(left, top + paddingTop - paddingBottom, width - paddingEnd, centerY + halfHeight + bottomPaddingTop - this.getPaddingBottom());
      }

      drawable = this.progressDrawable;
      if (drawable != null) {
         left = this.getPaddingStart();
         int top = this.getHeight() / 2 - this.progressDrawable.getIntrinsicHeight() / 2;
         int paddingTop = this.getPaddingTop();
         int paddingBottom = this.getPaddingBottom();
         int width = this.getWidth();
         int paddingEnd = this.getPaddingEnd();
         int centerY = this.getHeight() / 2;
         int halfHeight = this.progressDrawable.getIntrinsicHeight() / 2;
         paddingTop = this.getPaddingTop();
         // This uses the same placement as the background layer, so the two layers line up.
         drawable.setBounds(left, top + paddingTop - paddingBottom, width - paddingEnd, centerY + halfHeight + paddingTop - this.getPaddingBottom());
      }

   }

   @Override
   public final void draw(Canvas canvas) {
      // For example, progress 30 of max 100 gives 0.3. With a track width of 200 and paddingStart
      // 16, the thumb centre is at 16 + 60 = 76.
      float fraction = (float)this.getProgress() / (float)this.getMax();
      float thumbX = (float)this.getPaddingStart();
      Drawable drawable = this.backgroundDrawable;
      if (drawable != null) {
         drawable.draw(canvas);
      }

      drawable = this.progressDrawable;
      if (drawable != null) {
         drawable.draw(canvas);
      }

      thumbX = thumbX + fraction * (float)this.trackWidth;
      int height = this.getHeight();
      int paddingTop = this.getPaddingTop();
      int paddingBottom = this.getPaddingBottom();
      int radius = this.thumbRadius;
      // The thumb's centre gets the same vertical shift as the layers, so it sits on the track.
      canvas.drawCircle(thumbX, (float)(height / 2 + paddingTop - paddingBottom), (float)radius, this.thumbPaint);
   }

   @Override
   public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      this.trackWidth = width - this.getPaddingStart() - this.getPaddingEnd();
      // The radius is half the padded height. For example, height 48 with 8px padding at top and
      // bottom gives 16.
      this.thumbRadius = (height - this.getPaddingTop() - this.getPaddingBottom()) / 2;
      this.layoutDrawables();
   }

   @Override
   public void setProgressDrawable(Drawable drawable) {
      super.setProgressDrawable(drawable);
      // Both layers are cleared first, so a drawable that is not a LayerDrawable leaves nothing to
      // draw.
      this.backgroundDrawable = null;
      this.progressDrawable = null;
      if (this.getProgressDrawable() instanceof LayerDrawable) {
         LayerDrawable layers = (LayerDrawable)this.getProgressDrawable();
         this.backgroundDrawable = layers.findDrawableByLayerId(android.R.id.background);
         this.progressDrawable = layers.findDrawableByLayerId(android.R.id.progress);
         // Before the first layout, width and height are 0. onSizeChanged places the layers again
         // once the view has a size.
         this.layoutDrawables();
      }

      this.postInvalidate();
   }
}
