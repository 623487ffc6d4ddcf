/*
 * Accessibility delegate that copies a CheckableImageButton's checkable and checked state into
 * accessibility events and node info, so accessibility services can report the button as a toggle
 * with its current state.
 */
package app.ui.accessibility;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.internal.CheckableImageButton;

public final class CheckableImageButtonAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final CheckableImageButton button;

    public CheckableImageButtonAccessibilityDelegate(CheckableImageButton checkableImageButton) {
        this.button = checkableImageButton;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // The superclass fills in the standard fields first, and then the checked flag is set on
        // top of them.
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setChecked(this.button.isChecked());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        CheckableImageButton checkableImageButton = this.button;
        // unwrap gives the platform node info, and the button's state is read at the moment the
        // node info is built.
        nodeInfo.unwrap().setCheckable(checkableImageButton.isCheckable());
        nodeInfo.unwrap().setChecked(checkableImageButton.isChecked());
    }
}
