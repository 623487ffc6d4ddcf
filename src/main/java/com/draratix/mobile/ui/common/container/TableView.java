/*
 * Scrollable five-column grid whose first row of child views is a header kept at the top while
 * data rows scroll beneath it. setAdapter inflates one TextView per cell from the rows list, and
 * onLayout measures every child at its natural size. It sizes each column to its widest and each
 * row to its tallest child, then rebuilds the header labels and one accessibility Cell per data
 * row. dispatchDraw paints each child over a white rectangle and centres the grid when it fits.
 * Gestures move the scroll offsets, which setScrollX and setScrollY clamp; setScrollX also toggles
 * the indicator arrows.
 */
package com.draratix.mobile.ui.common.container;

import androidx.core.view.ViewCompat;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.draratix.mobile.R;
import table.TableScrollListener;

import androidx.customview.widget.ExploreByTouchHelper;

import android.os.Bundle;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Scroller;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import usage.ScoreTableAdapter;

import usage.ScrollIndicatorView;

import app.billing3.UsagePeriod;

public final class TableView extends ViewGroup {
    /**
     * setAdapter also inflates five cells per row, so the two must agree for children to map to
     * the right column.
     */
    public final int columnCount = 5;
    public final int headerRowCount = 1;
    public final Paint paint = new Paint();
    /**
     * One entry per data row, in row order; the index is the virtual view id used by
     * CellAccessHelper.
     */
    public final ArrayList<Cell> cells = new ArrayList<>();
    public final GestureDetector gestureDetector;
    public final Scroller scroller;
    public final ValueAnimator scrollAnimator;
    public TableAdapter adapter;
    public ScrollIndicator scrollIndicator;
    public String[] columnHeaders;
    /**
     * Both arrays are rebuilt in each onLayout and read by dispatchDraw, so they hold no sizes
     * before the first layout.
     */
    public int[] columnWidths;
    public int[] rowHeights;
    public int contentWidth;
    public int contentHeight;
    public final CellAccessHelper accessHelper;
    /**
     * True when the columns together are wider than the view; it switches off centring in
     * dispatchDraw and enables horizontal scrolling in setScrollX.
     */
    public boolean overflowing;

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Keeps scrolling parents from intercepting the gesture from its first event;
                // onTouchEvent lifts this when an event goes unconsumed.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are the previous minus the current finger position, so adding them
                // moves content with the finger; the setScrollX and setScrollY overrides clamp the
                // result.
                setScrollX(getScrollX() + (int) distanceX);
                setScrollY(getScrollY() + (int) distanceY);
                postInvalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocities are negated because the offset moves opposite to the finger, and the
                // bounds limit the fling to the scrollable range. The scroller only computes the
                // path; the animator's updates go to TableScrollListener.
                TableView.this.scroller.fling(
                        getScrollX(), getScrollY(),
                        (int) -velocityX, (int) -velocityY,
                        0, contentWidth - getWidth(),
                        0, contentHeight - getHeight());
                TableView.this.scrollAnimator.start();
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
        this.scroller = new Scroller(context, null, true);
        this.scrollAnimator = ValueAnimator.ofFloat(0, 1);
        this.scrollAnimator.addUpdateListener(new TableScrollListener(this));
        this.accessHelper = new CellAccessHelper(this);
        // The helper's callbacks read the cell list through owner, which its constructor does not
        // set.
        this.accessHelper.owner = this;

        paint.setColor(Color.WHITE);

        requestLayout();
        // Skips onDraw only; dispatchDraw still runs and paints all children.
        setWillNotDraw(true);
        ViewCompat.setAccessibilityDelegate(TableView.this, TableView.this.accessHelper);
    }

    @Override
    public final boolean dispatchHoverEvent(MotionEvent event) {
        // Hover events from touch exploration go to the helper first so a screen reader can focus
        // a single row.
        if (this.accessHelper.dispatchHoverEvent(event)) {
            return true;
        }
        return super.dispatchHoverEvent(event);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Overflow depends on the view width, so it is recomputed whenever the size changes.
        this.overflowing = this.contentWidth > getWidth();
        int i = getHeight();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        this.contentWidth = 0;
        this.contentHeight = 0;
        // Unspecified specs let every child report its natural size, which then decides the column
        // and row sizes.
        final int widthSpec = MeasureSpec.makeMeasureSpec(-1, MeasureSpec.UNSPECIFIED);
        final int heightSpec = MeasureSpec.makeMeasureSpec(-1, MeasureSpec.UNSPECIFIED);
        // Children are read row by row, five per row; ten children give two rows.
        final int rowCount = (int) Math.ceil(getChildCount() / this.columnCount);
        this.columnWidths = new int[this.columnCount];
        this.rowHeights = new int[rowCount];

        for (int row = 0; row < rowCount; row++) {
            for (int col = 0; col < this.columnCount; col++) {
                final int index = row * this.columnCount + col;
                if (index < getChildCount()) {
                    final View child = getChildAt(row * this.columnCount + col);
                    child.measure(widthSpec, heightSpec);
                    // A row is as tall as its tallest child and a column as wide as its widest
                    // child, with the header row included in both.
                    this.rowHeights[row] = Math.max(this.rowHeights[row], child.getMeasuredHeight());
                    this.columnWidths[col] = Math.max(this.columnWidths[col], child.getMeasuredWidth());
                }
            }
        }

        int top = 0;
        for (int row = 0; row < rowCount; row++) {
            int left = 0;
            for (int col = 0; col < this.columnCount; col++) {
                final int index = row * this.columnCount + col;
                if (index < getChildCount()) {
                    final View child = getChildAt(index);
                    // Each child gets its column's full width but keeps its own height, so a
                    // shorter cell leaves a gap below it that the white rectangle in dispatchDraw
                    // fills.
                    child.layout(
                            left,
                            top,
                            left + this.columnWidths[col],
                            top + child.getMeasuredHeight());
                    // Advances only past existing children, so a short final row stays
                    // left-aligned.
                    left += this.columnWidths[col];
                }
            }
            top += this.rowHeights[row];
        }

        // A column's label joins the header row cells' content descriptions, falling back to
        // TextView text and then to an empty string.
        this.columnHeaders = new String[this.columnCount];
        for (int col = 0; col < this.columnCount; col++) {
            this.columnHeaders[col] = "";
            for (int row = 0; row < this.headerRowCount; row++) {
                final View child = getChildAt(row * this.columnCount + col);
                if (child == null) continue;
                this.columnHeaders[col] +=
                        child.getContentDescription() != null
                                ? child.getContentDescription()
                                : child instanceof TextView
                                        ? ((TextView) child).getText()
                                        : "";
            }
        }

        this.contentWidth = 0;
        this.contentHeight = 0;
        for (int width : this.columnWidths) {
            this.contentWidth += width;
        }
        for (int height : this.rowHeights) {
            this.contentHeight += height;
        }
        // Recomputed here because contentWidth has just changed, which onSizeChanged alone would
        // not catch.
        this.overflowing = this.contentWidth > getWidth();
        int height = getHeight();

        this.cells.clear();
        top = 0;
        for (int row = 0; row < rowCount; row++) {
            if (row >= this.headerRowCount) {
                // Bounds run from x 0 to the full content width in content coordinates, so a row
                // is hit anywhere across it.
                final Cell cell = new Cell(top, this.contentWidth, top + this.rowHeights[row]);
                final StringBuilder builder = new StringBuilder();
                for (int col = 0; col < this.columnCount; col++) {
                    final View child = getChildAt(row * this.columnCount + col);
                    if (child != null) {
                        // Each cell adds its column label and value: a header Usage over the text
                        // 3.2 adds "Usage: 3.2, ", so the row reads as label-value pairs.
                        builder.append(this.columnHeaders[col])
                                .append(": ")
                                .append(
                                        child.getContentDescription() != null
                                                ? child.getContentDescription()
                                                : child instanceof TextView
                                                        ? ((TextView) child).getText()
                                                        : ""
                                )
                                .append(", ");
                    }
                }
                cell.description = builder.toString();
                this.cells.add(cell);
            }
            top += this.rowHeights[row];
        }
        // This also clamps the horizontal offset to the new content width.
        setScrollX(getScrollX()); // Refreshes the scroll indicators
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // When the grid fits, it is shifted right by half the spare width: a width of 1000 and
        // content of 600 give an offset of 200.
        final int xOffset = this.overflowing ? 0 : getWidth() / 2 - this.contentWidth / 2;
        // Drawn from the last child to the first, so the header row, which holds the lowest
        // indices, is painted over data rows scrolled beneath it.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            final int col = i % this.columnCount;
            final int row = i / this.columnCount;
            final View child = getChildAt(i);
            int left = child.getLeft() + xOffset;
            int top = child.getTop();
            if (col < 0) left += getScrollX();
            // The canvas is already shifted by the scroll, so adding scrollY back keeps header
            // cells fixed at the top.
            if (row < this.headerRowCount) top += getScrollY();
            canvas.save();
            canvas.translate(left, top);
            // The white rectangle fills the whole grid slot behind the child, covering content
            // that scrolls under the header.
            canvas.drawRect(0, 0, this.columnWidths[col], this.rowHeights[row], this.paint);
            child.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        final boolean consumed = this.gestureDetector.onTouchEvent(event);
        // An unconsumed event hands interception back to parents so they can scroll again.
        if (!consumed) getParent().requestDisallowInterceptTouchEvent(false);
        return consumed;
    }

    /**
     * Return the adapter currently associated with this TableView.
     *
     * @return The adapter used to provide this view's content.
     */
    public TableAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Sets the data behind this TableView and creates a cell view for every column
     * of the header row and of each data row.
     *
     * @param adapter - The Adapter holding the rows shown in this TableView.
     *
     * @see #getAdapter()
     */
    public void setAdapter(TableAdapter adapter) {
        // The adapter must be a ScoreTableAdapter.ScoreTableRows; the casts below throw
        // ClassCastException for any other subclass.
        this.adapter = adapter;
        // Old cells are removed so the child list holds exactly the new header and data rows in
        // row-major order.
        removeAllViews();
        // One header row followed by one row per item
        for (int row = 0; row < ((ScoreTableAdapter.ScoreTableRows) this.adapter).rows.size() + 1; row++) {
            // Each row has five columns
            for (int col = 0; col < 5; col++) {
                ScoreTableAdapter.ScoreTableRows tableAdapter = (ScoreTableAdapter.ScoreTableRows) this.adapter;
                LayoutInflater inflater = LayoutInflater.from(getContext());
                ScoreTableAdapter scoreTable = tableAdapter.owner;
                TextView textView;
                if (row == 0) {
                    textView = (TextView) inflater.inflate(R.layout.usage_table_header_cell, this, false);
                    switch (col) {
                        case 0:
                            textView.setText(scoreTable.resources.getString(R.string.usage_table_header_date));
                            break;
                        case 1:
                            textView.setText(scoreTable.resources.getString(R.string.usage_table_header_off_peak));
                            break;
                        case 2:
                            textView.setText(scoreTable.resources.getString(R.string.usage_table_header_usage));
                            break;
                        case 3:
                            textView.setText(scoreTable.resources.getString(R.string.usage_table_header_peak));
                            break;
                        case 4:
                            textView.setText(scoreTable.resources.getString(R.string.usage_table_header_cost));
                            break;
                        default:
                            break;
                    }
                    // Header cells share the odd-row background.
                    textView.setBackgroundResource(R.drawable.usage_table_cell_bg_odd);
                } else {
                    textView = (TextView) inflater.inflate(R.layout.usage_table_cell, this, false);
                    // Row 0 is the header, so data row r shows item r - 1.
                    UsagePeriod item = tableAdapter.rows.get(row - 1);
                    switch (col) {
                        case 0:
                            textView.setText(ScoreTableAdapter.endFormat.format(item.end));
                            break;
                        case 1:
                            textView.setText(ScoreTableAdapter.offPeakFormat.format(item.offPeak));
                            textView.setTextAppearance(getContext(), R.style.UsageTable_OffPeakText);
                            break;
                        case 2:
                            // Locale.US keeps a period as the decimal separator whatever the
                            // device locale.
                            textView.setText(
                                    String.format(Locale.US, scoreTable.resources.getString(R.string.usage_table_value_format), item.kwh));
                            break;
                        case 3:
                            textView.setText(
                                    String.format(Locale.US, scoreTable.resources.getString(R.string.usage_table_value_format), item.peak));
                            break;
                        case 4:
                            textView.setText(
                                    String.format(Locale.US, scoreTable.resources.getString(R.string.usage_table_value_format), item.cost));
                            break;
                        default:
                            break;
                    }
                    // Backgrounds alternate by row number: the first item (row 1) gets the odd
                    // background and the second the even one.
                    textView.setBackgroundResource(row % 2 == 0 ? R.drawable.usage_table_cell_bg_even : R.drawable.usage_table_cell_bg_odd);
                }
                addView(textView);
            }
        }
        // The children changed, so onLayout must rerun to size them and rebuild the cells.
        requestLayout();
    }

    public void setOnScrollIndicator(ScrollIndicator scrollIndicator) {
        // Must be a ScrollIndicatorView set before the first layout, because setScrollX casts it
        // and onLayout calls setScrollX.
        this.scrollIndicator = scrollIndicator;
    }

    @Override
    public void setScrollX(int value) {
        // With no overflow the offset is reset to 0 and both indicators are hidden.
        if (!this.overflowing) {
            super.setScrollX(0);
            ScrollIndicatorView indicatorView = (ScrollIndicatorView) this.scrollIndicator;
            indicatorView.leftIndicator.setVisibility(View.INVISIBLE);
            indicatorView.rightIndicator.setVisibility(View.INVISIBLE);
            return;
        }

        // Clamps to 0 through contentWidth minus width: with content 1200 and width 800, a value
        // of 500 becomes 400.
        if (value < 0) {
            super.setScrollX(0);
        } else if (value > this.contentWidth - getWidth()) {
            super.setScrollX(this.contentWidth - getWidth());
        } else {
            super.setScrollX(value);
        }

        // A 5-pixel margin hides an arrow near each end; at an offset of 400 out of 400 the left
        // arrow shows and the right hides, since 400 exceeds 395.
        boolean left = getScrollX() >= 5;
        boolean right = getScrollX() <= this.contentWidth - getWidth() - 5;
        ScrollIndicatorView indicatorView = (ScrollIndicatorView) this.scrollIndicator;
        indicatorView.leftIndicator.setVisibility(left ? View.VISIBLE : View.INVISIBLE);
        indicatorView.rightIndicator.setVisibility(right ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setScrollY(int value) {
        // Clamps to 0 through contentHeight minus height, and pins to 0 when the content is
        // shorter than the view.
        if (value < 0) super.setScrollY(0);
        else if (this.contentHeight < getHeight()) super.setScrollY(0);
        else if (value > this.contentHeight - getHeight()) super.setScrollY(this.contentHeight - getHeight());
        else super.setScrollY(value);
    }

    /**
     * Exposes each data row as one virtual accessibility node, identified by its index in cells;
     * the header row has no node.
     */
    public static final class CellAccessHelper extends ExploreByTouchHelper {
        public TableView owner;

        public CellAccessHelper(View view) {
            super(view);
        }

        @Override
        public final void getVisibleVirtualViews(java.util.List<Integer> list) {
            // Every row is listed, including rows currently scrolled out of view.
            for (int i = 0; i < this.owner.cells.size(); i++) {
                list.add(i);
            }
        }

        @Override
        public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
            Cell cell = this.owner.cells.get(virtualViewId);
            // Bounds are in content coordinates, the same frame the Cell was built in.
            node.setBoundsInParent(cell.bounds);
            node.setContentDescription(cell.description);
        }

        // Reports no virtual view when no row lies under the point.
        @Override
        public final int getVirtualViewAt(float x, float y) {
            for (int i = 0; i < this.owner.cells.size(); i++) {
                // The touch point is shifted by the scroll offsets into content coordinates before
                // testing, matching the cells' bounds.
                if (this.owner.cells.get(i).bounds.contains(
                        this.owner.getScrollX() + (int) x,
                        this.owner.getScrollY() + (int) y)) return i;
            }

            return INVALID_ID;
        }

        @Override
        public final boolean onPerformActionForVirtualView(int id, int action, Bundle arguments) {
            switch (action) {
            case AccessibilityNodeInfo.ACTION_CLICK:
                // Sends an event for the row and reports the click as handled.
                sendEventForVirtualView(id, 1);
                return true;
            case AccessibilityNodeInfo.ACTION_SET_SELECTION:
                Cell cell = this.owner.cells.get(id);

                // Steps up one row height when the row's top is at or above the top edge: a scroll
                // of 300 with a row top of 250 and height of 50 moves to 250.
                if (this.owner.getScrollY() >= cell.bounds.top) {
                    this.owner.setScrollY(this.owner.getScrollY() - cell.bounds.height());
                }
                // Likewise steps down one row height when the row reaches the bottom edge or
                // beyond; setScrollY clamps both moves.
                if (this.owner.getScrollY() + this.owner.getHeight() <= cell.bounds.bottom) {
                    this.owner.setScrollY(this.owner.getScrollY() + cell.bounds.height());
                }
                return true;
            }

            return false;
        }
    }

    /**
     * Marker type with no members; setAdapter and the cells it builds need a
     * ScoreTableAdapter.ScoreTableRows.
     */
    public abstract static class TableAdapter {}

    public interface ScrollIndicator {}

    /**
     * Bounds of one data row in content coordinates, plus the spoken label-value text built in
     * onLayout.
     */
    public static final class Cell {
        public final Rect bounds;
        public String description;

        public Cell(int top, int right, int bottom) {
            this.bounds = new Rect(0, top, right, bottom);
        }
    }
}
