/*
 * Runnable that scrolls the home fragment's NestedScrollView when run.
 */
package app.home;

import androidx.core.widget.NestedScrollView;

public final class ScrollToTopAction implements Runnable {
    public final HomeFragment fragment;

    public ScrollToTopAction(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        NestedScrollView scrollView = this.fragment.scrollView;
        // The target y is the scroll view's getTop(), its offset within its parent.
        scrollView.scrollTo(0, scrollView.getTop());
    }
}
