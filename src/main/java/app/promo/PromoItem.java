package app.promo;

import app.billing3.AccountDetails;
import app.home.HomeCardItem;
import app.service.StringResolver;
import service.ConfigService;

/**
 * Model of the home promo card (the rewards-program offer): the selected account's details decide
 * its text, image and target (PromoCardBinding); without details the card shows its error block.
 */
public class PromoItem extends HomeCardItem {
    public AccountDetails accountDetails;
    public boolean isError;
    /** The error block shows its alternate message: the account has no details to offer on. */
    public boolean showAlternateMessage;
    public final StringResolver stringResolver;
    public final ConfigService configService;

    public PromoItem(StringResolver stringResolver, ConfigService configService, AccountDetails accountDetails) {
        this.stringResolver = stringResolver;
        this.configService = configService;
        if (accountDetails == null) {
            isError = true;
            showAlternateMessage = true;
        } else {
            accountDetails.applyProgramFlags();
            this.accountDetails = accountDetails;
        }
    }

    /** The program's page. */
    public String getPromoUrl() {
        return stringResolver.getString(com.draratix.mobile.R.string.promo_program_url);
    }

    /** Enrolled in Energy Wise Rewards. */
    public boolean showEnrolledDescription() {
        return accountDetails != null && accountDetails.energyWiseRewardsEnrolled;
    }

    /** Enrolled in Peak Energy Savings Credit instead. */
    public boolean showEnrolledAlternateDescription() {
        return accountDetails != null && accountDetails.peakEnergySavingsCreditEnrolled;
    }

    /** The program reports the account's device as active. */
    public boolean showEnrolledDescriptionFallback() {
        return accountDetails != null && "ACTIVE".equalsIgnoreCase(accountDetails.getProgramStatus());
    }
}
