/*
 * A single click-listener type serves four screens. The action code given at construction picks
 * the handler, and target must be of the type that handler casts it to, or the click throws
 * ClassCastException. Action 0 reloads the usage screen, 1 opens an account picker, 2 selects a
 * release-of-information option, and any other value opens the ChoiceID screen.
 */
package usage;

import accountsheet.AccountSheetDialogFragment;
import app.account.BaseFragment;
import app.model.SecuritySettingsFragment;
import app.moving.AccountChangedCallback;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import com.draratix.mobile.ui.more.choiceid.ChoiceIDActivity;
import com.draratix.mobile.ui.more.moving.move_service.StopDateSelectionFragment;
import com.draratix.mobile.ui.more.release_of_info.ReleaseOfInformationActivity;

import app.releaseinfo.StatusModel;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickDispatcher(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BaseFragment baseFragment = (UsageFragment) this.target;
                // Throws if the target passed in was null.
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ((ScreenViewModel) baseFragment.viewModel).reload(true);
                break;
            case 1:
                StopDateSelectionFragment stopDateSelectionFragment = (StopDateSelectionFragment) this.target;
                try {
                    AccountSheetDialogFragment accountSheetDialogFragment = new AccountSheetDialogFragment();
                    accountSheetDialogFragment.onDismissCallback = new AccountChangedCallback(stopDateSelectionFragment);
                    accountSheetDialogFragment.disableInactiveAccounts = true;
                    // If the fragment is detached or its state is already saved,
                    // getParentFragmentManager or show throws IllegalStateException. The exception
                    // is swallowed, so the click then does nothing.
                    accountSheetDialogFragment.show(stopDateSelectionFragment.getParentFragmentManager(), "account_picker");
                } catch (IllegalStateException unused) {
                }
                break;
            case 2:
                ReleaseOfInformationActivity releaseOfInformationActivity = (ReleaseOfInformationActivity) this.target;
                // selectOption is called only when that option is not already selected, so a
                // repeat tap triggers no update.
                if (!"ALLINFOEXUSG".equals(((StatusModel) releaseOfInformationActivity.viewModel).selectedOption)) {
                    ((StatusModel) releaseOfInformationActivity.viewModel).selectOption("ALLINFOEXUSG");
                }
                break;
            default:
                SecuritySettingsFragment securitySettingsFragment = (SecuritySettingsFragment) this.target;
                // Forwards the host activity's isStormMode extra, which defaults to false when
                // absent. requireContext and requireActivity throw if the fragment is not
                // attached.
                securitySettingsFragment.startActivity(new Intent(securitySettingsFragment.requireContext(), ChoiceIDActivity.class).putExtra("isStormMode", securitySettingsFragment.requireActivity().getIntent().getBooleanExtra("isStormMode", false)));
                break;
        }
    }
}
