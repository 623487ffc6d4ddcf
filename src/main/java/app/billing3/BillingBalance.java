package app.billing3;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * The billing section of the account details: charges, amounts due, payment limits and recent payments.
 */
public class BillingBalance implements Serializable {
    public double deliveryCharges, supplyCharges, taxesAndFees, convenienceFee, minimumPaymentAmount, maximumPaymentAmount,
            maximumPaymentAmountAch, currentDueAmount, netDueAmount, pastDueAmount, lastPaymentAmount, remainingBalanceDue,
            restorationAmount, amtDpaReinst, atReinstateFee, disconnectNoticeArrears;
    public Date billDate, dueByDate, lastPaymentDate, turnOffNoticeExtendedDueDate;
    public String documentId;
    public boolean isDisconnectNotice;
    public List<Charge> payments;

    /** The amounts the payment form offers: current bill, restoration, shutoff arrears and payment agreement. */
    public double getCurrentAmount() { return netDueAmount; }
    public double getRestoreAmount() { return restorationAmount; }
    public double getShutoffAmount() { return disconnectNoticeArrears; }
    public double getAgreementAmount() { return amtDpaReinst; }
}
