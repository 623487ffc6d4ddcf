package app.move.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.billing3.Settings;
import app.service.ResponseCallback;
import kotlin.reflect.KProperty;
import delegates.PropertyDelegate;
import extensions.SpannableBuilderKt;
import handlers.ResultHandler;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import rows.RowModel;
import verification.IsumVerificationViewModel;

import android.content.Context;
import android.content.Intent;

import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.service.entity.ISUMVerificationEntity;
import com.draratix.mobile.service.entity.UnauthAccountLookupResponseEntity;
import com.draratix.mobile.ui.billing.history.AccountActivityActivity;
import com.draratix.mobile.ui.billing.payment.PaymentActivity;
import com.draratix.mobile.ui.common.maintenance.MaintenanceActivity;
import com.draratix.mobile.ui.unauthenticated.moving.move_service.MoveUnauthenticatedIdentityVerifyFragment;
import com.google.android.gms.internal.measurement.B_2;

import java.util.List;

// Routes service responses and activity results to the screen or view model chosen by kind.
public final class DispatchingCallback implements ResponseCallback, ActivityResultCallback {

    /**
     * The value of kind picks which branch of onResult runs and fixes the concrete type target is
     * cast to; a mismatched pair throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DispatchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(B_2 response) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                MoveUnauthenticatedIdentityVerifyFragment fragment = (MoveUnauthenticatedIdentityVerifyFragment) target;
                boolean successful = response.a();
                if (successful) {
                    Object data = response.a;
                    if (data != null) {
                        // Clearing lookupFailed also yields FALSE for loadingValue, which the
                        // multi-account branch reuses to stop the loading indicator.
                        Boolean loadingValue = ((UnauthAccountLookupViewModel) fragment.viewModel).lookupFailed = Boolean.FALSE;
                        MoveServiceViewModel moveViewModel = fragment.getMoveServiceViewModel();
                        List accounts = (List) data;
                        moveViewModel.accounts = accounts;
                        // Exactly one account skips the selection screen; zero or several fall
                        // through to the list navigation below.
                        if (accounts.size() == 1) {
                            // A single match is looked up directly instead of showing the account list
                            UnauthAccountLookupViewModel vm = (UnauthAccountLookupViewModel) fragment.viewModel;
                            String accountNumber = null;
                            UnauthAccountLookupResponseEntity firstAcct = (UnauthAccountLookupResponseEntity) CollectionsKt.firstOrNull(accounts);
                            if (firstAcct != null) {
                                UnauthAccountLookupResponseEntity.AccountDetails details = firstAcct.accountDetails;
                                if (details != null) {
                                    accountNumber = details.accountNumber;
                                }
                            }
                            PropertyDelegate accountNumberDelegate = vm.accountNumber;
                            KProperty<Object>[] properties = UnauthAccountLookupViewModel.delegatedProperties;
                            // The account number is written through the delegate first so the
                            // lookup below reads it back from the view model; a missing number is
                            // sent as an empty string.
                            accountNumberDelegate.setValue(properties[1], accountNumber);
                            UnauthAccountLookupViewModel current = (UnauthAccountLookupViewModel) fragment.viewModel;
                            String storedNumber = (String) current.accountNumber.getValue(properties[1], current);
                            UnauthAccountLookupViewModel lookupVm = (UnauthAccountLookupViewModel) fragment.viewModel;
                            String phoneNumber = lookupVm.phoneNumber;
                            String ssnNumber = lookupVm.ssnNumber;
                            ResultHandler handler = new ResultHandler(1, fragment);
                            String number = storedNumber == null ? "" : storedNumber;
                            AccountLookupCallback callback = new AccountLookupCallback(lookupVm, handler);
                            // Loading is not cleared here; AccountLookupCallback turns it off when
                            // this second lookup answers.
                            lookupVm.accountRepository.lookup(phoneNumber, number, ssnNumber, callback);
                            ((UnauthAccountLookupViewModel) fragment.viewModel).notifyPropertyChanged(17);
                            return;
                        }
                        UnauthAccountLookupViewModel vm = (UnauthAccountLookupViewModel) fragment.viewModel;
                        KProperty<Object> loadingProperty = UnauthAccountLookupViewModel.delegatedProperties[0];
                        vm.loading.setValue(loadingProperty, loadingValue);
                        // Navigation is only attempted while w() is true, so a response that
                        // arrives after the fragment is gone does nothing.
                        if (fragment.w()) {
                            SpannableBuilderKt.findNavController(fragment).navigate(R.id.action_lookupAccountFragment_to_selectAccountFragment, null);
                        }
                        return;
                    }
                }

                // Reached on failure or on success with no data; loading is always turned off
                // before a dialog is shown.
                UnauthAccountLookupViewModel vm = (UnauthAccountLookupViewModel) fragment.viewModel;
                Boolean loadingValue = Boolean.FALSE;
                KProperty<Object> loadingProperty = UnauthAccountLookupViewModel.delegatedProperties[0];
                vm.loading.setValue(loadingProperty, loadingValue);
                ServiceError error = (ServiceError) response.b;
                Object code = error != null ? error.code : null;
                // Only the not-found code gets the validation dialog; any other error, or a
                // missing error, gets the generic one.
                if (Intrinsics.areEqual(code, "FN-ACCT-NOTFOUND")) {
                    fragment.showValidationDialog();
                } else {
                    fragment.showErrorDialog();
                }
                return;
            }
            case 2: {
                int defaultCode = PaymentActivity.DEFAULT_CODE;
                Context context = (PaymentActivity) target;
                if (response.a()) {
                    Settings settings = (Settings) response.a;
                    // The maintenance screen opens only when the returned settings have
                    // notifications set; a failed response is ignored.
                    if (settings.notifications) {
                        Intent intent = new Intent(context, MaintenanceActivity.class);
                        intent.putExtra("com.draratix.mobile.ui.common.maintenance.MaintenanceActivity.MaintenanceResponse", settings);
                        context.startActivity(intent);
                    }
                }
                return;
            }
            // Any response, success or failure, only ends loading on the row model.
            case 3: {
                RowModel model = (RowModel) target;
                KProperty<Object> property = RowModel.delegatedProperties[0];
                Boolean value = Boolean.FALSE;
                model.loading.setValue(property, value);
                return;
            }
            // Every kind other than 0, 2 and 3, including 1, lands here and casts target to
            // IsumVerificationViewModel.
            default: {
                IsumVerificationViewModel viewModel = (IsumVerificationViewModel) target;
                if (response.a()) {
                    ISUMVerificationEntity verification = (ISUMVerificationEntity) response.a;
                    viewModel.state.verification = verification;
                    KProperty<Object> property = IsumVerificationViewModel.delegatedProperties[4];
                    Boolean value = Boolean.FALSE;
                    viewModel.loading.setValue(property, value);
                } else {
                    KProperty<Object> property = IsumVerificationViewModel.delegatedProperties[5];
                    Boolean value = Boolean.TRUE;
                    viewModel.errorVisible.setValue(property, value);
                    viewModel.notifyPropertyChanged(78);
                }
                return;
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // The target must be an AccountActivityActivity; other result codes leave the screen
        // unchanged.
        ActivityResult activityResult = (ActivityResult) result;
        int defaultCode = AccountActivityActivity.DEFAULT_CODE;
        Context activity = (AccountActivityActivity) target;
        // Result code 44 reopens the account activity screen
        if (activityResult.mResultCode == 44) {
            activity.startActivity(new Intent(activity, AccountActivityActivity.class));
        }
    }
}
