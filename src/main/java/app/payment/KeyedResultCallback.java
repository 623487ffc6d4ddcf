package app.payment;

import app.billing.flow.PaymentCallbackRouter;
import app.service.ResponseCallback;

import com.google.android.gms.internal.measurement.B_2;
import com.google.android.gms.internal.measurement.K_2;
import com.google.android.gms.internal.measurement.M1_2;

/**
 * Which constructor was used fixes what argument and target hold, and each interface method casts
 * them to its own types.
 */
public final class KeyedResultCallback implements ResponseCallback, K_2 {
    public final Object argument;
    public final Object target;

    public KeyedResultCallback(M1_2 m1_2, String string) {
        this.target = m1_2;
        this.argument = string;
    }

    public KeyedResultCallback(PaymentState paymentState, PaymentCallbackRouter paymentCallbackRouter) {
        this.argument = paymentState;
        this.target = paymentCallbackRouter;
    }

    @Override
    public M1_2 a(com.google.android.gms.internal.measurement.p_2 value) {
        M1_2 m1_2 = ((M1_2)this.target).d();
        String key = (String)this.argument;
        m1_2.e(key, value);
        // The key is also marked TRUE in the d map of the copy returned by d().
        m1_2.d.put(key, Boolean.TRUE);
        return m1_2;
    }

    @Override
    public void onResult(B_2 apiResponse) {
        if (apiResponse.a()) {
            PaymentState paymentState = (PaymentState)this.argument;
            // After success the stored value is cleared when the saved preference for this account
            // equals the payment's account id; a missing preference makes equals throw
            // NullPointerException.
            if (paymentState.preferences.get(paymentState.customer.account.id).equals(paymentState.paymentDetails.accountId)) {
                paymentState.preferences.put(paymentState.storageKey, "");
            }
        }
        ((PaymentCallbackRouter)this.target).onResult(apiResponse);
    }
}
