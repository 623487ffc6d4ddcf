package app.ui.accessibility;

import D1.r_2;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.internal.CheckableImageButton;

public final class CheckableImageButtonAccessibilityDelegate extends C1.a_2 {
    public final CheckableImageButton button;

    public CheckableImageButtonAccessibilityDelegate(CheckableImageButton checkableImageButton) {
        this.button = checkableImageButton;
    }

    @Override // C1.a_2
    public final void c(View view, AccessibilityEvent accessibilityEvent) {
        // Base handling first, then the checked state is copied from the button.
        super.c(view, accessibilityEvent);
        accessibilityEvent.setChecked(this.button.d);
    }

    @Override // C1.a_2
    public final void d(View view, r_2 nodeInfo) {
        // Fills the node through the wrapped delegate before setting checkable and checked, so the
        // button's own state overrides anything set there.
        this.a.onInitializeAccessibilityNodeInfo(view, nodeInfo.a);
        CheckableImageButton checkableImageButton = this.button;
        nodeInfo.a.setCheckable(checkableImageButton.e);
        nodeInfo.a.setChecked(checkableImageButton.d);
    }
}
