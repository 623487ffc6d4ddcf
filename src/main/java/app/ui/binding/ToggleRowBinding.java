package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import toggle.ToggleViewModel;

public final class ToggleRowBinding extends TextRowBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        viewIds.put(com.draratix.moving.R.id.toggle_label, 2);
    }

    @Override
    public final boolean y(int localFieldId, int fieldId, N1.g_2 observable) {
        if (localFieldId != 0) {
            return false;
        }
        // Each view model property id marks its own dirty bit for the next rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (fieldId == 296) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
        } else {
            if (fieldId != 940) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        }
        return true;
    }

    public ToggleRowBinding(N1.d_2 bindingComponent, View view) {
        this(bindingComponent, view, N1.j_2.x(bindingComponent, view, 3, null, viewIds));
    }

    private ToggleRowBinding(N1.d_2 bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (TextView) views[1]);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.rowLabel.setTag(null);
        A(view);
        v();
    }

    @Override
    public final boolean B(Object obj) {
        ToggleViewModel toggleViewModel = (ToggleViewModel) obj;
        C(0, toggleViewModel);
        this.item = toggleViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        a(997);
        z();
        return true;
    }

    @Override
    public final void d() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ToggleViewModel toggleViewModel = this.item;
        boolean enabled = false;
        String title = null;
        float alpha = 0.0f;
        // Bit 8 is the full-rebind bit, so 11 = 8 + 2 + 1 covers the enabled flag and 13 = 8 + 4 +
        // 1 covers the title.
        if ((dirty & 15) != 0) {
            if ((dirty & 13) != 0 && toggleViewModel != null) {
                title = toggleViewModel.getTitle();
            }
            if ((dirty & 11) != 0) {
                if (toggleViewModel != null) {
                    // getEnabled() returns a boxed Boolean that is unboxed here, so a null value
                    // would throw.
                    enabled = toggleViewModel.getEnabled().booleanValue();
                }
                if ((dirty & 11) != 0) {
                    dirty |= enabled ? 32 : 16;
                }
                // A disabled row is dimmed to 40% opacity rather than hidden.
                alpha = enabled ? 1.0f : 0.4f;
            }
        }
        if ((dirty & 11) != 0) {
            // The alpha is set only when the API level reported by N1.j_2.l is at least 11;
            // setEnabled below runs on every level.
            if (N1.j_2.l >= 11) {
                this.rootLayout.setAlpha(alpha);
            }
            this.rootLayout.setEnabled(enabled);
        }
        if ((dirty & 13) != 0) {
            O1.h_2.e(this.rowLabel, title);
        }
    }

    @Override
    public final boolean t() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void v() {
        synchronized (this) {
            // Every mask in d() includes 8, so setting 8 alone makes the next rebind refresh both
            // the alpha and the title.
            this.dirtyFlags = 8;
        }
        z();
    }
}
