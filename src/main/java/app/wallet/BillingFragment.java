/*
 * Shows the bill screen for the current account, with BillingPresenter as its view model supplying
 * the card list, the loading state and property-change events. onCreate subscribes to those events
 * to start a first load and stop the refresh spinner. onCreateView binds the layout to the
 * presenter and hands the presenter's card adapter to the RecyclerView. It also registers this
 * fragment with every card. Card actions arrive in onAction and lead either to the wallet screen,
 * opened for result 98 so bills reload on return, or to the payment flow, which may first show a
 * warning dialog.
 */
package app.wallet;

import app.account.BaseAccountFragment;
import app.account.AccountViewModel;

import app.config.service.Brand;
import app.base.Environments;

import app.listeners.OutageNavClickListener;
import app.listeners.ActionClickListener;
import app.listeners.MapWalletClickListener;
import app.listeners.BillPayClickListener;

import app.render.AmountParser;

import androidx.databinding.Observable;

import analytics.Analytics;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.ListScreenBindingBase;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import com.draratix.mobile.ui.billing.wallet.WalletActivity;

import java.util.Locale;

import app.billing3.BillingBalance;
import app.billing3.Account2;

import app.service.AccountInfo;
import app.service.MoveServiceApi;
import app.service.PreferenceApi;
import app.service.StringResolver;

import app.home.ActionDispatcher;
import app.home.HomeCardsAdapter;
import androidx.databinding.DataBindingUtil;

public class BillingFragment extends BaseAccountFragment implements ActionDispatcher.ActionListener {

    public Observable.OnPropertyChangedCallback eventListener;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView scrollView;


    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 98) {
            // The scroll is posted to the view's message queue so it runs on the UI thread after
            // pending layout, then bills are reloaded for the wallet's possible changes.
            scrollView.post(() -> scrollView.scrollTo(0, scrollView.getTop()));
            ((BillingPresenter) viewModel).loadBills();
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        eventListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable source, int event) {
                // A 210 starts a load only when the presenter is not loading, has not loaded and
                // has no error, so repeated events while a fetch is in flight do not start another
                // one.
                if (event == 210) {
                    BillingPresenter model = (BillingPresenter) viewModel;
                    if (!model.loading && !model.isLoaded() && !((BillingPresenter) viewModel).hasError()) {
                        ((BillingPresenter) viewModel).refreshBills(true, false);
                    }
                } else if (event == 212) {
                    // A 212 is raised by the presenter after loadBills fills the adapter and when
                    // a settled account change arrives, so the spinner always stops here.
                    refreshLayout.setRefreshing(false);
                } else if (event == 483) {
                    // On 483 the spinner is stopped only once data is loaded without error; in any
                    // other state it keeps spinning.
                    if (((BillingPresenter) viewModel).isLoaded() && !((BillingPresenter) viewModel).hasError()) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }
        };
        ((BillingPresenter) viewModel).addListener(eventListener);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        setPickerTheme(AccountViewModel.PickerTheme.ON_BLACK);
        // The presenter is set as the binding's list model, so the layout's bound expressions read
        // their state from it.
        ListScreenBindingBase binding = (ListScreenBindingBase) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_storm_pay_bill, viewGroup, false, null);
        binding.setListModel((BillingPresenter) viewModel);
        // Kept as fields because the event callback and onActivityResult use them after this
        // method returns.
        refreshLayout = binding.refreshLayout;
        scrollView = binding.scrollView;
        binding.titleText.setOnClickListener(new OutageNavClickListener(this, 1));
        binding.emptyText.setOnClickListener(new ActionClickListener(this, 1));
        binding.countText.setOnClickListener(new MapWalletClickListener(this, 1));
        binding.toolbar.actionButton.setOnClickListener(new BillPayClickListener(this, 1));

        ((BillingPresenter) viewModel).view = this;
        // The presenter's view is set first because loadBills registers each new BillingCard with
        // it; the cards already in the adapter are registered here so their actions reach
        // onAction.
        for (ActionDispatcher action : ((BillingPresenter) viewModel).adapter.items) {
            action.register(this);
        }

        // The adapter belongs to the presenter; loadBills clears and refills it and calls
        // notifyDataSetChanged, which redraws this list.
        final HomeCardsAdapter adapter = ((BillingPresenter) viewModel).adapter;
        final RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(adapter);
        // Nested scrolling is off so the list scrolls as part of the enclosing NestedScrollView
        // instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // Setup refresh listener which triggers new data loading
        refreshLayout.setOnRefreshListener(() -> {
            ((BillingPresenter) viewModel).refresh();
            ((BillingPresenter) viewModel).adapter.setAllExpanded(true);
            // The spinner is cleared at once; a later 212 or 483 event clears it again when the
            // reload finishes.
            refreshLayout.setRefreshing(false);

        });

        // Return the root view
        return binding.getRoot();
    }

    @Override
    public final void onStop() {
        BillingPresenter model = (BillingPresenter) viewModel;
        // The listener is removed before super.onStop(), so no presenter events reach this fragment as
        // it goes.
        model.removeListener(eventListener);
        super.onStop();
    }

    @Override
    public final BillingPresenter getViewModel() {
        // Each service comes from the application's service factory; the presenter's constructor
        // calls refresh() and subscribes to its own events before returning.
        MoveServiceApi moveServiceApi = DraratixMobileApplication.Services.getServiceFactory().getMoveServiceApi();
        AccountInfo accountInfo = DraratixMobileApplication.Services.getServiceFactory().getAccountInfo();
        PreferenceApi preferenceApi = DraratixMobileApplication.Services.getServiceFactory().getPreferenceApi();
        DraratixMobileApplication.Services.getServiceFactory().getMetrics();
        StringResolver stringResolver = DraratixMobileApplication.Services.getServiceFactory().getStringResolver();
        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        AccessibilityManager accessibilityManager = (AccessibilityManager) requireActivity().getApplicationContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        return new BillingPresenter(moveServiceApi, accountInfo, preferenceApi, stringResolver);
    }

    @Override
    public final void onAction(ActionDispatcher.ActionType action, Object extra) {
        // Only Pay actions are handled; every other action type is ignored.
        if (action == ActionDispatcher.ActionType.Pay) {
            if (extra == null) {
                openWallet((Boolean) extra);
            } else {
                // The extra selects the target. For example, 2 opens the wallet list, 4 runs the
                // payment flow, and any other value, such as 3, opens the wallet in OTP mode and
                // logs an analytics event.
                switch ((Integer) extra) {
                    case 2:
                        // launch wallet list page
                        openWallet(true);
                        break;
                    case 4:
                        startPayment();
                        break;
                    default:
                        openWallet(false);
                        break;
                }
            }
        }
    }

    public final void openWallet(boolean z) {
        Intent intent = new Intent(requireActivity(), WalletActivity.class);
        intent.putExtra("isStormMode", true);
        // The account type is sent as is_cash_only only when the presenter has an account; the
        // customer number is always sent.
        intent.putExtra("customer_number", ((BillingPresenter) viewModel).customer.getNumber());
        if (((BillingPresenter) viewModel).getAccount() != null) {
            intent.putExtra("is_cash_only", ((BillingPresenter) viewModel).getAccount().type);
        }
        if (!z) {
            // Without the wallet-list flag, the wallet is opened in OTP mode and the enable event
            // is logged.
            intent.putExtra("com.draratix.mobile.activity.OTP_MODE", true);
            Analytics.logEvent("OneTouchPayEnableBillCard");
        }
        // Started with request code 98 so that onActivityResult reloads bills when the wallet returns.
        startActivityForResult(intent, 98, null);
    }

    public final void startPayment() {
        // With no account nothing happens: no dialog and no payment screen.
        if (((BillingPresenter) viewModel).getAccount() != null) {
            AccountViewModel model = (BillingPresenter) viewModel;
            String str, str2;
            int i;
            // Pick a warning to show before opening the payment screen, if any
            if (model.getAccount() != null && Environments.PROD_ENVIRONMENT == Brand.BGE && model.getAccount().stormEligible) {
                str = getString(R.string.bill_pending_payment_message);
                str2 = getString(R.string.bill_pending_payment_title);
                i = 1;
            } else if (((BillingPresenter) viewModel).getAccount() != null && ((BillingPresenter) viewModel).getAccount().utility != null && ((BillingPresenter) viewModel).getAccount().utility.cashOnly) {
                str = getString(R.string.bill_autopay_scheduled_message);
                str2 = getString(R.string.bill_autopay_scheduled_title);
                i = 1;
            } else {
                // get the currently selected account
                MoveServiceApi moveService = ((BillingPresenter) viewModel).moveService;
                Account2 account = moveService.getCurrentAccount();
                BillingBalance details = account != null && account.utility != null ? account.utility.balance : null;
                boolean hasBalance = details != null ? AmountParser.hasCharges(details) : false;
                // For example, with no charges but an amount due, the message gets the
                // currency-formatted amount and the date as MM/dd/yyyy, or "--" when there is no
                // due date.
                if (!hasBalance && AmountParser.hasAmountDue(moveService.getCurrentAccount())) {
                    str = getString(R.string.bill_amount_due_title);
                    str2 = String.format(
                            Locale.US,
                            getString(R.string.bill_amount_due_message),
                            ((BillingPresenter) viewModel).currencyFormat.format(AmountParser.getAmountDue(((BillingPresenter) viewModel).moveService.getCurrentAccount())),
                            AmountParser.getDueDate(((BillingPresenter) viewModel).moveService.getCurrentAccount()) != null ? BillingPresenter.dateFormat.format(AmountParser.getDueDate(((BillingPresenter) viewModel).moveService.getCurrentAccount())) : "--");
                    i = 1;
                } else {
                    // No warning applies, so i stays 0 and the payment screen opens directly.
                    str = "";
                    str2 = "";
                    i = 0;
                }
            }
            if (i != 0) {
                // The dialog cannot be dismissed by back or outside taps; the negative button has
                // no listener and only closes it. The positive button opens the same payment
                // screen through PaymentDialogClickListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                builder.setTitle(str).setMessage(str2).setPositiveButton(
                        getString(
                                R.string.unauth_move_verify_cta),
                        new PaymentDialogClickListener(this)).setNegativeButton(getString(R.string.unauth_move_not_found_cancel), null).setCancelable(false).show();
            } else {
                Intent intent = new Intent(requireActivity(), NewPaymentActivity.class);
                // Both spellings of the storm flag are set, matching what
                // PaymentDialogClickListener sends.
                intent.putExtra("isStormMode", true);
                intent.putExtra("is_storm_mode", true);
                startActivity(intent);
            }
        }
    }
}
