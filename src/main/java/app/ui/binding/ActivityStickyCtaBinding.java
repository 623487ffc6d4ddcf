package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import app.account.BaseActivity;
import com.draratix.mobile.R;

/** A screen whose content goes into a container above the activity's sticky call-to-action. */
public final class ActivityStickyCtaBinding {
    private final FrameLayout root;
    public final FrameLayout contentContainer;
    private final BaseActivity<?> activity;

    private ActivityStickyCtaBinding(FrameLayout root, BaseActivity<?> activity) {
        this.root = root;
        this.contentContainer = root;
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
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_sticky_cta, null, false);
        return new ActivityStickyCtaBinding(root, (BaseActivity<?>) inflater.getContext());
    }
}
