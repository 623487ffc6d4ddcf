/*
 * Adapts two callback interfaces onto one Object target: swipe-to-refresh on an OutageFragment and
 * date selection on an OverrideActivity. onRefresh clears the loading flag, registers a new
 * StatusCallback on the account view model, marks the model as refreshing, and asks remote config
 * to refresh. onDateSet stores the picked date as a Calendar on the override view model.
 */
package app.bill.report;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.BaseActivity2;
import app.account.BaseFragment;
import app.binding.RemoteConfig;
import app.galberel.OverrideViewModel;
import app.util.CalendarFactory;

import com.draratix.mobile.ui.usage.galberel.OverrideActivity;

import app.dialogs.DatePickerFragment;

import java.util.Calendar;

public final class CallbackAdapter implements SwipeRefreshLayout.OnRefreshListener, DatePickerFragment.OnDateSetListener {
    /**
     * Cast to OutageFragment in onRefresh and to OverrideActivity in onDateSet, so an instance
     * only serves the callback that matches its target.
     */
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public void onRefresh() {
        BaseFragment outageFragment = (OutageFragment) this.target;
        AccountViewModel accountViewModel = (AccountViewModel) outageFragment.viewModel;
        accountViewModel.loading = false;
        accountViewModel.notifyFieldChanged(465);
        AccountViewModel accountViewModel2 = (AccountViewModel) outageFragment.viewModel;
        accountViewModel2.getClass();
        StatusCallback statusCallback = new StatusCallback(accountViewModel2);
        // The callback joins the list before refreshConfig is called, so it is already registered
        // when the refresh starts.
        accountViewModel2.statusCallbacks.add(statusCallback);
        ((AccountViewModel) outageFragment.viewModel).setRefreshing(true);
        RemoteConfig.INSTANCE.refreshConfig();
    }

    @Override
    public void onDateSet(int year, int month, int day) {
        int requestCode = OverrideActivity.requestCode;
        BaseActivity2 overrideActivity = (OverrideActivity) this.target;
        overrideActivity.getClass();
        Calendar calendar = Calendar.getInstance();
        // The time zone comes from CalendarFactory rather than the device default. Calendar.set
        // keeps the current time of day, and month is zero-based as Calendar expects.
        calendar.setTimeZone(CalendarFactory.get().getTimeZone());
        calendar.set(year, month, day);
        OverrideViewModel overrideViewModel = (OverrideViewModel) overrideActivity.viewModel;
        overrideViewModel.calendar = calendar;
        overrideViewModel.notifyFieldChanged(742);
    }
}
