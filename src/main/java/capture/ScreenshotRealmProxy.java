package capture;

import app.billing3.AccountDetails;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.billing.payment.PaymentConfirmationActivity;
import com.medallia.digital.mobilesdk.MedalliaDigital;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Deferred survey parameters; kind 1 expects a PaymentConfirmationActivity and describes its account to the survey SDK. */
public final class ScreenshotRealmProxy implements Runnable {
    public final int kind;
    public final Object target;

    public ScreenshotRealmProxy(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        AccountDetails details = ((PaymentConfirmationActivity) target).customerDetails;
        String customerId = DraratixMobileApplication.Services.getSessionManager().getCustomerId();
        Double netAmountDue = details.balance != null ? details.balance.netDueAmount : null;
        MedalliaDigital.setCustomParameters(MapsKt.hashMapOf(new Pair<>("PageName", "PaymentConfirmation"), new Pair<>("CustomerId", customerId),
                new Pair<>("AccountType", details.residential ? "Residential" : "Commercial"), new Pair<>("ServiceType", details.serviceType),
                new Pair<>("NetAmountDue", netAmountDue)));
    }
}
