/*
 * Dispatches clicks from several screens through one listener. The kind, fixed at construction,
 * picks the branch and the type the target is cast to. Kind 0 opens the AutoPay wallet sheet for
 * an AutoPayActivity, either from the accounts already on its view model or after fetching the
 * wallet. Kind 1 hides an outage prompt, kind 2 starts the security-question picker, and any other
 * kind shows supplier info for a completed move. A kind paired with the wrong target type fails
 * with a ClassCastException in onClick.
 */
package app.billing.flow;

import app.tordalor.InfoDialogFragment;

import android.content.Intent;
import android.view.View;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceCompleteFragment;
import com.draratix.mobile.ui.unauthenticated.registration.SecurityQuestionFragment;
import com.draratix.mobile.ui.unauthenticated.registration.SelectQuestionActivity;

import java.util.ArrayList;
import java.util.List;

import app.billing3.PaymentCard;
import app.listeners.AccountViewModel;
import app.listeners.OutageFragment;
import app.registration.RegistrationFormViewModel;
import app.service.StringResolver;
import kotlin.jvm.internal.Intrinsics;

import app.service.ApiResponse;

public final class AutoPayClickListener implements View.OnClickListener {

    /**
     * Screen object the branch acts on; its runtime type must match the branch that kind selects.
     */
    public final Object target;
    public final int kind;

    public AutoPayClickListener(int kind, Object t) {
        this.kind = kind;
        this.target = t;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                int i = AutoPayActivity.NO_FLAG;
                AutoPayActivity activity = (AutoPayActivity) target;
                AccountFormViewModel accountState = (AccountFormViewModel) activity.viewModel;
                WalletSheetCallback walletSheetCallback = new WalletSheetCallback(activity);
                // While isSaving is true, taps are ignored, which keeps a second fetch from
                // starting on top of one in flight.
                if (!accountState.isSaving) {
                    List<PaymentCard> list = accountState.accounts;
                    // load the wallet first when no accounts are cached yet
                    if (list == null || list.size() == 0) {
                        // The flag is raised and observers are notified before the request starts,
                        // so the busy state is visible while it runs.
                        accountState.isSaving = true;
                        accountState.notifyFieldChanged(126);
                        // On this path the sheet callback is not invoked directly; it is passed
                        // into the handler together with the view model.
                        ChainedResponseHandler responseCallback = new ChainedResponseHandler(accountState, 0, walletSheetCallback);
                        accountState.session.fetchWallet(responseCallback);
                    } else {
                        List<PaymentCard> accountResponse = accountState.accounts;
                        // With accounts already present, the callback runs at once with a response
                        // that carries the list and a null error. WalletSheetCallback reads the
                        // list from the view model, not from this response.
                        walletSheetCallback.onResult(new ApiResponse(accountResponse, null));
                    }
                }
                break;
            case 1:
                OutageFragment outageFragment = (OutageFragment) target;
                // Throws NullPointerException if the target is null, before any field is read.
                Intrinsics.checkNotNullParameter(outageFragment, "this$0");
                AccountViewModel accountViewModelMap = (AccountViewModel) outageFragment.viewModel;
                // The prompt is hidden only when a view model exists and is not loading; a tap
                // during loading does nothing.
                if (accountViewModelMap != null && !accountViewModelMap.isLoading()) {
                    AccountViewModel accountViewModel = (AccountViewModel) outageFragment.viewModel;
                    if (accountViewModel != null) {
                        accountViewModel.setShowing(false);
                    }
                }
                break;
            case 2:
                SecurityQuestionFragment securityQuestionFragment = (SecurityQuestionFragment) target;
                RegistrationFormViewModel securityQuestionsState = (RegistrationFormViewModel) securityQuestionFragment.viewModel;
                // Without loaded options, nothing is started.
                if (securityQuestionsState.options != null) {
                    androidx.fragment.app.FragmentActivity hostActivity = securityQuestionFragment.requireActivity();
                    Intent intent = new Intent(hostActivity, SelectQuestionActivity.class);
                    // The options are copied into an ArrayList because putStringArrayListExtra
                    // takes that type.
                    ArrayList<String> arrayList = new ArrayList();
                    List<String> questions = securityQuestionsState.options;
                    arrayList.addAll(questions);
                    intent.putStringArrayListExtra("questions", arrayList);
                    intent.putExtra("selectedIndex", securityQuestionsState.selectedOtherIndex);
                    ArrayList arrayList2 = new ArrayList();
                    Integer selectedOptionIndex = securityQuestionsState.selectedOptionIndex;
                    // A set selectedOptionIndex becomes the only omitted index: 2 gives [2], and
                    // null gives an empty list.
                    if (selectedOptionIndex != null) {
                        arrayList2.add(selectedOptionIndex);
                    }
                    intent.putIntegerArrayListExtra("omittedIndices", arrayList2);
                    // Request code 921 lets the fragment recognize this result when it returns.
                    securityQuestionFragment.startActivityForResult(intent, 921, null);
                }
                break;
            default:
                MoveServiceCompleteFragment completeFragment = (MoveServiceCompleteFragment) target;
                Intrinsics.checkNotNullParameter(completeFragment, "this$0");
                StringResolver stringProvider = completeFragment.serviceLocator;
                int subtitleId;
                // isBrp is checked before supplierInfo.isDr, so when both hold, the first subtitle
                // wins; when neither holds, the generic supplier string is used.
                if (completeFragment.getMoveServiceViewModel().isBrp) {
                    subtitleId = 2132018566;
                } else if (completeFragment.getMoveServiceViewModel().supplierInfo.isDr) {
                    subtitleId = 2132018564;
                } else {
                    subtitleId = R.string.move_supplier_info_supplier;
                }
                Object[] args = new Object[1];
                Object[] args2 = new Object[0];
                // The subtitle is resolved with no arguments and then formatted into the message
                // as its single argument.
                args[0] = stringProvider.getString(subtitleId, args2);
                String message = stringProvider.getString(R.string.move_supplier_info_message, args);
                String actionText = stringProvider.getString(R.string.move_supplier_info_title);
                // The title string goes in as the dialog's third argument; the tag names the
                // dialog in the child fragment manager.
                InfoDialogFragment messageDialog = new InfoDialogFragment(message, 0, actionText);
                messageDialog.show(completeFragment.getChildFragmentManager(), "moveSupplierInfo");
        }
    }
}
