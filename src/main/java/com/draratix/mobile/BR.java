package com.draratix.mobile;

/**
 * Bindable property and variable ids. Each value is the id the first-commit bindings observing that model
 * compare against (the names came with the renamed sources, so they need not follow the ids' order); where
 * none does, an estimate. 997 is the variable every binding takes.
 */
public class BR {
    public static final int _all = 0;
    public static final int accountRowViewModels = 253;
    public static final int barItems = 107;
    public static final int billPeriodExpanded = 113;
    public static final int boosterAccountNumber = 125;
    public static final int bottomText = 210;
    public static final int city = 158;
    public static final int clickListenerState = 161;
    public static final int column = 163;
    public static final int customerAccountDetails = 211;
    public static final int customerAccounts = 212;
    public static final int disableInactiveAccounts = 227;
    public static final int eligibleForUsage = 280;
    public static final int enabled = 295;
    public static final int errorVisible = 306;
    public static final int expanded = 330;
    public static final int infoLevel = 219;
    public static final int isEmpty = 416;
    public static final int isError = 306;
    public static final int isInitialLoad = 418;
    public static final int loading = 480;
    public static final int loadingComparisonData = 487;
    public static final int maintenanceMode = 494;
    public static final int otherExpanded = 573;
    public static final int paymentAmount = 695;
    public static final int premiseExpanded = 729;
    public static final int residential = 741;
    public static final int selectedBar = 733;
    public static final int selectedChangeReason = 756;
    public static final int selectedComparison = 757;
    public static final int selectedIndex = 765;
    public static final int selectedServiceIndex = 756;
    public static final int selectedType = 785;
    public static final int showDetails = 800;
    public static final int singleFuel = 816;
    public static final int status = 823;
    public static final int submitting = 826;
    public static final int switchEnabled = 928;
    public static final int title = 213;
    public static final int valid = 145;
    public static final int viewModel = 997;
    public static final int visibleEmailError = 1000;
    public static final int visibleServiceAddressError = 1003;
    public static final int weatherExpanded = 1008;
}
