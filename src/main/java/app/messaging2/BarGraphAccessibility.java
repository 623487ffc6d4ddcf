/*
 * One object serves three callbacks, and each casts the shared owner to a different type. As a
 * Task continuation it turns a registration response Bundle into a string or an IOException. As a
 * response callback it stores a billing ledger and clears the loading flags. As a bar graph
 * accessibility provider it builds a description of one usage period. The owner must be the type
 * that the invoked method expects, or the cast throws ClassCastException.
 */
package app.messaging2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.service.ResponseCallback;
import app.billing.ui.BillingHistoryViewModel;
import app.billing3.Ledger;
import app.billing3.Usage;
import app.mibetec.MibeTecViewModel;

import com.draratix.mobile.ui.common.control.BarGraphView;

import java.io.IOException;
import java.text.DateFormat;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

public final class BarGraphAccessibility implements Continuation, ResponseCallback, BarGraphView.AccessibilityProvider {

    public final Object owner;

    public BarGraphAccessibility(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object then(Task task) throws IOException {
        RegistrationRpc rpc = (RegistrationRpc) owner;
        rpc.getClass();
        Bundle bundle = (Bundle) task.getResult();
        // Keys are checked in order: registration_id, then unregistered, and the first non-null
        // one is returned. Failing those, an error of RST becomes INSTANCE_ID_RESET and any other
        // error text becomes the exception message. A bundle with none of the three keys is logged
        // and reported as SERVICE_NOT_AVAILABLE, as is a null result.
        if (bundle != null) {
            String string = bundle.getString("registration_id");
            if (string == null) {
                string = bundle.getString("unregistered");
                if (string == null) {
                    String string2 = bundle.getString("error");
                    if ("RST".equals(string2)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (string2 != null) {
                        throw new IOException(string2);
                    } else {
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
            }
            return string;
        } else {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }

    @Override
    public void onResult(app.service.ApiResponse it) {
        BillingHistoryViewModel a = (BillingHistoryViewModel) owner;
        Intrinsics.checkNotNullParameter(a, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // The ledger is stored only on success. Loading is cleared through setLoading and on the
        // field itself whatever the outcome.
        if (it.isSuccessful()) {
            Ledger value = (Ledger) it.data;
            a.ledgerDelegate.setValue(BillingHistoryViewModel.delegatedProperties[1], value);
        }

        a.setLoading(false);
        a.loading = false;
    }

    @Override
    public String getDescription(Context context, int index) {
        MibeTecViewModel a = (MibeTecViewModel) owner;
        Intrinsics.checkNotNullParameter(a, "this$0");
        String description = "";
        Usage l = a.usage;
        if (l != null) {
            Usage.Period period;
            // Index 0 selects the first period and any other index selects the second. A missing
            // usage or period leaves the empty description.
            if (index == 0) {
                period = l.firstPeriod;
            } else {
                period = l.secondPeriod;
            }

            if (period != null) {
                // The four arguments fill the resource string's format slots in order: start date,
                // end date, formatted amount and count.
                Object[] args = new Object[4];
                DateFormat dateFormat = MibeTecViewModel.dateFormat;
                args[0] = dateFormat.format(period.startDate);
                args[1] = dateFormat.format(period.endDate);
                args[2] = MibeTecViewModel.amountFormat.format(period.amount);
                args[3] = String.valueOf(period.count);
                description = a.resourceProvider.getString(2132017641, args);
            }
        }

        return description;
    }
}
