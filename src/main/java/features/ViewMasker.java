/*
 * Turns views into on-screen rectangles and paints masks onto captured bitmaps. collectMaskedViews
 * keeps only shown views and maps each through getViewBounds, while mask fills the SDK's mask
 * rectangles for an activity's root view in black.
 */
package features;

import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;

import models.MaskViewVisibleCoordinates;

import java.util.ArrayList;
import java.util.List;

public final class ViewMasker {

    public final app.logging.Logger2 logger;

    public ViewMasker(app.logging.Logger2 logger) {
        List<? extends options.MaskingType> rules = app.events.ViewTypeConfig.sortedTypes;
        boolean state = app.events.ViewTypeConfig.enabled;
        this.logger = logger;
    }

    /**
     * The local rect is clipped to the visible part of the view. A WebView's rect is then moved so
     * its top-left sits at the window position, while other views are shifted by their screen
     * position. Example: with local rect (0,10,100,60) and both locations (20,200), a plain view
     * gives (20,210,120,260), but a WebView gives (20,200,120,250), dropping the clip offset.
     */
    public static MaskViewVisibleCoordinates getViewBounds(View view) {
        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        if (view instanceof WebView) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            rect.offsetTo(location[0], location[1]);
        } else {
            int[] screenLocation = new int[2];
            view.getLocationOnScreen(screenLocation);
            rect.offset(screenLocation[0], screenLocation[1]);
        }
        return new MaskViewVisibleCoordinates(rect.left, rect.top, rect.right, rect.bottom);
    }

    /** Paints the masked views of the activity's window (Decibel.masksOf) black on a capture of that window. */
    public final void mask(android.app.Activity activity, android.graphics.Bitmap bitmap) {
        // Draws straight into the given bitmap, which must be mutable for a Canvas to wrap it.
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(android.graphics.Color.BLACK);
        for (MaskViewVisibleCoordinates bounds : com.zenratro.builder.prod.Decibel.getSdk().masksOf(activity.getWindow().getDecorView().getRootView())) {
            canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
        }
    }

    public final ArrayList collectMaskedViews(List viewsToBeMasked) {
        View view;

        ArrayList visibleViews = new ArrayList();
        for (Object obj : viewsToBeMasked) {
            View candidate = (View) obj;
            boolean visible = true;
            // isShown also requires every ancestor to be visible and the view to be attached, so a
            // VISIBLE child of a hidden parent is skipped.
            if (candidate.getVisibility() != View.VISIBLE || !candidate.isShown()) {
                visible = false;
            }
            if (visible) {
                visibleViews.add(obj);
            }
        }

        // Sized to the visible list; an empty input returns an empty list and logs nothing.
        ArrayList masked = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(visibleViews, 10));
        for (Object visibleView : visibleViews) {
            view = (View) visibleView;
            logger.log("🎭 FeatureMasking manual-masking: added view " + view + " to masking list");
            masked.add(getViewBounds(view));
        }

        return masked;
    }
}
