/*
 * Runs the home screen: it inflates the list layout, gives the HomePresenter's card adapter to the
 * RecyclerView, and routes card actions, refresh gestures and results of launched screens back
 * into the presenter. State flows from presenter to screen through property-change ids seen by
 * resultListener, which mostly stop the pull-to-refresh spinner. User input flows back through
 * refresh(), loadTiles() and screen launches keyed by request codes that onActivityResult matches.
 * The observer and a local broadcast receiver are attached in E and detached in G, so the two must
 * stay paired. Every card action arrives in onAction, switched on the ActionType ordinal.
 */
package app.home;

import app.account.AccountViewModel;
import app.account.BaseAccountFragment;
import app.account.MathUtils;
import app.binding.AccessibilityUtils;
import app.binding.AnalyticsConstants2;
import app.binding.AnalyticsScreen;
import app.binding.WebsiteUrls;
import app.billing3.AccountDetails;
import app.billing3.Charge;
import app.billing3.Payment;
import app.config.service.Brand;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import K5.CallbackDispatcher;
import app.base.Environments;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import com.draratix.mobile.R;
import events.EventLogger;
import analytics.Analytics;
import app.move.ui.DialogActionHandler;
import app.move.ui.MultiClickListener;
import app.payment.SettingsClickListener;
import app.render.AmountParser;
import app.service.AccountInfo;
import service.ContentApi;
import app.service.DeviceDataApi;
import app.service.MoveServiceApi;
import app.service.PreferenceApi;
import app.service.ReportApi;
import app.service.SessionApi;
import app.service.StringResolver;
import tracking.ScreenTracker;
import app.ui.binding.ListScreenBinding;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import com.draratix.mobile.ui.billing.wallet.WalletActivity;
import com.draratix.mobile.ui.common.ModalActivity;
import com.draratix.mobile.ui.home.edit.HomeEditActivity;
import com.draratix.mobile.ui.outage.report.ReportOutageActivity;

import java.util.List;
import java.util.Locale;

public class HomeFragment extends BaseAccountFragment implements ActionDispatcher.ComponentControllerInterface {
	/**
	 * Set in onCreateView from the binding; the property callbacks and refresh() use it, so they
	 * assume the view already exists.
	 */
	public SwipeRefreshLayout swipeRefresh;
	public NestedScrollView scrollView;
	/**
	 * Created in E and added to the presenter there; G removes this same instance, so it must not
	 * be replaced in between.
	 */
	public Observable.OnPropertyChangedCallback resultListener;
	/**
	 * Listens for the local "new-payment-updated" broadcast, registered in E, and refreshes with
	 * the spinner shown.
	 */
	public final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override public final void onReceive(Context context, Intent intent) {
			refresh(true);
		}
	};
	/**
	 * Registered in a field initializer, which runs before the fragment is created, as
	 * registerForActivityResult requires; the shown code launches it only for the
	 * autopay-unenrolled modal.
	 */
	public final androidx.activity.result.ActivityResultLauncher modalLauncher = registerForActivityResult(new StartActivityForResult(), new CallbackDispatcher(5, this));

	/**
	 * Each branch acts only on RESULT_OK, and codes must match those used at launch: 99 editor, 98
	 * wallet, 6 outage report, 97 autopay, 412 new payment.
	 */
	@Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 100 && resultCode == Activity.RESULT_OK)
			openWallet(false);
		else if(requestCode == 99 && resultCode == Activity.RESULT_OK) {
			// Posting queues the scroll on the view's message queue, so it runs after this
			// callback returns rather than during it.
			scrollView.post(new ScrollToTopTask(this));
			((HomePresenter)viewModel).loadTiles();
			EventLogger.log(AnalyticsConstants2.tracker, AnalyticsConstants2.Event.personalize_complete);
		} else if(requestCode == 98 && resultCode == Activity.RESULT_OK) {
			scrollView.post(new ScrollToTopAction(this));
			((HomePresenter)viewModel).loadTiles();
		} else if(requestCode == 6 && resultCode == Activity.RESULT_OK) {
			showToast(getString(R.string.report_outage_success));
			scrollView.post(new ScrollToTopTask(this));
			((HomePresenter)viewModel).loadTiles();
		} else if(requestCode == 97 && resultCode == Activity.RESULT_OK) {
			((HomePresenter)viewModel).loadTiles();
			// Only a status of "unenrolled", compared case-insensitively, shows the confirmation
			// modal; any other value shows nothing after the cards reload.
			if(data.getStringExtra("autoPayStatus").equalsIgnoreCase("unenrolled")) {
				Intent confirmationIntent = new Intent(requireActivity(), ModalActivity.class);
				confirmationIntent.putExtra("modalTitle", getString(R.string.bill_autopay_unenrolled_title));
				confirmationIntent.putExtra("modalBody", getString(R.string.bill_autopay_unenrolled_body));
				confirmationIntent.putExtra("modalImage", R.drawable.img_autopay_modal);
				// The modal gets an explicit button only for one brand or when AccessibilityUtils
				// reports enabled; otherwise ModalActivity receives no button extra.
				if(Environments.PROD_ENVIRONMENT == Brand.BGE || AccessibilityUtils.isEnabled())
					confirmationIntent.putExtra("modalButton", getString(R.string.bill_autopay_unenrolled_button));
				modalLauncher.launch(confirmationIntent);
			}
		} else if(requestCode == 412 && resultCode == Activity.RESULT_OK) {
			// When the payment screen asks for autopay enrollment, the autopay screen opens first,
			// and the account list reloads either way.
			if("resultEnrollAutoPay".equals(data.getStringExtra("paymentResult")))
				openAutoPay();
			refresh(true);
		}
	} @Override public final void E(Bundle savedInstanceState) {
		// Builds resultListener, re-registers the broadcast receiver and attaches the listener to
		// the presenter; G undoes both.
		super.E(savedInstanceState);
		// Reacts to property ids 0, 210, 212 and 483 raised by the presenter; any other id is
		// ignored.
		resultListener = new Observable.OnPropertyChangedCallback() {
			@Override public final void onPropertyChanged(Observable sender, int propertyId) {
				HomeFragment fragment = HomeFragment.this;
				switch(propertyId) {
					case 0:
						// A failed load shows the no-network card and raises no 212: the spinner stops with it.
						if(((HomePresenter)fragment.viewModel).hasError() && fragment.swipeRefresh.isRefreshing())
							fragment.swipeRefresh.setRefreshing(false);
						break;
					case 210:
						// 210 reloads the accounts without showing the spinner.
						fragment.refresh(false);
						break;
					case 212:
						SwipeRefreshLayout refreshLayout = fragment.swipeRefresh;
						if(refreshLayout.isRefreshing())
							refreshLayout.setRefreshing(false);
						HomePresenter presenter = (HomePresenter)fragment.viewModel;
						// The phone prompt exists for one brand only, and only once account
						// details have loaded.
						if(Environments.PROD_ENVIRONMENT == Brand.COMED) {
							AccountDetails accountDetails = presenter.getAccountDetails();
							if(accountDetails != null) {
								String phone = accountDetails.contact.phone;
								// A stored phone containing seven consecutive nines triggers the
								// prompt; its title, message and buttons come from resource ids.
								if(phone != null && phone.contains("9999999")) {
									// A saved time of 0 always passes the check below; otherwise
									// 31,536,000,000 ms, that is 365 days of 86,400,000 ms, must
									// have passed.
									long promptShownTime = DraratixMobileApplication.Services.getSessionManager().getPhonePromptTime();
									// shown at most once a year
									if(promptShownTime == 0L || System.currentTimeMillis() - promptShownTime > 31536000000L) {
										AlertDialog.Builder alert = new AlertDialog.Builder(fragment.requireActivity());
										alert.setTitle(fragment.getString(2132017430));
										Object[] formatArgs = {"(999) 999-9999"};
										alert.setMessage(fragment.getResources().getString(2132017427, formatArgs));
										alert.setPositiveButton(fragment.getString(2132017429), new DialogActionHandler(2, fragment));
										alert.setNegativeButton(fragment.getString(2132017428), null);
										alert.show();
										// The time is saved as soon as the dialog shows, whichever
										// button is pressed, which starts the next year-long wait.
										DraratixMobileApplication.Services.getSessionManager().setPhonePromptTime(System.currentTimeMillis());
									}
								}
							}
						}
						break;
					case 483:
						// 483 stops a spinner left running while the presenter is busy but not
						// refreshing.
						if(((HomePresenter)fragment.viewModel).isBusy() && !((HomePresenter)fragment.viewModel).isRefreshing())
							fragment.swipeRefresh.setRefreshing(false);
						break;
				}
			}
		};
		LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(DraratixMobileApplication.instance);
		BroadcastReceiver receiver = this.refreshReceiver;
		// Unregistering first keeps a repeated call from leaving the same receiver registered
		// twice.
		broadcaster.unregisterReceiver(receiver);
		LocalBroadcastManager.getInstance(DraratixMobileApplication.instance).registerReceiver(receiver, new IntentFilter("new-payment-updated"));
		((HomePresenter)viewModel).addObserver(resultListener);
	} @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setPickerTheme(AccountViewModel.PickerTheme.ON_WHITE);
		ListScreenBinding binding = (ListScreenBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false, null);
		binding.setListModel((HomePresenter)viewModel);
		swipeRefresh = binding.refreshLayout;
		scrollView = binding.scrollView;
		// This button and the personalize card (onAction ordinal 4) both open the editor under
		// code 99, so onActivityResult reloads cards after either.
		View.OnClickListener actionClickHandler = view -> startActivityForResult(new Intent(requireActivity(), HomeEditActivity.class), 99, null);
		binding.actionButton.setOnClickListener(actionClickHandler);
		binding.footerBar.getRoot().setOnClickListener(new SettingsClickListener(1, this));
		binding.footerBar.actionButton.setOnClickListener(new SettingsClickListener(1, this));
		binding.headerBar.getRoot().setOnClickListener(view -> refresh(true));
		MultiClickListener emptyTextListener = new MultiClickListener(4, this);
		binding.emptyText.setOnClickListener(emptyTextListener);
		HomePresenter presenter = (HomePresenter)viewModel;
		// Tiles built before this view existed got the earlier homeFragment value as listener;
		// re-pointing each existing tile routes its actions to this instance.
		presenter.homeFragment = this;
		for(ActionDispatcher item : presenter.tileAdapter.items)
			item.setListener(this);
		HomeCardsAdapter adapter = ((HomePresenter)viewModel).tileAdapter;
		RecyclerView recyclerView = binding.recyclerView;
		recyclerView.setAdapter(adapter);
		// Nested scrolling is turned off on the list, so scrollView alone handles scrolling; it is
		// also the view reset to the top after results.
		recyclerView.setNestedScrollingEnabled(false);
		// Pull-to-refresh and the header both call refresh(true); refresh() itself stops the
		// spinner when a load is already running.
		swipeRefresh.setOnRefreshListener(() -> refresh(true));
		return binding.getRoot();
	} @Override public final void G() {
		((HomePresenter)viewModel).removeObserver(resultListener);
		// The presenter observer and this receiver are both removed before the superclass call,
		// undoing what E attached.
		LocalBroadcastManager.getInstance(DraratixMobileApplication.instance).unregisterReceiver(refreshReceiver);
		super.G();
	} @Override public final void N() {
		super.N();
		ScreenTracker.trackScreen(this, AnalyticsScreen.HomeView);
		Analytics.logEvent("HomeOfferComplete");
	} @Override public final void onAction(ActionDispatcher.ActionType actionType, Object data) {
		// Switches on ActionType ordinals, so reordering that enum's constants changes which
		// branch runs: 4 opens the editor, 5 the prepaid web page, 6 the payment options, 10 the
		// outage report.
		switch(actionType.ordinal()) {
			case 4:
				startActivityForResult(new Intent(requireActivity(), HomeEditActivity.class), 99, null);
				EventLogger.log(AnalyticsConstants2.tracker, AnalyticsConstants2.Event.personalize_banner);
				break;
			case 5: {
				Object[] formatArgs = {WebsiteUrls.getBaseUrl()};
				// The page address is the resource format filled with WebsiteUrls.getBaseUrl(),
				// opened by whatever app handles ACTION_VIEW.
				String url = getResources().getString(R.string.prepaid_page_url_format, formatArgs);
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
				break;
			}
			case 6:
				// Null data opens autopay; otherwise the integer picks the action: 0 nothing, 2
				// the plain wallet, 3 autopay, 4 the pay flow (only when account details exist),
				// and any other value, such as 1, the wallet in one-touch-pay mode.
				if(data != null) {
					int selectedOption = (Integer)data;
					if(selectedOption == 0)
						break;
					if(selectedOption == 2)
						openWallet(true);
					else if(selectedOption == 3)
						openAutoPay();
					else if(selectedOption != 4)
						openWallet(false);
					else if(((HomePresenter)viewModel).getAccountDetails() != null) {
						HomePresenter presenter = (HomePresenter)viewModel;
						String dialogTitle;
						String dialogBody;
						// The first matching case fills the dialog: a scheduled payment for one
						// brand, then a pending payment, then outstanding charges; with none of
						// these the dialog is skipped.
						boolean pendingTransaction = true;
						if(presenter.getAccountDetails() != null && Environments.PROD_ENVIRONMENT == Brand.BGE && presenter.getAccountDetails().hasScheduledPayment) {
							dialogTitle = getString(R.string.bill_pending_payment_message);
							dialogBody = getString(R.string.bill_pending_payment_title);
						} else if(presenter.getAccountDetails() != null && presenter.getAccountDetails().hasPendingPayment) {
							dialogTitle = getString(R.string.bill_autopay_scheduled_message);
							dialogBody = getString(R.string.bill_autopay_scheduled_title);
						} else {
							List<Charge> payments = presenter.payments;
							if(payments != null && payments.size() > 0) {
								dialogTitle = getString(R.string.bill_amount_due_title);
								// Formats the selected account's amount and due date, e.g. 42.5
								// reads "$42.50" and the date as MM/dd/yyyy, or "--" when there is
								// no date.
								dialogBody = String.format(Locale.US, getString(R.string.bill_amount_due_message), presenter.currencyFormat.format(AmountParser.getAmount(presenter.accountService.getSelected())), AmountParser.getDate(presenter.accountService.getSelected()) != null ? presenter.dateFormat.format(AmountParser.getDate(presenter.accountService.getSelected())) : "--");
							} else {
								dialogTitle = "";
								dialogBody = "";
								// Nothing to warn about, so the payment screen opens directly
								// under the same 412 code the dialog's confirm button uses.
								pendingTransaction = false;
							}
						}
						if(pendingTransaction) {
							AlertDialog.Builder alert = new AlertDialog.Builder(requireActivity());
							alert.setTitle(dialogTitle);
							alert.setMessage(dialogBody);
							alert.setPositiveButton(getString(R.string.unauth_move_verify_cta), new PaymentDialogClickListener(this));
							alert.setNegativeButton(getString(R.string.unauth_move_not_found_cancel), null);
							// The back key and outside taps don't dismiss the dialog, so one of
							// its two buttons must be chosen.
							alert.setCancelable(false);
							alert.show();
						} else
							startActivityForResult(new Intent(requireActivity(), NewPaymentActivity.class), 412, null);
					}
				} else
					openAutoPay();
				break;
			case 10: {
				// The outage card's data must be a Payment; it goes to the report screen as an
				// extra, and a success result under code 6 shows a toast.
				Payment status = (Payment)data;
				Intent intent = new Intent(requireActivity(), ReportOutageActivity.class);
				intent.putExtra("com.draratix.mobile.outagestatus", status);
				startActivityForResult(intent, 6, null);
				break;
			}
		}
	} public final void refresh(boolean showSpinner) {
		HomePresenter presenter = (HomePresenter)viewModel;
		// A reload starts only when the presenter is not loading, busy or refreshing, with
		// OnResultCallback run as it starts; otherwise the spinner is stopped so a pull gesture
		// doesn't leave it on.
		if(!presenter.loading && !presenter.isBusy() && !((HomePresenter)viewModel).isRefreshing())
			((HomePresenter)viewModel).refreshAccounts(new OnResultCallback(this, showSpinner));
		else
			swipeRefresh.setRefreshing(false);
	} public final void openAutoPay() {
		Intent intent = new Intent(requireActivity(), AutoPayActivity.class);
		// AutoPayActivity receives the current account details and returns under 97, which reloads
		// cards and may show the unenrolled modal.
		intent.putExtra("argAccountDetails", ((HomePresenter)viewModel).getAccountDetails());
		startActivityForResult(intent, 97, null);
	} public final void openWallet(boolean isOneTouchPayActivity) {
		Intent walletIntent = new Intent(requireActivity(), WalletActivity.class);
		// The wallet always gets the customer number, and the cash-only flag only when account
		// details exist.
		walletIntent.putExtra("customer_number", ((HomePresenter)viewModel).customer.getNumber());
		if(((HomePresenter)viewModel).getAccountDetails() != null)
			walletIntent.putExtra("is_cash_only", ((HomePresenter)viewModel).getAccountDetails().cashOnly);
		// Passing false turns one-touch-pay mode on and logs two analytics events; passing true
		// opens the plain wallet. Both return under 98.
		if(!isOneTouchPayActivity) {
			walletIntent.putExtra("com.draratix.mobile.activity.OTP_MODE", true);
			Analytics.logEvent("OneTouchPayEnableBillCard");
			EventLogger.log(AnalyticsConstants2.tracker, AnalyticsConstants2.Event.bill_choose_default_payment_method);
		}
		startActivityForResult(walletIntent, 98, null);
	} @Override public final MathUtils onCreateViewModel() {
		// Each service comes from the application's service factory; the content and report APIs
		// are unwrapped with getValue().
		MoveServiceApi accountState = DraratixMobileApplication.Services.getServiceFactory().getMoveServiceApi();
		AccountInfo accountRepository = DraratixMobileApplication.Services.getServiceFactory().getAccountInfo();
		PreferenceApi billing = DraratixMobileApplication.Services.getServiceFactory().getPreferenceApi();
		ContentApi session = (ContentApi)DraratixMobileApplication.Services.getServiceFactory().getContentApi().getValue();
		DeviceDataApi preferences = DraratixMobileApplication.Services.getServiceFactory().getDeviceDataApi();
		StringResolver settings = DraratixMobileApplication.Services.getServiceFactory().getStringResolver();
		SessionApi tileConfig = DraratixMobileApplication.Services.getServiceFactory().getSessionApi();
		ReportApi configStore = DraratixMobileApplication.Services.getServiceFactory().getReportApi().getValue();
		// The presenter reloads accounts from its constructor, so creating it starts the first
		// load.
		return new HomePresenter(accountState, accountRepository, billing, session, preferences, settings, tileConfig, configStore);
	}
}
