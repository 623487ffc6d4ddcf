package choice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.account2.AccountDetailsViewModel;
import app.ui.binding.DetailBinding;

import com.draratix.mobile.R;

/** ChoiceIDActivity's content: fragment_choice_id (DetailBinding), the selected account's electric and gas Choice IDs. */
public final class ChoiceIdFragment extends Fragment {
    public DetailBinding binding;
    public AccountDetailsViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choice_id, container, false);
        viewModel = new AccountDetailsViewModel();
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Property 210 (the selected account) makes AccountDetailsViewModel load that account's details.
        viewModel.notifyPropertyChanged(210);
    }
}
