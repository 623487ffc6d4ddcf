/*
 * Abstract base binding that holds one SpeechBubbleView and the BubbleModel bound to it; a
 * subclass implements setBubbleModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import usage.BubbleModel;
import com.draratix.mobile.ui.common.control.SpeechBubbleView;

public abstract class SpeechBubbleBinding extends ViewDataBinding {

    public final SpeechBubbleView bubbleView;


    public BubbleModel bubbleModel;
    public static final int DEFAULT_ID = 0;

    public SpeechBubbleBinding(DataBindingComponent bindingComponent, View root, SpeechBubbleView bubbleView) {
        // Reserves one observable slot, enough for a single observed object.
        super(bindingComponent, root, 1);
        this.bubbleView = bubbleView;
    }

    public abstract void setBubbleModel(BubbleModel bubbleModel);
}
