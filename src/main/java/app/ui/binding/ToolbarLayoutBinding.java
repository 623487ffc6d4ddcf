/*
 * Builds a view-binding holder for the fragment host layout without the data-binding runtime.
 * inflate() inflates the layout, confirms that nine required views exist, and keeps three of them
 * plus the root. The lookups run in a fixed order, and the first view that is not found aborts
 * construction with an exception naming its resource id.
 */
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

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with a null parent and attachToParent set to false, so the caller must attach
        // getRoot() to its own container.
        View view = layoutInflater.inflate(R.layout.activity_fragment_host, null, false);
        // i holds the id of the view currently being checked, so when a lookup fails the exception
        // below reports that view.
        int i = R.id.collapsing_toolbar_layout;
        // Six lookups only test for presence and discard the view; only the content frame, the
        // button and the toolbar are kept.
        if (((DraratixCollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar_layout)) != null) {
            i = R.id.content_frame;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.content_frame);
            if (frameLayout != null) {
                i = R.id.large_spacer;
                if (((Space) view.findViewById(R.id.large_spacer)) != null) {
                    i = R.id.ring_container_button;
                    Button button = (Button) view.findViewById(R.id.ring_container_button);
                    if (button != null) {
                        i = R.id.ring_container_button_layout;
                        if (((ConstraintLayout) view.findViewById(R.id.ring_container_button_layout)) != null) {
                            i = R.id.ring_container_progress_button;
                            if (((Button) view.findViewById(R.id.ring_container_progress_button)) != null) {
                                i = R.id.ring_container_subtitle;
                                if (((TextView) view.findViewById(R.id.ring_container_subtitle)) != null) {
                                    i = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                                    if (toolbar != null) {
                                        i = R.id.toolbarlayout;
                                        if (((AppBarLayout) view.findViewById(R.id.toolbarlayout)) != null) {
                                            // The root is cast to RelativeLayout, so a layout with
                                            // a different root type fails here with
                                            // ClassCastException.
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
        // For example, if R.id.toolbar is missing, every earlier check passes, i equals
        // R.id.toolbar, and the message ends with that id's full resource name from
        // getResourceName().
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
