/*
 * Runnable that scrolls the home fragment's NestedScrollView using the same steps as
 * ScrollToTopAction.
 */
package app.home;

import androidx.core.widget.NestedScrollView;

public final class ScrollToTopTask implements Runnable {

    public final HomeFragment fragment;

    public ScrollToTopTask(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The fragment's scrollView is read at run time, so it must already be set when this runs.
        NestedScrollView scrollView = this.fragment.scrollView;
        scrollView.scrollTo(0, scrollView.getTop());
    }
}
