/*
 * Builds the home screen's card list and keeps its state. The constructor registers two property
 * observers on itself and reloads the accounts; when property 212 fires, dataListener fetches the
 * selected account's pending charges through AccountDataCallback and loadTiles rebuilds
 * HomeCardsAdapter. loadTiles fixes the order: bill card, an upgrade card when the device version
 * is below a threshold, a prepaid offer for status 1, a banner, then cards named in the saved tile
 * order. The loading and refreshPending flags guard against overlapping rebuilds and duplicate
 * charge fetches, and HomeFragment reads loading before starting a refresh.
 */
package app.home;

import com.draratix.mobile.DraratixMobileApplication;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import app.account.AccountViewModel;
import accountinfo.AccountInfoTile;
import banner.BannerTile;
import bill.BillTile;
import app.billing3.Account2;
import app.billing3.AccountDetails;
import app.billing3.Charge;
import app.billing3.Settings2;
import app.config.service.Brand;
import app.base.Environments;
import androidx.databinding.Observable;
import discover.DiscoverTile;
import notice.NoticeTile;
import app.prepaid.PrepaidController;
import outage.OutageTile;
import app.billing4.BillingViewModel;
import app.cards.BillingCard;
import rewards.SmartRewardsModel;
import rewards.SmartRewardsTile;
import app.service.AccountInfo;
import service.ContentApi;
import app.service.DeviceDataApi;
import app.service.MoveServiceApi;
import app.service.PreferenceApi;
import app.service.ReportApi;
import app.service.SessionApi;
import app.service.StringResolver;
import upgrade.UpgradeModel;
import upgrade.UpgradeTile;
import app.mibetec.MibeTecViewModel;
import usage.UsageTile;
import app.util.CalendarFactory;

public final class HomePresenter extends AccountViewModel {
	/**
	 * True while loadTiles is rebuilding; HomeFragment.refresh() won't start a reload while it is
	 * set.
	 */
	public boolean loading;
	/**
	 * Set by HomeFragment.onCreateView and given to new tiles as their listener; tiles built
	 * earlier get whatever value it holds at that time.
	 */
	public HomeFragment homeFragment;
	public Settings2 customerInfo;
	/**
	 * Pending charges of the selected account, stored by AccountDataCallback; a non-empty list
	 * makes the fragment's pay flow show the amount-due dialog.
	 */
	public List<Charge> payments;
	public boolean hasPending = false;
	/**
	 * Set while a charge fetch is in flight so property 212 doesn't start a second one;
	 * AccountDataCallback clears it.
	 */
	public boolean refreshPending = false;
	public final androidx.databinding.ObservableBoolean refreshing = new androidx.databinding.ObservableBoolean();
	public void refresh() { refresh(true, false); }
	/** The account service, under the name the fragment_home binding reads. */
	public final MoveServiceApi moveService = accountService;
	/** The last load of the accounts failed: the no-network card shows instead of the cards. */
	public boolean isOffline() { return hasError(); }
	/** The selected account is finaled or inactive (Account2.autopay as AccountsLoadCallback maps it): its status row shows. */
	public boolean isAutopay() { Account2 account = getAccount(); return account != null && account.autopay; }
	/** Cards are hidden for a finaled or inactive account, which has no bill to pay. */
	public boolean isPaymentDue() { return isAutopay(); }
	/** The selected account is password protected (Account2.loaded as AccountsLoadCallback maps it): the cards stay hidden. */
	public boolean isHidden() { Account2 account = getAccount(); return account != null && account.loaded; }
	/** The number of cards the binding shows. */
	public int refreshData() { return tileAdapter.getItemCount(); }
	/**
	 * Used by the fragment's amount-due dialog: two-digit month and day, four-digit year,
	 * slash-separated.
	 */
	public final SimpleDateFormat dateFormat = CalendarFactory.createDateFormat("MM/dd/yyyy");
	/**
	 * US currency format, e.g. 1234.5 becomes "$1,234.50".
	 */
	public final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);
	/**
	 * Observes this presenter and each bill tile's model: 210 reloads accounts, 212 fetches
	 * charges and may rebuild cards, 482 loads cards when idle without details, 980 refreshes
	 * every tile.
	 */
	public final Observable.OnPropertyChangedCallback dataListener = new Observable.OnPropertyChangedCallback() {
		@Override public final void onPropertyChanged(Observable sender, int propertyId) {
			HomePresenter presenter = HomePresenter.this;
			switch(propertyId) {
				case 210:
					presenter.reloadAccounts();
					break;
				case 212: {
					// Compares the selected account number with currentAccountId to tell a new
					// selection from a repeat notification.
					boolean changed = presenter.hasAccountChanged(presenter.accountService.getSelected().accountNumber);
					MoveServiceApi accountState = presenter.accountState;
					MoveServiceApi accountService = presenter.accountService;
					if(changed) {
						// Recorded before the fetch and rebuild, so later 212s compare against
						// this account.
						presenter.currentAccountId = accountService.getSelected().accountNumber;
						// At most one charge fetch runs at a time, and an account whose utility
						// details are null is not fetched.
						if(!presenter.refreshPending) {
							AccountDetails selected = accountState.getSelected().utility;
							if(selected != null) {
								presenter.refreshPending = true;
								accountState.fetchCharges(accountState.getSelected(), new AccountDataCallback(presenter, selected));
							}
						}
						presenter.loadTiles();
					} else {
						// Same account again: fetch only if its billing exists but its pending
						// charges were never filled in, reading the entry at the selected index of
						// the accounts list.
						AccountDetails account = ((Account2)((List)presenter.accounts).get(accountService.getSelectedIndex())).utility;
						boolean chargesMissing = account != null && account.billing != null && account.billing.pendingCharges == null;
						if(!presenter.refreshPending && chargesMissing) {
							AccountDetails selected = accountState.getSelected().utility;
							if(selected != null) {
								presenter.refreshPending = true;
								accountState.fetchCharges(accountState.getSelected(), new AccountDataCallback(presenter, selected));
							}
						}
					}
					break;
				}
				case 482:
					// 482 loads cards only when idle, error-free and still lacking account
					// details.
					if(!presenter.isBusy() && !presenter.isRefreshing() && !presenter.hasError() && presenter.getAccountDetails() == null)
						presenter.loadTiles();
					break;
				case 980:
					// 980 asks every existing tile to refresh itself.
					for(ActionDispatcher item : presenter.tileAdapter.items)
						item.refresh();
					break;
			}
		}
	};
	public final HomeCardsAdapter tileAdapter;
	/** Once a load settles with the selected account's details, the selection counts as settled (212) and the cards load. */
	public final Observable.OnPropertyChangedCallback loadListener = new Observable.OnPropertyChangedCallback() {
		@Override public final void onPropertyChanged(Observable sender, int propertyId) {
			if(propertyId == 0 && isLoaded() && getAccountDetails() != null) notifyFieldChanged(212);
		}
	};
	public final AccountInfo accountRepository;
	public final MoveServiceApi accountState;
	public final StringResolver settings;
	public final PreferenceApi billing;
	public final ContentApi session;
	public final SessionApi tileConfig;
	public final ReportApi configStore;
	public final DeviceDataApi preferences;

	public HomePresenter(MoveServiceApi accountState, AccountInfo accountRepository, PreferenceApi billing, ContentApi session, DeviceDataApi preferences, StringResolver settings, SessionApi tileConfig, ReportApi configStore) {
		// Observers are added before the first reloadAccounts, so property changes raised by that
		// load reach them.
		addObserver(dataListener);
		addObserver(loadListener);
		this.tileAdapter = new HomeCardsAdapter();
		this.accountRepository = accountRepository;
		this.accountState = accountState;
		this.settings = settings;
		this.billing = billing;
		this.session = session;
		this.tileConfig = tileConfig;
		this.configStore = configStore;
		this.preferences = preferences;
		reloadAccounts();
	}
	/** Reloads the account list; the callback runs as the reload starts. */
	public final void refreshAccounts(Runnable onStart) {
		onStart.run();
		// The reloaded account counts as newly selected (212), so the cards are rebuilt with what the server now says.
		currentAccountId = null;
		refresh(true, true);
	} public final void loadTiles() {
		MoveServiceApi accountState = this.accountState;
		// With no selection nothing changes and no property is raised.
		if(accountState.getSelected() == null) return;
		loading = true;
		// 480 is raised when loading turns on and again when it turns off.
		notifyFieldChanged(480);
		AccountDetails selectedAccount = accountState.getSelected().utility;
		if(selectedAccount != null) {
			HomeCardsAdapter tileAdapter = this.tileAdapter;
			// The adapter is cleared and notified at once, before any new card is added.
			tileAdapter.items.clear();
			tileAdapter.notifyDataSetChanged();
			BillTile billTile = new BillTile();
			// The bill card's model feeds dataListener, so its property ids get the same handling
			// as the presenter's own.
			billTile.model.addObserver(dataListener);
			tileAdapter.addTile(billTile);
			String deviceSoftwareVersion = DraratixMobileApplication.Services.getSessionManager().getDeviceVersion();
			// The threshold depends on the brand's ordinal: 9.0.0 for ordinal 1, 1.2.4 for every
			// other brand.
			String supportedOSTheshold = Environments.PROD_ENVIRONMENT.ordinal() != 1 ? "1.2.4" : "9.0.0";
			// numeric compare of the dot-separated parts: true when the device version is below the threshold
			boolean isDeviceOSRequiringUpgrade;
			// Worked cases against 1.2.4: device 1.2.3 stops at 3 < 4, true; 1.3 stops at 3 > 2,
			// false; 1.2 runs out of parts and the threshold's next part 4 is non-zero, true;
			// 1.2.4 ends with nothing left on either side, false. Both scanners close when the
			// block ends.
			try (Scanner deviceOSScanner = new Scanner(deviceSoftwareVersion); Scanner osUpgradeScanner = new Scanner(supportedOSTheshold)) {
				deviceOSScanner.useDelimiter("\\.");
				osUpgradeScanner.useDelimiter("\\.");
				deviceOSScanner:
				{
					osUpgradeScanner:
					{
						while (deviceOSScanner.hasNextInt() && osUpgradeScanner.hasNextInt()) {
							int deviceOSVersionSegment = deviceOSScanner.nextInt();
							int osUpgradeVersionSegment = osUpgradeScanner.nextInt();
							if (deviceOSVersionSegment < osUpgradeVersionSegment) {
								isDeviceOSRequiringUpgrade = true;
								break deviceOSScanner;
							}
							if (deviceOSVersionSegment > osUpgradeVersionSegment) {
								isDeviceOSRequiringUpgrade = false;
								break osUpgradeScanner;
							}
						}
						// After the loop only one more part of each side is checked, and a device
						// part of 0 counts like a missing one.
						if ((!deviceOSScanner.hasNextInt() || deviceOSScanner.nextInt() == 0) && osUpgradeScanner.hasNextInt())
							isDeviceOSRequiringUpgrade = osUpgradeScanner.nextInt() != 0;
						else
							isDeviceOSRequiringUpgrade = false;
					}
				}
			}
			if(isDeviceOSRequiringUpgrade) {
				ActionDispatcher<UpgradeModel> upgradeTile = new UpgradeTile();
				upgradeTile.model.reportApi = configStore;
				upgradeTile.setListener(homeFragment);
				tileAdapter.addTile(upgradeTile);
			}
			// Status 1 puts the offer card right after the bill and upgrade cards; status 0
			// instead puts it in the pay slot below.
			if(selectedAccount.accountStatus == 1) {
				ActionDispatcher offerTile = new PrepaidController();
				offerTile.setListener(homeFragment);
				tileAdapter.addTile(offerTile);
			}
			ActionDispatcher bannerTile = new BannerTile();
			bannerTile.setListener(homeFragment);
			tileAdapter.addTile(bannerTile);
			// The saved order is a comma-separated list of ActionType names; an empty string
			// splits to one empty name and falls back to the defaults.
			String[] tileNames = DraratixMobileApplication.Services.getSessionManager().getTileOrder().split(",");
			ActionDispatcher.ActionType[] tileTypes;
			if(tileNames.length == 1 && tileNames[0].isEmpty())
				tileTypes = ActionDispatcher.defaultTypes();
			else {
				tileTypes = new ActionDispatcher.ActionType[tileNames.length];
				for(int i = 0; i < tileNames.length; i++) {
					String tileName = tileNames[i];
					ActionDispatcher.ActionType tileType;
					try {
						tileType = ActionDispatcher.ActionType.valueOf(tileName);
					} catch(IllegalArgumentException | NullPointerException e) {
						// An unknown or misspelled name becomes None rather than failing the whole
						// list.
						tileType = ActionDispatcher.ActionType.None;
					}
					tileTypes[i] = tileType;
				}
			}
			for(ActionDispatcher.ActionType tileType : tileTypes) {
				// Ordinals 6, 7, 9, 10, 11, 14 and 15 can add cards and any other ordinal adds
				// nothing; a name repeated in the order adds its card again.
				switch(tileType.ordinal()) {
					case 6: {
						// An active prepaid account (status 0) gets an offer tile in the pay slot instead of a pay tile.
						if(selectedAccount.accountStatus == 0) {
							ActionDispatcher offerTile = new PrepaidController();
							offerTile.setListener(homeFragment);
							tileAdapter.addTile(offerTile);
							break;
						}
						ActionDispatcher<BillingViewModel> payTile = new BillingCard(false);
						payTile.setListener(homeFragment);
						tileAdapter.addTile(payTile);
						break;
					}
					// Status 0 gets no usage card. Otherwise smart rewards replaces usage only
					// when every condition below holds, including the one brand and a price plan
					// of type Control; in every other case the usage card is added, even when
					// productFlag stays NONE.
					case 7: {
						if(selectedAccount.accountStatus == 0)
							break;
						Account2 smartRewardsOption = accountState.getSelected();
						AccountDetails.Feature productFlag = AccountDetails.Feature.NONE;
						boolean shouldEnableSmartRewards = Environments.PROD_ENVIRONMENT == Brand.BGE;
						boolean isUsageDisplayed = selectedAccount.usageData != null;
						boolean hasValidSmartMeter = selectedAccount.hasSmartMeter;
						boolean isAutopayEnabled = smartRewardsOption.autopay;
						boolean usingUsageControlPricePlan = false;
						if(shouldEnableSmartRewards && selectedAccount.pricePlan != null)
							usingUsageControlPricePlan = selectedAccount.pricePlan.type != null && selectedAccount.pricePlan.type.equalsIgnoreCase("Control");
						boolean shouldShowSmartRewardsPlusCondition = selectedAccount.isSmartRewardsEligible();
						if(isUsageDisplayed && hasValidSmartMeter && !isAutopayEnabled && !usingUsageControlPricePlan)
							productFlag = AccountDetails.Feature.USAGE;
						if(isUsageDisplayed && shouldEnableSmartRewards && hasValidSmartMeter && !isAutopayEnabled && usingUsageControlPricePlan && shouldShowSmartRewardsPlusCondition)
							productFlag = AccountDetails.Feature.SMART_REWARDS;
						if(productFlag == AccountDetails.Feature.SMART_REWARDS) {
							SmartRewardsTile smartRewardsTile = new SmartRewardsTile();
							smartRewardsTile.model = new SmartRewardsModel(accountState, true);
							smartRewardsTile.type = ActionDispatcher.ActionType.SmartRewards;
							tileAdapter.addTile(smartRewardsTile);
							break;
						}
						UsageTile usageTile = new UsageTile();
						usageTile.model = new MibeTecViewModel(tileConfig, accountState, settings);
						usageTile.type = ActionDispatcher.ActionType.Usage;
						tileAdapter.addTile(usageTile);
						break;
					}
					case 9:
					// Both ordinals add the same discover card.
					case 14: {
						ActionDispatcher discoverTile = new DiscoverTile();
						discoverTile.type = ActionDispatcher.ActionType.Discover;
						tileAdapter.addTile(discoverTile);
						break;
					}
					case 10: {
						ActionDispatcher outageTile = new OutageTile();
						outageTile.setListener(homeFragment);
						tileAdapter.addTile(outageTile);
						break;
					}
					// The notice card needs a non-zero status and the account's showNotice flag.
					case 11:
						if(selectedAccount.accountStatus != 0 && selectedAccount.showNotice)
							tileAdapter.addTile(new NoticeTile());
						break;
					case 15: {
						// Account information needs at least one address and one of three brands.
						if(selectedAccount.serviceAddress == null && selectedAccount.mailingAddress == null)
							break;
						Brand brand = Environments.PROD_ENVIRONMENT;
						if(brand != Brand.COMED && brand != Brand.BGE && brand != Brand.PECO)
							break;
						ActionDispatcher accountInfoTile = new AccountInfoTile();
						accountInfoTile.type = ActionDispatcher.ActionType.AccountInformation;
						tileAdapter.addTile(accountInfoTile);
						break;
					}
					default:
						break;
				}
			}
			// Every card's model must be a HomeCardItem or the cast throws ClassCastException;
			// each gets the current customerInfo, which may be null.
			Settings2 customerInfo = this.customerInfo;
			Iterator iterator = tileAdapter.items.iterator();
			while(iterator.hasNext())
				((HomeCardItem)((ActionDispatcher)iterator.next()).getModel()).state = customerInfo;
			tileAdapter.refreshTiles(false);
		}
		// These run even when the selected account has no details, so loading clears and 212 is
		// raised after every load that passed the selection check.
		loading = false;
		notifyFieldChanged(480);
		notifyFieldChanged(212);
	}
}
