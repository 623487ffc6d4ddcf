package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.frame.FrameModel;

/**
 * Holds the views of the frame image layout plus the FrameModel they render.
 */
public abstract class FrameImageBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public FrameModel model;

    public FrameImageBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2, TextView textView3, FrameLayout frameLayout, ImageView imageView) {
        // A single observable slot, so only one object is watched at a time.
        super(bindingComponent, view, 1);
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }
}
