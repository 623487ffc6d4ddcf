package app.home;

/** Starts the home screen's pull-to-refresh spinner when a refresh asks for it. */
public final class OnResultCallback implements Runnable {
    public final HomeFragment fragment;
    public final boolean showSpinner;

    public OnResultCallback(HomeFragment fragment, boolean showSpinner) {
        this.fragment = fragment;
        this.showSpinner = showSpinner;
    }

    @Override
    public void run() {
        if (showSpinner && fragment.swipeRefresh != null) fragment.swipeRefresh.setRefreshing(true);
    }
}
