package choice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.billing3.Account2;
import app.billing3.AccountDetails;
import app.service.MoveServiceApi;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;

/** ChoiceIDActivity's content: the current account's electric and gas Choice IDs (supplier choice numbers). */
public final class ChoiceIdFragment extends Fragment {
    public TextView electric, gas;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        electric = new TextView(inflater.getContext());
        gas = new TextView(inflater.getContext());
        layout.addView(electric);
        layout.addView(gas);
        return layout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        MoveServiceApi api = DraratixMobileApplication.Companion.getServiceFactory().getMoveServiceApi();
        Account2 account = api.getCurrentAccount();
        if (account == null) {
            show(null);
            return;
        }
        api.loadAccountDetails(account, 0, result -> {
            if (isAdded()) {
                show(result.a() ? (AccountDetails) result.a : null);
            }
        });
    }

    public final void show(AccountDetails details) {
        String electricId = details != null ? details.electricChoiceId : null;
        String gasId = details != null ? details.gasChoiceId : null;
        if (electricId == null && gasId == null) {
            electric.setText(R.string.choice_id_none);
            return;
        }
        if (electricId != null) {
            electric.setText(getString(R.string.choice_id_electric, electricId));
        }
        if (gasId != null) {
            gas.setText(getString(R.string.choice_id_gas, gasId));
        }
    }
}
