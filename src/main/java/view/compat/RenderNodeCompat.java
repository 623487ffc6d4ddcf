/*
 * Static helper that sets a RenderNode's vertical translation.
 */
package view.compat;

import android.graphics.RenderNode;

public final class RenderNodeCompat {
    public static void setTranslationY(RenderNode renderNode, float f) {
        renderNode.setTranslationY(f);
    }
}
