/*
 * Routes one API response to a target whose type is fixed by kind, as listed above. The caller
 * must pair each kind with the matching target, or the cast in that branch fails. The branches
 * copy response data into view-model state and then notify bound fields. Kind 3, like any other
 * unlisted value, falls into the stop-service branch. Separately, the object acts as a colour
 * transfer function when target is a ColorSpace.Rgb, whatever the kind.
 */
package app.billing.flow;

import android.graphics.ColorSpace;
import android.text.TextUtils;

import app.moving.AddressValidationViewModel;
import app.billing3.Account2;
import app.billing3.Reference2;
import app.service.ResponseCallback;
import app.stopservice.StopServiceViewModel;

import bills.BillModel;
import bills.SubmitRunnable;

import app.service.ApiResponse;

import items.ItemsViewModel;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 *
 * kind=0: {@link AccountCallback}
 * kind=1: {@link BillModel}
 * kind=2: {@link ItemsViewModel}
 * kind=4: {@link AddressValidationViewModel}
 * any other kind: {@link StopServiceViewModel}
 * transfer function: {@link ColorSpace.Rgb}
 *
 */
public final class AccountResponseHandler implements ResponseCallback, androidx.compose.ui.graphics.colorspace.DoubleFunction {
    public final int kind;
    public final Object target;

    public AccountResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(ApiResponse response) {
        switch (kind) {
            case 0: {
                ResponseCallback callback = (ResponseCallback) target;
                callback.onResult(response);
                break;
            }
            case 1: {
                BillModel model = (BillModel) target;
                model.getClass();
                // The response data is taken as the whole account list. Accounts with no utility
                // are appended to model.unlinked without clearing it first.
                model.accounts = (List<Account2>) response.data;
                for (Account2 account : model.accounts) {
                    if (account.utility == null) {
                        model.unlinked.add(account);
                    }
                }
                // Only the first unlinked account is submitted, with a SubmitRunnable bound to the
                // model as its callback. If none are unlinked, setup completes straight away.
                if (model.unlinked.size() > 0) {
                    model.needsLinking = true;
                    model.notifyFieldChanged(480);
                    Account2 link = model.unlinked.get(0);
                    SubmitRunnable update = new SubmitRunnable(0, model);
                    model.service.submit(link, 0, update);
                } else {
                    model.completeSetup();
                }
                break;
            }
            case 2: {
                ItemsViewModel viewModel = (ItemsViewModel) target;
                viewModel.getClass();
                if (response.isSuccessful()) {
                    viewModel.loaded = true;
                    // Only references with a non-empty value are kept; among values "A", "" and
                    // null, only "A" survives.
                    List<Reference2> references = new ArrayList<Reference2>();
                    for (Reference2 ref : (List<Reference2>) response.data) {
                        if (!TextUtils.isEmpty(ref.value)) {
                            references.add(ref);
                        }
                    }
                    viewModel.items = references;
                    viewModel.notifyFieldChanged(298);
                } else {
                    viewModel.loaded = false;
                }
                // The loading flag is cleared after both success and failure.
                viewModel.loading = false;
                viewModel.notifyFieldChanged(480);
                break;
            }
            case 4: {
                AddressValidationViewModel viewModel = (AddressValidationViewModel) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
                Object data = response.data;
                // On failure or null data nothing is changed, so the previous apartment list
                // stays.
                if (data != null && response.isSuccessful()) {
                    List list = (List) data;
                    viewModel.setAptNoAptNoData(list);
                    viewModel.notifyFieldChanged(86);
                }
                break;
            }
            default: {
                StopServiceViewModel viewModel = (StopServiceViewModel) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    List<LocalDate> data = (List<LocalDate>) response.data;
                    Calendar[] calendarArray;
                    if (data != null) {
                        // The initial capacity is the size of data, since a List is a Collection.
                        ArrayList<Calendar> calendars = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(data, 10));
                        for (LocalDate localDate : data) {
                            Calendar calendar = Calendar.getInstance();
                            // Calendar months start at 0 while LocalDate months start at 1, so
                            // month 3 (March) becomes 2. Time-of-day fields keep the current time.
                            calendar.set(localDate.getYear(), localDate.getMonthValue() - 1, localDate.getDayOfMonth());
                            calendars.add(calendar);
                        }
                        calendarArray = (Calendar[]) calendars.toArray(new Calendar[0]);
                        if (calendarArray == null) {
                            calendarArray = new Calendar[0];
                        }
                    } else {
                        calendarArray = new Calendar[0];
                    }
                    viewModel.setWorkdays(calendarArray);

                    // An account qualifies when its utility is both stoppable and remote-capable.
                    // Mode 0 is used for a qualifying account inside service hours and 1 for one
                    // outside them. Mode 3 is used when the account, its utility or either flag is
                    // missing.
                    if ((viewModel.moveService.getSelectedAccount() != null  &&
                            viewModel.moveService.getSelectedAccount().utility != null &&  viewModel.moveService.getSelectedAccount().utility.stoppable)
                            && (viewModel.moveService.getSelectedAccount() != null &&
                            viewModel.moveService.getSelectedAccount().utility != null &&
                            viewModel.moveService.getSelectedAccount().utility.remoteCapable)
                            && StopServiceViewModel.isWithinServiceHours()) {
                        viewModel.showDates(viewModel.getWorkdays(), 0);
                    } else if ((viewModel.moveService.getSelectedAccount() != null  &&
                            viewModel.moveService.getSelectedAccount().utility != null &&  viewModel.moveService.getSelectedAccount().utility.stoppable)
                            && (viewModel.moveService.getSelectedAccount() != null &&
                            viewModel.moveService.getSelectedAccount().utility != null &&
                            viewModel.moveService.getSelectedAccount().utility.remoteCapable)
                            && !StopServiceViewModel.isWithinServiceHours()) {
                        viewModel.showDates(viewModel.getWorkdays(), 1);
                    } else {
                        viewModel.showDates(viewModel.getWorkdays(), 3);
                    }

                    // Date loading is cleared only on success; the failure path sets the error
                    // flag instead.
                    viewModel.setLoadingDates(false);

                } else {
                    viewModel.setError(true);
                    viewModel.notifyFieldChanged(79);
                }
                break;
            }
        }
    }

    @Override
    public double invoke(double v) {
        return ((ColorSpace.Rgb)(ColorSpace) target).getEotf().applyAsDouble(v);
    }
}
