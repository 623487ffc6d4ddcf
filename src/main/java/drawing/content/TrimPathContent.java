/*
 * Holds the animated start, end and offset of a trim effect and relays their changes. Each of the
 * three animations is registered on the layer and reports to this object. Its onValueChanged then
 * fans the event out to every listener added through addUpdateListener, such as a FillContent that
 * merges simultaneous trims.
 */
package drawing.content;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import com.airbnb.lottie.model.layer.BaseLayer;

import model.TrimPathModel;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements GuestAction, BaseKeyframeAnimation.AnimationListener{
    public final FloatKeyframeAnimation start;
    public final FloatKeyframeAnimation end;
    public final FloatKeyframeAnimation offset;
    public final TrimPathModel.Type type;
    public final boolean hidden;

    /**
     * Called in the order they were added; duplicates are kept, so a listener added twice is
     * called twice per change.
     */
    public final ArrayList<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();

    public TrimPathContent(BaseLayer layer, TrimPathModel trimPath) {
        hidden = trimPath.hidden;
        type = trimPath.type;
        start = (FloatKeyframeAnimation) trimPath.start.createAnimation();
        end = (FloatKeyframeAnimation) trimPath.end.createAnimation();
        offset = (FloatKeyframeAnimation) trimPath.offset.createAnimation();
        layer.addAnimation(start);
        layer.addAnimation(end);
        layer.addAnimation(offset);
        start.addUpdateListener(this);
        end.addUpdateListener(this);
        offset.addUpdateListener(this);
    }

    public final void addUpdateListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onValueChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void setContents(List<GuestAction> contentsBefore, List<GuestAction> contentsAfter) {
    }
}
