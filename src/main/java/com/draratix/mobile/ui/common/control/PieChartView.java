/*
 * Draws a donut chart. setData sums the positive slice values into total. buildPaths turns each
 * slice into a wedge whose sweep is its share of 360 degrees, shortened to leave gaps between
 * slices. draw fills the wedges in their colours, then covers the centre with a ringPaint disc and
 * a smaller holePaint disc, leaving a thin band. Height is measured from the width spec and every
 * path uses the width as its diameter, so paths are rebuilt whenever the data or the size changes.
 */
package com.draratix.mobile.ui.common.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PieChartView extends View {
   public final Paint fillPaint = new Paint();
   public final Paint holePaint;
   public final Paint ringPaint;
   public final float density;
   public List<Slice> slices = new ArrayList<>();
   public Path holePath = new Path();
   public Path ringPath;
   public float total;

   public PieChartView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.holePaint = new Paint();
      this.ringPaint = new Paint();
      this.ringPath = new Path();
      this.density = context.getResources().getDisplayMetrics().density;
      this.fillPaint.setStyle(Paint.Style.FILL);
      this.fillPaint.setAntiAlias(true);
      this.holePaint.setColor(0xFF000000 | 5922149);
      this.holePaint.setAntiAlias(true);
      this.ringPaint.setAntiAlias(true);
      this.ringPaint.setColor(-1);
      this.setLayerType(View.LAYER_TYPE_SOFTWARE, this.fillPaint);
      this.setLayerType(View.LAYER_TYPE_SOFTWARE, this.holePaint);
      this.setLayerType(View.LAYER_TYPE_SOFTWARE, this.ringPaint);
   }

   public final void buildPaths() {
      float density = this.density;
      // The slices form a band 40dp thick inside the outer circle.
      float ringWidth = 40.0F * density;
      float startAngle = -90.0F;
      Iterator iterator = this.slices.iterator();

      while(iterator.hasNext()) {
         Slice slice = (Slice)iterator.next();
         // Negative values get no path and do not advance the angle.
         if (!(slice.value < 0.0F)) {
            Path path = new Path();
            // For example, a total of 100 and a value of 25 give 90 degrees.
            float sweep = 360.0F / this.total * slice.value;
            path.setFillType(Path.FillType.EVEN_ODD);
            RectF outer = new RectF(0.0F, 0.0F, (float)this.getWidth(), (float)this.getWidth());
            float negativeSweep = -sweep;
            // slices run counter-clockwise; shortened arcs leave gaps between them
            path.addArc(outer, startAngle, 3.0F + negativeSweep);
            path.lineTo((float)(this.getWidth() / 2), (float)(this.getWidth() / 2));
            // The inner arc is shortened by 5 degrees. This is more than the outer arc's 3, so the
            // gap keeps a visible width at the inner edge too.
            path.addArc(new RectF(ringWidth, ringWidth, (float)this.getWidth() - ringWidth, (float)this.getWidth() - ringWidth), startAngle, negativeSweep + 5.0F);
            // The next slice starts where this slice's full sweep ends, so the shortened arcs
            // leave the gaps.
            startAngle -= sweep;
            path.close();
            slice.path = path;
         }
      }

      this.holePath = new Path();
      // This circle's radius is the band's inner edge, half the width minus the 40dp band.
      this.holePath.addCircle((float)(this.getWidth() / 2), (float)(this.getWidth() / 2), (float)(this.getWidth() / 2) - ringWidth, Path.Direction.CCW);
      this.ringPath = new Path();
      // This circle is 6dp smaller, so a 6dp band of ringPaint stays visible around it.
      this.ringPath.addCircle((float)(this.getWidth() / 2), (float)(this.getWidth() / 2), (float)(this.getWidth() / 2) - ringWidth - density * 6.0F, Path.Direction.CCW);
   }

   @Override
   public final void draw(Canvas canvas) {
      super.draw(canvas);
      Paint paint = this.fillPaint;
      paint.setColor(-1);
      Iterator iterator = this.slices.iterator();

      while(iterator.hasNext()) {
         Slice slice = (Slice)iterator.next();
         // Slices skipped by buildPaths have no path and are not drawn.
         if (slice.path != null) {
            paint.setColor(slice.color);
            canvas.drawPath(slice.path, paint);
         }
      }

      canvas.drawPath(this.holePath, this.ringPaint);
      canvas.drawPath(this.ringPath, this.holePaint);
   }

   // keeps the view square
   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Passing the width spec as the height spec makes the view square.
      super.onMeasure(widthMeasureSpec, widthMeasureSpec);
   }

   @Override
   public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      this.buildPaths();
      this.postInvalidate();
   }

   public void setData(List<Slice> slices) {
      this.total = 0.0F;
      // The list is kept by reference, and buildPaths stores a path on each slice in it.
      this.slices = slices;
      Iterator iterator = slices.iterator();

      while(iterator.hasNext()) {
         Slice slice = (Slice)iterator.next();
         float value = slice.value;
         if (value > 0.0F) {
            this.total += value;
         }
      }

      // Paths built before layout use width 0. onSizeChanged rebuilds them once the view has a
      // size.
      this.buildPaths();
      this.postInvalidate();
   }

   public static final class Slice {
      public final int color;
      public Path path;
      public final float value;

      public Slice(int color, float value) {
         this.value = value;
         this.color = color;
      }
   }
}
