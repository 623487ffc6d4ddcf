package app.ui.binding;

import com.draratix.mobile.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.R;

/**
 * View binding for the toolbar layout. It keeps only four views, but it checks that several more
 * are present.
 */
public final class ToolbarLayoutBinding {
    public final RelativeLayout rootView;
    public final FrameLayout contentFrame;
    public final Button actionButton;
    public final Toolbar toolbar;

    public ToolbarLayoutBinding(RelativeLayout relativeLayout, FrameLayout frameLayout, Button button, Toolbar toolbar) {
        this.rootView = relativeLayout;
        this.contentFrame = frameLayout;
        this.actionButton = button;
        this.toolbar = toolbar;
    }

    /**
     * Inflates without a parent, so the caller must attach the root itself.
     */
    public static ToolbarLayoutBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(2131558444, null, false);
        // i always holds the id currently being checked, so the exception names the first view
        // that is missing.
        int i = R.id.collapsing_toolbar_layout;
        // Views that are not kept are still looked up, so a layout that lacks any of them fails
        // here instead of later.
        if (((DraratixCollapsingToolbarLayout) G.O_2.j(R.id.collapsing_toolbar_layout, view)) != null) {
            i = R.id.content_frame;
            FrameLayout frameLayout = (FrameLayout) G.O_2.j(R.id.content_frame, view);
            if (frameLayout != null) {
                i = R.id.large_spacer;
                if (((Space) G.O_2.j(R.id.large_spacer, view)) != null) {
                    i = R.id.ring_container_button;
                    Button button = (Button) G.O_2.j(R.id.ring_container_button, view);
                    if (button != null) {
                        i = R.id.ring_container_button_layout;
                        if (((ConstraintLayout) G.O_2.j(R.id.ring_container_button_layout, view)) != null) {
                            i = R.id.ring_container_progress_button;
                            if (((Button) G.O_2.j(R.id.ring_container_progress_button, view)) != null) {
                                i = R.id.ring_container_subtitle;
                                if (((TextView) G.O_2.j(R.id.ring_container_subtitle, view)) != null) {
                                    i = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) G.O_2.j(R.id.toolbar, view);
                                    if (toolbar != null) {
                                        i = R.id.toolbarlayout;
                                        if (((AppBarLayout) G.O_2.j(R.id.toolbarlayout, view)) != null) {
                                            return new ToolbarLayoutBinding((RelativeLayout) view, frameLayout, button, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any required view is missing. The message gives the resource name of
        // that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
