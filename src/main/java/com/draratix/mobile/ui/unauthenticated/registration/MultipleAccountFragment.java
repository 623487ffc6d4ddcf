/*
 * Lets the user pick one household from a Session returned by an earlier validation, then requests
 * that account's details. onCreateView wraps each Household in the Session's items as an
 * AccountItemModel for the list adapter and disables the host's Next. onItemClick copies the
 * chosen household into username and password on the RegisterAccountState and notifies fields 731
 * and 732. The observer from onCreate then enables Next once username is set. submit sends
 * username, password and the IDENTIFIER token to fetchAccountDetails, and AccountSelectCallback
 * handles the result.
 */
package com.draratix.mobile.ui.unauthenticated.registration;

import app.account.BaseFragment;
import app.account.ObservableViewModel;

import app.billing.ResultDispatcher;

import app.billing3.Household;
import app.billing3.Session;

import app.binding.AnalyticsScreen;

import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;

import app.registration.AccountSelectCallback;
import app.registration.RegisterAccountState;
import app.account.ViewModelHost;

import tracking.ScreenTracker;

import app.ui.AccountItemModel;
import app.ui.ItemListAdapter;

import app.ui.binding.RecyclerBinding;

import dialog.LoadingDialog;

import util.NetworkUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draratix.mobile.R;

import java.util.ArrayList;

public class MultipleAccountFragment extends BaseFragment
        implements ViewModelHost, ItemListAdapter.OnItemClickListener, registration.Submittable {

    public interface MultipleAccountListener {

        void onAccountChosen(Session session, String token);

        void setNextEnabled(boolean enabled);
    }

    public MultipleAccountListener listener;
    public ItemListAdapter accountAdapter;
    public RecyclerView recyclerView;
    public LoadingDialog progressDialog;

    /**
     * Same host lookup as the other registration steps: first the context, then y, and otherwise a
     * RuntimeException.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MultipleAccountListener) {
            listener = (MultipleAccountListener) context;
        } else if(y instanceof MultipleAccountListener) {
            listener = (MultipleAccountListener) y;
        }
        else {
            throw new RuntimeException(context.toString()
                    + " must implement InteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Watch for changes in view model data
        Observable.OnPropertyChangedCallback stateListener;
        stateListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable sender, int fieldId) {
                // Field 731 is the username field, set in onItemClick. Next is enabled only
                // once a username exists.
                if (fieldId == 731) {
                    if (listener != null) {
                        // Enables Next exactly when username is non-null, which depends on what
                        // onItemClick stored.
                        listener.setNextEnabled(((RegisterAccountState) viewModel).username != null);
                    }
                }
            }
        };
        ((RegisterAccountState) viewModel).addObserver(stateListener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        RecyclerBinding binding = (RecyclerBinding) DataBindingUtil.inflate(inflater,
                R.layout.multiple_account_fragment, container, false, null);
        RegisterAccountState viewModel = ((RegisterAccountState) this.viewModel);

        // Reads the validated Session and the token; a missing IDENTIFIER becomes the empty string
        // rather than null.
        Session account = (Session) g.getSerializable("VALIDATED_ACCOUNT");
        viewModel.token = g.getString("IDENTIFIER", "");
        if (account != null) {
            viewModel.accounts = account.items;
            viewModel.selectedAccounts = new ArrayList<>();
            // Wraps the households in order, so a row position in the adapter equals the same
            // index in accounts.
            for (int i = 0; i < viewModel.accounts.size(); i++) {
                Household item = (Household) viewModel.accounts.get(i);
                AccountItemModel model = new AccountItemModel(item);
                viewModel.selectedAccounts.add(model);
            }
        }

        accountAdapter = new ItemListAdapter(viewModel.selectedAccounts, this);
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setAdapter(accountAdapter);
        accountAdapter.items = viewModel.selectedAccounts;
        accountAdapter.notifyDataSetChanged();
        progressDialog = new LoadingDialog(requireActivity());

        if (listener != null) {
            // Next starts disabled because no household is selected yet; only a later username
            // change, through the observer, turns it on.
            listener.setNextEnabled(false);
        }
        return binding.getRoot();
    }

    @Override
    public final void N() {
        super.N();
        ScreenTracker.trackScreen(this, AnalyticsScreen.RegistrationMultipleAccountFragment);
    }

    /**
     * Shows the loading dialog and requests details with the stored username, password and token;
     * the ResultDispatcher passes the outcome on to AccountSelectCallback.
     */
    @Override
    public final void submit() {
        progressDialog.show();
        RegisterAccountState viewModel = (RegisterAccountState) this.viewModel;
        AccountSelectCallback validationCallback = new AccountSelectCallback(this);
        String username = viewModel.username;
        String password = viewModel.password;
        String token = viewModel.token;
        ResultDispatcher dispatcher = new ResultDispatcher(1, validationCallback);
        viewModel.client.fetchAccountDetails(username, password, token, dispatcher);
    }

    @Override
    public final ObservableViewModel getViewModel() {
        // Starts with an empty RegisterAccountState; onCreateView later fills accounts,
        // selectedAccounts and token from the arguments.
        return new RegisterAccountState();
    }

    @Override
    public final void onItemClick(int index, AccountItemModel account) {
        RegisterAccountState viewModel = (RegisterAccountState) this.viewModel;

        Household household = account.data;
        // The household name becomes the username. When the name is null or empty, the street is
        // used instead.
        viewModel.username = NetworkUtils.isNullOrEmpty(household.name)
                ? household.street
                : household.name;
        // Notifying 731 triggers the observer from onCreate, which re-evaluates Next.
        viewModel.notifyFieldChanged(731);
        viewModel = (RegisterAccountState) this.viewModel;
        // The password is taken from the household's phone and announced as field 732.
        viewModel.password = account.data.phone;
        viewModel.notifyFieldChanged(732);

        // Marks the clicked row as selected in the adapter.
        accountAdapter.setSelectedPosition(index);
    }

}
