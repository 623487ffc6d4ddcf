/*
 * Serves two roles for one Object target. As a ValueResolver producer, it stops the worker of a
 * ProducerHolder and yields null. As an insets listener, it moves the status guideline of a
 * ScreenBindingBase card layout to the top inset.
 */
package app.bill.report;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.ui.binding.ScreenBindingBase;
import app.util.lazy.ValueResolver;

import u6.ProducerHolder;

public final class ConstraintInsetsListener implements OnApplyWindowInsetsListener, ValueResolver.Producer {
    public final Object target;

    public ConstraintInsetsListener(Object obj) {
        this.target = obj;
    }

    @Override
    public Object produce() {
        ((ProducerHolder) this.target).worker.stop();
        return null;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        ConstraintSet constraintSet = new ConstraintSet();
        ConstraintLayout constraintLayout = ((ScreenBindingBase) this.target).cardLayout;
        // Clones the layout's current constraints and changes only the guideline's begin offset
        // before reapplying, so all other constraints stay as they were.
        constraintSet.clone(constraintLayout);
        constraintSet.setGuidelineBegin(com.draratix.mobile.R.id.status_guideline, insets.getInsets(1).top);
        constraintSet.applyTo(constraintLayout);
        // The insets are returned unchanged, so they continue on to the rest of the view
        // hierarchy.
        return insets;
    }
}
