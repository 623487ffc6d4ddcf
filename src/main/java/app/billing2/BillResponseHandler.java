/*
 * Applies a usage-comparison response to a BillComparisonViewModel, but only if the view model's
 * selected comparison and type still match the two flags captured when the handler was built;
 * otherwise the response is dropped. A matching response becomes comparisonData and clears the
 * loading flag. It then resets the change reason to 0 when current usage exists, or marks the
 * comparison cancelled when it does not, and ends with two change notifications.
 */
package app.billing2;

import app.billing3.Usage;

import com.draratix.mobile.R;
import kotlin.Unit;

import kotlin.reflect.KProperty;

import app.service.ResponseCallback;

import app.service.ApiResponse;

public final class BillResponseHandler implements ResponseCallback {
    public final boolean checkFirst;
    public final BillComparisonViewModel owner;
    public final boolean checkSecond;

    public BillResponseHandler(boolean onlyCurrent, BillComparisonViewModel billcomparisonviewmodel, boolean totalEnergy) {
        checkFirst = onlyCurrent;
        owner = billcomparisonviewmodel;
        checkSecond = totalEnergy;
    }

    @Override
    public final void onResult(ApiResponse response) {
        BillComparisonViewModel owner = this.owner;
        boolean onlyCurrent = owner.getSelectedComparison() == R.id.usage_last_year;
        // Example: a handler built with (true, vm, false) applies its result only while the
        // last-year comparison is selected and the electric segment is not.
        if (checkFirst == onlyCurrent) {
            boolean totalEnergy = owner.getSelectedType() == R.id.usage_segment_electric;
            if (checkSecond == totalEnergy) {
                owner.comparisonData = (Usage) response.data;
                Boolean value = Boolean.FALSE;
                owner.setLoadingComparisonData(value);
                Usage comparisonData = owner.comparisonData;
                Unit unit = null;
                if (comparisonData != null && comparisonData.current != null) {
                    Integer value1 = 0;
                    owner.setSelectedChangeReason(value1);
                    unit = Unit.INSTANCE;
                }
                // No current usage to show: mark the comparison as cancelled
                if (unit == null) {
                    owner.isCancelled = true;
                    owner.notifyFieldChanged(487);
                }
                owner.notifyFieldChanged(741);
                owner.notifyFieldChanged(739);
            }
        }
    }
}
