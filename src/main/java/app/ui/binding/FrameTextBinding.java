package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Binds a title and subtitle to two text views. Bit 1 is the title, bit 2 the subtitle, and bit 4
 * the initial full refresh.
 */
public final class FrameTextBinding extends TextPairBinding {
    public long dirtyFlags;
    public final TextView mboundView1;
    public final TextView subtitleText;

    public FrameTextBinding(N1.d_2 bindingComponent, View root) {
        // Three tagged views and no id table.
        this(bindingComponent, root, N1.j_2.x(bindingComponent, root, 3, null, null));
    }

    private FrameTextBinding(N1.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        A(root);
        this.v();
    }

    @Override
    public final boolean B(Object obj) {
        // Returns false for every variable, so the title and subtitle can only be set through
        // their setters.
        return false;
    }

    @Override
    public final void setSubtitle(String string) {
        this.subtitle = string;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.a(521);
        this.z();
    }

    @Override
    public final void setTitle(String string) {
        this.moveTitle = string;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.a(945);
        this.z();
    }

    @Override
    public final void d() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.moveTitle;
        String subtitle = this.subtitle;
        // 6 = subtitle bit plus refresh bit.
        long subtitleChanged = flags & 6L;
        // 5 = title bit plus refresh bit. The refresh bit 4 set by v() makes the first pass write
        // both texts.
        if ((5L & flags) != 0L) {
            O1.h_2.e(this.mboundView1, title);
        }
        if (subtitleChanged != 0L) {
            O1.h_2.e(this.subtitleText, subtitle);
        }
    }

    @Override
    public final boolean t() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void v() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.z();
    }

    @Override
    public final boolean y(int n10, int n11, N1.g_2 observable) {
        return false;
    }
}
