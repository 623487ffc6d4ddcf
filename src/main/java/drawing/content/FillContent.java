/*
 * Builds and caches the fill outline for a shape layer from an animated shape. The shape animation
 * and any simultaneous trim paths report changes through onValueChanged, which marks the cached
 * path stale and asks the drawable to redraw. The next getPath call then rebuilds the path from
 * the shape's current value and the merger. setContents has to run before drawing, so that trim
 * paths and path modifiers are in place.
 */
package drawing.content;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;

import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.LottieDrawable;

import model.ShapeModel;
import model.TrimPathModel;

import util.PathMerger;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class FillContent implements Kernel, BaseKeyframeAnimation.AnimationListener{
    public final boolean hidden;
    public final LottieDrawable drawable;
    public final ShapeKeyframeAnimation pathGroup;

    public final Path path = new Path();
    public final PathMerger mergePaths = new PathMerger();
    /**
     * Cache flag for path. onValueChanged clears it, and getPath sets it once it has rebuilt a
     * hidden or non-null shape.
     */
    public boolean pathValid;

    public FillContent(LottieDrawable drawable, BaseLayer layer, ShapeModel fill) {
        hidden = fill.hidden;
        this.drawable = drawable;
        pathGroup = new ShapeKeyframeAnimation((List) fill.shape.keyframes);
        layer.addAnimation(pathGroup);
        pathGroup.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<GuestAction> contentsBefore, List<GuestAction> contentsAfter) {
        // Stays null when no PathModifier comes before this content, so the shape animation
        // receives null rather than an empty list.
        ArrayList<PathModifier> pathModifiers = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            GuestAction content = contentsBefore.get(i);
            // Only SIMULTANEOUSLY trim paths go to the merger, and this content subscribes to each
            // one so that a trim change also invalidates the cached path. TrimPathContent is not a
            // PathModifier, so trims of other types are skipped.
            if (content instanceof TrimPathContent && ((TrimPathContent) content).type == TrimPathModel.Type.SIMULTANEOUSLY) {
                TrimPathContent trimPath = (TrimPathContent) content;
                mergePaths.trimPaths.add(trimPath);
                trimPath.addUpdateListener(this);
            } else if (content instanceof PathModifier) {
                if (pathModifiers == null) {
                    pathModifiers = new ArrayList<>();
                }
                pathModifiers.add((PathModifier)content);
            }
        }
        pathGroup.shapeModifiers = pathModifiers;
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }

        path.reset();

        if (hidden) {
            pathValid = true;
            return path;
        }

        // This local shadows the field: the local is the animated shape, and this.path is the
        // cached output.
        Path path = (Path) pathGroup.getValue();
        // On a null shape the field has just been reset, so it is returned empty and pathValid
        // stays false, which makes the next call try again.
        if (path == null) {
            return this.path;
        }

        this.path.set(path);
        // Set after copying the shape, because set also copies the source's fill type; EVEN_ODD
        // makes overlapping regions alternate between filled and empty.
        this.path.setFillType(Path.FillType.EVEN_ODD);
        mergePaths.apply(this.path);
        pathValid = true;
        return this.path;
    }
}
