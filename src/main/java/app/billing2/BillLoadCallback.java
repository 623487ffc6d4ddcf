/*
 * Handles the bill-list response for a ListModel by clearing its loading flag. On an error whose
 * code is not the accepted one for the current brand, it marks the bill state ERROR, logs an
 * analytics event and notifies two bound fields. Otherwise it stores the returned list in the bill
 * summary and calls onBillsLoaded. A second constructor keeps a Function2 lambda instead, which
 * register() appends to the shared CallbackRegistry list, so onResult works only with the
 * ListModel constructor and register only with the lambda one.
 */
package app.billing2;

import analytics.Analytics;
import app.base.Environments;
import app.binding.BillAnalyticsNames;
import kotlin.collections.CollectionsKt;
import app.config.service.Brand;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.registry.CallbackRegistry;
import app.service.ResponseCallback;

import com.draratix.mobile.service.ServiceError;
import app.service.ApiResponse;

import java.util.List;

public final class BillLoadCallback implements ResponseCallback {
    public final Object target;

    public BillLoadCallback(ListModel model) {
        this.target = model;
    }

    public BillLoadCallback(Function2 merger) {
        this.target = (Lambda) merger;
    }

    public void register() {
        Lambda lambda = (Lambda) this.target;
        synchronized (CallbackRegistry.LOCK) {
            // CollectionsKt.plus builds a new list with the lambda appended, and that list is
            // swapped in under the lock, so a reader holding the old list never sees it change.
            // Both the read and the write happen inside the lock, so concurrent registrations
            // cannot drop an entry.
            CallbackRegistry.callbacks = CollectionsKt.plus((List) (Iterable) CallbackRegistry.callbacks, lambda);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void onResult(ApiResponse response) {
        ListModel that = (ListModel) this.target;
        that.billsLoading = false;
        ServiceError error = (ServiceError) response.error;
        // An error under a brand not tested here, or with that brand's accepted code, falls
        // through to the success path.
        if (error != null) {
            Brand brand = Environments.PROD_ENVIRONMENT;
            // errors other than the brand's listed code mark the bills as unavailable
            if (brand == Brand.BGE && !error.code.equals("FN-NOT-FOUND")
                    || (brand == Brand.PECO || brand == Brand.COMED) && !((ServiceError) response.error).code.equals("BW-HTTP-100000")) {
                that.billState = ListModel.LoadState.ERROR;
                Analytics.trackEvent(BillAnalyticsNames.CATEGORY, BillAnalyticsNames.Event.bill_not_available);
                that.notifyFieldChanged(907);
                that.notifyFieldChanged(90);
                return;
            }
        }
        // Also reached after an accepted error, so the bill list becomes whatever data that
        // response carries, possibly null.
        that.billSummary.bills = (List) response.data;
        that.onBillsLoaded();
    }
}
