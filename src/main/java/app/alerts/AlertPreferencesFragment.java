/*
 * Shows the alert preference list. It inflates a bound list layout, fills an AlertAccountAdapter
 * from the view model's items, and points the adapter at the new list whenever the view model
 * raises change 56. The observer callback is built once in onCreate, added in onCreateView and
 * removed in onDestroyView, so each view gets exactly one registration. A completed flow returning
 * to onActivityResult with request 999 is logged and confirmed with a toast.
 */
package app.alerts;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountViewModel;
import app.account.BaseAccountFragment;
import app.account.MathUtils;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;
import app.payment.AlertsClickListener;
import app.service.ReportApiFactory;
import analytics.Analytics;
import app.ui.binding.ListBinding2;

import com.draratix.mobile.R;

import java.util.ArrayList;

public class AlertPreferencesFragment extends BaseAccountFragment {
    public AlertAccountAdapter adapter;
    public Observable.OnPropertyChangedCallback listener;

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request 999 with RESULT_OK (-1) is acted on; cancelled or unrelated results pass
        // through silently.
        if (i == 999 && i2 == -1) {
            Analytics.logEvent("PrefCenterComplete");
            showToast(getString(R.string.alert_preference_saved));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Observable.OnPropertyChangedCallback listenerCallback = this.listener = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable observable, int i) {
                AlertPreferencesFragment alertPreferencesFragment = AlertPreferencesFragment.this;
                // Change 56 is the id setAccounts raises after rebuilding items. The isAdded check
                // drops updates that arrive while the fragment is detached.
                if (alertPreferencesFragment.isAdded() && i == 56) {
                    AlertAccountAdapter alertAccountAdapter = alertPreferencesFragment.adapter;
                    // setAccounts replaces the list object rather than editing it, so the adapter
                    // has to be re-pointed at the new list, not only notified.
                    alertAccountAdapter.items = ((AlertPreferencesViewModel) alertPreferencesFragment.viewModel).items;
                    alertAccountAdapter.notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A true isStormMode extra selects the dark picker theme. A missing activity, intent or
        // extra falls back to the light theme.
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getBooleanExtra("isStormMode", false)) {
            setPickerTheme(AccountViewModel.PickerTheme.ON_BLACK);
        } else {
            setPickerTheme(AccountViewModel.PickerTheme.ON_WHITE);
        }
        int flag = ListBinding2.DEFAULT_FLAG;
        ListBinding2 listBinding2 = (ListBinding2) DataBindingUtil.inflate(layoutInflater, R.layout.list_binding, viewGroup, false, null);
        listBinding2.setItem((AlertPreferencesViewModel) this.viewModel);
        AlertsClickListener alertsClickListener = new AlertsClickListener(2, this);
        listBinding2.title.setOnClickListener(alertsClickListener);
        ArrayList arrayList = ((AlertPreferencesViewModel) this.viewModel).items;
        AlertAccountAdapter alertAccountAdapter = new AlertAccountAdapter();
        new ArrayList();
        alertAccountAdapter.items = arrayList;
        alertAccountAdapter.notifyDataSetChanged();
        this.adapter = alertAccountAdapter;
        ((AlertPreferencesViewModel) this.viewModel).addObserver(this.listener);
        // Orientation 1 is vertical, and false keeps the normal top-to-bottom order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), 1, false);
        RecyclerView recyclerView = listBinding2.recyclerList;
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(this.adapter);
        return listBinding2.getRoot();
    }

    /**
     * Removing the observer here keeps later changes from reaching an adapter whose RecyclerView
     * is being torn down.
     */
    @Override
    public final void onDestroyView() {
        ((AlertPreferencesViewModel) this.viewModel).removeObserver(this.listener);
        super.onDestroyView();
    }

    /**
     * Each call builds a new view model with its own report service from the factory.
     */
    @Override
    public final MathUtils getViewModel() {
        return new AlertPreferencesViewModel(ReportApiFactory.create());
    }
}
