/*
 * Handles a settings response on the home screen and picks one of four outcomes. A failed call
 * only stops the refresh spinner. A response with notifications set opens MaintenanceActivity with
 * the response attached. A ready MainActivity with marketing set switches to StormActivity and
 * finishes the current activity. Otherwise the settings are pushed into the presenter and every
 * card, and then either tiles are loaded or a refresh is requested.
 */
package app.home;

import android.content.Intent;

import app.billing3.Settings2;

import com.draratix.mobile.ui.common.MainActivity;

import com.draratix.mobile.ui.common.maintenance.MaintenanceActivity;

import com.draratix.mobile.ui.storm.root.StormActivity;

import app.service.ApiResponse;

import java.io.Serializable;

import java.util.Iterator;

import app.service.ResponseCallback;

public final class ConfigResponseHandler implements ResponseCallback {

    public final HomeFragment fragment;
    /**
     * Passed through as the second argument of HomePresenter.refresh.
     */
    public final boolean forced;

    public ConfigResponseHandler(HomeFragment homeFragment, boolean forced) {
        this.fragment = homeFragment;
        this.forced = forced;
    }

    @Override // app.service.ResponseCallback
    public final void onResult(ApiResponse apiResponse) {
        HomeFragment homeFragment = this.fragment;
        if (!apiResponse.isSuccessful()) {
            homeFragment.swipeRefresh.setRefreshing(false);
            return;
        }
        // z is true when the host is not a MainActivity; otherwise it takes the activity's isReady
        // flag.
        boolean z = homeFragment.requireActivity() instanceof MainActivity ? ((MainActivity) homeFragment.requireActivity()).isReady : true;
        Object response = apiResponse.data;
        // A successful response is expected to carry Settings2; any other data type throws
        // ClassCastException here.
        Settings2 settings2 = (Settings2) response;
        if (settings2.notifications) {
            if (homeFragment.requireActivity() != null) {
                Intent intent = new Intent(homeFragment.requireActivity(), (Class<?>) MaintenanceActivity.class);
                // The whole response goes in as a Serializable extra, so the cast throws if the
                // data does not implement Serializable.
                intent.putExtra("com.draratix.mobile.ui.common.maintenance.MaintenanceActivity.MaintenanceResponse", (Serializable) response);
                homeFragment.startActivity(intent);
                return;
            }
            return;
        }
        // Example: with z false and marketing true this branch still runs, so the switch to
        // StormActivity happens only once MainActivity is ready.
        if (!z || !settings2.marketing) {
            HomePresenter homePresenter = (HomePresenter) homeFragment.viewModel;
            homePresenter.customerInfo = settings2;
            // Each card's view model gets the same Settings2 instance that the presenter holds.
            Iterator it = homePresenter.tileAdapter.cards.iterator();
            while (it.hasNext()) {
                ((HomeCardItem) ((ActionDispatcher) it.next()).getViewModel()).state = settings2;
            }
            homePresenter.hasPending = homePresenter.customerInfo.sms;
            // Notifies observers of property 509 so bound views re-read the presenter after
            // hasPending changes.
            homePresenter.notifyPropertyChanged(509);
            HomePresenter homePresenter2 = (HomePresenter) homeFragment.viewModel;
            if (homePresenter2.hasPending) {
                homePresenter2.loadTiles();
            }
            Settings2 settings23 = ((HomePresenter) homeFragment.viewModel).customerInfo;
            if (settings23 == null) {
                settings23 = new Settings2();
            }
            // sms picks the path. When true, loadTiles already ran above and no refresh follows.
            // When false, loadTiles was skipped and refresh runs with the forced flag.
            if (settings23.sms) {
                return;
            }
            ((HomePresenter) homeFragment.viewModel).refresh(true, this.forced);
            return;
        }
        homeFragment.swipeRefresh.setRefreshing(false);
        if (homeFragment.requireActivity() != null) {
            homeFragment.startActivity(new Intent(homeFragment.requireActivity(), (Class<?>) StormActivity.class));
            // An exception from finish is swallowed, so onResult returns normally after
            // StormActivity has started.
            try {
                homeFragment.requireActivity().finish();
            } catch (Exception unused) {
            }
        }
    }
}
