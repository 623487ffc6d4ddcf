package app.billing3;

import java.io.Serializable;
import java.util.List;

/**
 * The selected account's details as the account endpoint returns them (filled by AccountService).
 */
public class AccountDetails implements Serializable {
    public String accountNumber;
    public String status;
    public String releaseOfInformation;
    public String serviceType;
    public String premiseNumber;
    public String electricChoiceId;
    public String gasChoiceId;
    public String galbeRel;
    public String electricServicePointId;
    public String gasServicePointId;
    public int accountStatus;
    public boolean amiAccount, rcdCapable, cutOutNonPay, cutOutIssued, cashOnly, lowIncome, budgetBillEligible, budgetBill,
            ohepEligible, eBillEligible, eBillEnrollment, autoPayEligible, autoPay, bgEasy, modeledForOpower,
            energyWiseRewardsEnrolled, pippEnrolled, pescEligible, peakEnergySavingsCreditEnrolled, dpaEnrolled,
            dueDateExtensionEligible, dpaReinstateEligible, dpaEligible, supplier, singleBillOption, dualBillOption,
            activeSeverance, residential, smallCommercialCustomer, largeCommercialCustomer, finaled, ptsAccount,
            hourlyPricing, huaEligible, ptsEligible, pilotEligible, hasThirdPartySupplier;
    public boolean isEnrolled, isEndDateAvailable, isStartDateAvailable;
    /** The account is excluded from leaving Budget Billing in the app. */
    public boolean isExcluded;
    /** The move can be sent as an ISUM start/stop request. */
    public boolean isumEligible;
    /** The service can be stopped in the app, and switched off remotely. */
    public boolean stoppable, remoteCapable;
    public Customer customer = new Customer();

    /** The account holder as the details carry them. */
    public static class Customer implements Serializable {
        public String accountType, phoneNumber, firstName, lastName, email, contact;
    }
    /** Alert eligibility (alert preferences screen): alerts offered, restricted brand rules, outage/text/push, bill-alert enrollment. */
    public boolean hasAlerts, restricted, outageEligible, textEligible, pushEligible, hasBillEnroll, hasEnrollOption;
    /** The customer whose contact (e-mail) alert enrollment uses. */
    public Customer primary = customer;
    public PostalAddress postalAddress;
    public UsageReport usageReport;
    public BillingBalance balance;
    public List<Holder> holders;
    public Account2 account;
    /** Home and bill screens: addresses, plan, pending charges, PDF and payment flags. */
    public enum Feature { NONE, USAGE, SMART_REWARDS }
    public String serviceAddress, mailingAddress;
    public Contact contact;
    public Billing billing = new Billing();
    public PricePlan pricePlan;
    public UsageReport usageData;
    public boolean hasSmartMeter, smartRewardsEligible, showNotice, autoPayScheduled, hasScheduledPayment, hasPendingPayment, restrictedPdf, hiddenPdf;
    public boolean paymentRestricted;
    /** Payment confirmation: a prepaid account, and the past-due and extra payment options offered to it. */
    public boolean prepaid, hasPastDue, hasExtraOption;
    /** PECO accounts barred from paying by e-check, or from their wallet (the AutoPay bank form says so). */
    public boolean pecoEcheckError, pecoWalletError;

    public boolean isResidential() { return residential; }
    public boolean isSmartRewardsEligible() { return smartRewardsEligible; }

    public static class Billing implements Serializable { public List<Charge> pendingCharges; public java.util.Date billDate; }
    public static class PricePlan implements Serializable { public String type; }

    /** Nothing is due on the account: its billing balance asks for no payment (AutoPay's summary). */
    public boolean isPaid() { return balance != null && balance.netDueAmount <= 0; }

    public BillingBalance getBillingBalance() {
        return balance;
    }

    public void setBillingBalance(BillingBalance value) {
        balance = value;
    }

    /** Enrolled in the rewards program: Energy Wise Rewards or Peak Energy Savings Credit. */
    public boolean isRewardsEnrolled() {
        return energyWiseRewardsEnrolled || peakEnergySavingsCreditEnrolled;
    }

    /** The account's label (nickname) and number, as the rewards screen describes it (AccountItem fills it). */
    public Info info = new Info();

    public static class Info implements Serializable { public String label, number; }

    /** The rewards program as the home promo and discover cards read it (set by applyProgramFlags): enrolled in it, the
     *  account active, a thermostat in it (program status ACTIVE or ECOBEE WIFI), and savings from its peak events. */
    public boolean enrolled, active, linked, hasThermostat, hasSavings;

    public void applyProgramFlags() {
        enrolled = isEnrolled = isRewardsEnrolled();
        active = !finaled;
        String status = getProgramStatus();
        linked = hasThermostat = status.equalsIgnoreCase("ACTIVE") || status.equalsIgnoreCase("ECOBEE WIFI");
        boolean saved = false;
        if (usageReport != null && usageReport.periods != null)
            for (UsagePeriod period : usageReport.periods) saved |= period.offPeak > 0;
        hasSavings = saved;
    }

    /** The thermostat program's status (ACTIVE, ECOBEE WIFI, INACTIVE ...). */
    public String getStatus() {
        return getProgramStatus();
    }

    public String getProgramStatus() {
        return galbeRel != null ? galbeRel : "";
    }

    public boolean surchargeApplies;

    public boolean isAutoPay() { return autoPay; }
    /** Cash-only accounts may not pay from a bank account. */
    public boolean isFlagged() { return cashOnly; }
    public boolean getHasSurcharge() { return surchargeApplies; }

    /** Usage, budget and rewards screens' names for the flags above. */
    public boolean isSmartMeter() { return hasSmartMeter || amiAccount; }
    public String getFuelType() { return serviceType; }
    public boolean isPeakTimeSavingsEnrolled() { return peakEnergySavingsCreditEnrolled; }
    public boolean isHourlyPricingEnrolled() { return hourlyPricing; }
    public boolean getActionAvailable() { return energyWiseRewardsEnrolled; }
    public boolean isUsageEnabled() { return modeledForOpower; }
    public String getName() { return premiseNumber; }
    public boolean isBudgetEnrolled() { return budgetBill; }
    public boolean isBudgetEligible() { return budgetBillEligible; }
    public boolean isLargeCommercial() { return largeCommercialCustomer; }
    public boolean isSmallCommercial() { return smallCommercialCustomer; }
}
