/*
 * Routes one response to one of two kinds of owner, chosen by kind. Kind 0 treats the data as a
 * list of overrides for an OverrideViewModel. Any other kind treats it as an address list for an
 * AddressDataViewModel. In both branches the owner is cast from Object, so kind and owner must
 * agree or the cast fails.
 */
package app.galberel;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.service.ApiResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.billing3.DateRange;

import app.moving.AddressDataViewModel;

import app.service.ResponseCallback;

/**
 * One callback class whose kind selects the behaviour: 0 loads overrides and any other value loads
 * address data. (R8 merged a data-transport event-dispatch role into this class; that library's
 * classes exist nowhere, so the role is left out.)
 */
public final class MultiResultListener implements ResponseCallback {
    public final int kind;
    public final Object owner;

    public MultiResultListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // app.service.ResponseCallback
    public void onResult(ApiResponse apiResponse) {
        List list;
        switch (kind) {
            case 0:
                OverrideViewModel viewModel = (OverrideViewModel) owner;
                viewModel.getClass();
                if (apiResponse.isSuccessful()) {
                    // On success the data must be a non-null list of DateRange, or the loop
                    // throws. Only entries whose code matches deviceId, ignoring case, are used,
                    // and a later match overwrites an earlier one.
                    for (DateRange override : (List<DateRange>) apiResponse.data) {
                        if (override.code.equalsIgnoreCase(viewModel.deviceId)) {
                            // A label of "ACTIVE", in any case, fills activeOverride; every other
                            // label is treated as the scheduled override.
                            if (override.label.equalsIgnoreCase("ACTIVE")) {
                                viewModel.activeOverride = override;
                                viewModel.notifyFieldChanged(37);
                            } else {
                                viewModel.scheduledOverride = override;
                                viewModel.notifyFieldChanged(715);
                            }
                        }
                    }
                } else {
                    viewModel.loadFailed = true;
                    viewModel.notifyFieldChanged(306);
                }
                // Runs after both the success and failure paths, so loading always ends and field
                // 480 is raised.
                viewModel.loading = false;
                viewModel.notifyFieldChanged(480);
                return;
            default:
                AddressDataViewModel addressDataViewModel = (AddressDataViewModel) owner;
                if (apiResponse.isSuccessful()) {
                    List addresses = (List) apiResponse.data;
                    // A null list becomes an empty one. Otherwise the data is copied into a new
                    // ArrayList, so later changes to the response list do not reach the view
                    // model.
                    addressDataViewModel.setAddressData(new ArrayList(addresses != null ? CollectionsKt.toMutableList((Collection) addresses) : EmptyList.INSTANCE));
                    if (addresses != null) {
                        addresses.size();
                    }
                } else {
                    // Failure publishes an empty list rather than keeping the previous addresses.
                    list = new ArrayList();
                    addressDataViewModel.setAddressData((ArrayList) list);
                }
                addressDataViewModel.notifyFieldChanged(43);
                return;
        }
    }
}
