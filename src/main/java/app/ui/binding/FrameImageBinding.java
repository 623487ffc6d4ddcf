/*
 * Declares an abstract data-binding base that keeps final references to a layout's three text
 * views, its frame container and its icon image, plus a mutable FrameModel field that concrete
 * bindings read when they bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.frame.FrameModel;

public abstract class FrameImageBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final TextView titleView;
    public final TextView linkView;
    public final TextView greetingView;
    public final FrameLayout container;
    public final ImageView iconView;
    public FrameModel model;

    public FrameImageBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2, TextView textView3, FrameLayout frameLayout, ImageView imageView) {
        // The 1 tells ViewDataBinding to size its observed-field slots for one observable value.
        super(bindingComponent, view, 1);
        this.titleView = textView;
        this.linkView = textView2;
        this.greetingView = textView3;
        this.container = frameLayout;
        this.iconView = imageView;
    }
}
