/*
 * Completion callback for a usage request that records whether the selected period was last year
 * and whether the selected view was electric when the request was made. When the response arrives,
 * it checks both flags against the current selection. Only if both still match does it mark usage
 * as loaded, store the data and refresh the views.
 */
package usage;

import com.draratix.mobile.R;
import kotlin.jvm.internal.Intrinsics;

import app.service.ApiResponse;

import app.billing3.Usage;

import app.service.ResponseCallback;

public final class ResponseHandler implements ResponseCallback {
    public final boolean periodSelected;
    public final ScreenViewModel viewModel;
    public final boolean viewSelected;

    public ResponseHandler(boolean periodSelected, ScreenViewModel screenViewModel, boolean viewSelected) {
        this.periodSelected = periodSelected;
        this.viewModel = screenViewModel;
        this.viewSelected = viewSelected;
    }

    @Override
    public final void onResult(ApiResponse apiResponse) {
        ScreenViewModel screenViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(screenViewModel, "this$0");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        // The response is applied only if the selection still matches the one it was requested for.
        boolean periodMatches = screenViewModel.getSelectedPeriodId() == R.id.usage_last_year;
        // Example: a request made for last year (periodSelected true) whose answer arrives after
        // the user picked another period sees periodMatches as false, so the answer is dropped.
        if (this.periodSelected == periodMatches) {
            boolean viewMatches = screenViewModel.getSelectedViewId() == R.id.usage_segment_electric;
            if (this.viewSelected == viewMatches) {
                screenViewModel.usageLoaded = true;
                // The response data must be a Usage, or this cast throws.
                screenViewModel.usage = (Usage) apiResponse.data;
                screenViewModel.updateUsageViews();
            }
        }
    }
}
