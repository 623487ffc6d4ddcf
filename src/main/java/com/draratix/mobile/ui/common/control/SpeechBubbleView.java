/*
 * Frame layout that paints a white, shadowed bubble behind its children. The bubble is either a
 * plain rectangle or a rounded body with a triangular pointer rising from the top edge. position
 * is the pointer's horizontal fraction of the width and is read from a styled attribute.
 * setPosition and onSizeChanged rebuild the path, and draw paints the shape before super.draw puts
 * the children on top.
 */
package com.draratix.mobile.ui.common.control;

import app.base.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class SpeechBubbleView extends FrameLayout {
   public final int arrowHalfWidth;
   public final int arrowHeight;
   public Path bubblePath;
   public final Paint bubblePaint = new Paint();
   public final float density;
   public final int inset;
   public double position;

   public SpeechBubbleView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // A software layer is used so that the paint's shadow is rendered.
      this.setLayerType(View.LAYER_TYPE_SOFTWARE, this.bubblePaint);
      this.density = context.getResources().getDisplayMetrics().density;
      this.arrowHeight = (int)(8.0F * this.density);
      // The half width equals the height, so the pointer is 16dp wide and 8dp tall.
      this.arrowHalfWidth = this.arrowHeight;
      this.inset = (int)(2.0F * this.density);
      // FrameLayout skips drawing by default, so draw would not paint the bubble without this.
      this.setWillNotDraw(false);
      TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.spinnerAttrs, 0, 0);

      try {
         // Runs before the view has a size, so this first path uses width 0 and is rebuilt in
         // onSizeChanged.
         this.setPosition(array.getFloat(0, -1.0F));
      } finally {
         array.recycle();
      }

      this.bubblePaint.setShadowLayer(this.density * 1.5F, 0.0F, 0.0F, -2565928);
      this.bubblePaint.setColor(-1);
   }

   // rounded body with an arrow on top at the given fraction of the width
   public final void updatePath() {
      int paddingTop = this.getPaddingTop();
      int arrowHeight = this.arrowHeight;
      // The body starts below the top padding plus the pointer's height, which leaves room for the
      // pointer.
      int top = paddingTop + arrowHeight;
      // For example, width 300 and position 0.25 put the pointer's tip at x 75.
      int arrowX = (int)(this.getWidth() * this.position);
      this.bubblePath = new Path();
      RectF rect = new RectF((float)this.inset, (float)top, (float)(this.getWidth() - this.inset), (float)(this.getHeight() - this.inset));
      this.bubblePath.addRoundRect(rect, 10.0F * this.density, 10.0F * this.density, Path.Direction.CW);
      this.bubblePath.moveTo((float)(arrowX - this.arrowHalfWidth), (float)top);
      // The tip sits 1dp below the inset from the view's top.
      this.bubblePath.lineTo((float)arrowX, (float)this.inset + 1.0F * this.density);
      this.bubblePath.lineTo((float)(arrowX + this.arrowHalfWidth), (float)top);
      this.bubblePath.close();
   }

   @Override
   public final void draw(Canvas canvas) {
      // a position of -1 means no arrow
      if (this.position == -1.0D) {
         // This is an exact double comparison, so only -1 itself selects the plain rectangle.
         canvas.drawRect((float)this.inset, (float)this.inset, (float)(this.getWidth() - this.inset), (float)(this.getHeight() - this.inset), this.bubblePaint);
      } else {
         canvas.drawPath(this.bubblePath, this.bubblePaint);
      }

      // Drawing the bubble first keeps the children above it.
      super.draw(canvas);
   }

   @Override
   public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      this.updatePath();
   }

   public void setPosition(double position) {
      this.position = position;
      this.updatePath();
      this.postInvalidate();
   }
}
