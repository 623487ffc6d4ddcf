package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.draratix.mobile.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Static bottom navigation binding. The views arrive through the constructor, so the id table is
 * not used here.
 */
public final class BottomNavBinding extends BottomNavLayoutBinding {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.nav_pages_container, 1);
        viewIndexes.put(R.id.bottom_nav_container, 2);
    }

    @Override
    public final boolean B(Object obj) {
        return true;
    }

    @Override
    public final void d() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        this.z();
    }

    @Override
    public final boolean y(int n10, int n11, N1.g_2 observable) {
        return false;
    }

    /**
     * This constructor does not set dirtyFlags or call v(), so t() reports false until something
     * requests a rebind.
     */
    public BottomNavBinding(N1.d_2 bindingComponent, View root, RelativeLayout container, BottomNavigationView bottomNavigation) {
        super(bindingComponent, root, container, bottomNavigation);
    }
}
