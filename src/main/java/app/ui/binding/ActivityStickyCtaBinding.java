package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import app.account.BaseActivity;
import com.draratix.mobile.R;

/** A screen whose content goes into a container under its bar (the action bar, with the up arrow) and above the activity's sticky call-to-action. */
public final class ActivityStickyCtaBinding {
    private final View root;
    public final FrameLayout contentContainer;
    private final BaseActivity<?> activity;

    private ActivityStickyCtaBinding(View root, BaseActivity<?> activity) {
        this.root = root;
        this.contentContainer = root.findViewById(R.id.content_container);
        this.activity = activity;
    }

    public View getRoot() {
        return root;
    }

    /** The activity's sticky button (set up by enableStickyCta). */
    public Button getStickyCtaButton() {
        return activity.stickyCtaButton;
    }

    public static ActivityStickyCtaBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_sticky_cta, null, false);
        BaseActivity<?> activity = (BaseActivity<?>) inflater.getContext();
        activity.setupToolbar(root.findViewById(R.id.toolbar));
        return new ActivityStickyCtaBinding(root, activity);
    }
}
