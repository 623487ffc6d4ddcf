/*
 * Lets the user review each bill's paperless enrollment, change it, and submit the changes.
 * PaperlessBillingModel holds the bill lines and the loading, change and enrollment state. The
 * activity observes the model and feeds its bills to a PaperlessBillingAdapter shown in a
 * RecyclerView. refreshState turns that state into the sticky button's style, text and enabled
 * flag. The sticky button sends every line whose enrollment has to change to the model in one
 * queue. Back, the toolbar home button and the exit dialog all go through onBackRequested, so
 * unsaved changes are confirmed before the screen closes.
 */
package com.draratix.mobile.ui.billing.paperless;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.BaseActivity;
import app.account.MathUtils;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.SelectableListBinding;
import app.billing.flow.ResponseHandler;
import com.draratix.mobile.R;
import model.AccountDetails;
import tracking.AnalyticsCategory;
import app.binding.AnalyticsKeys;

import com.draratix.mobile.ui.common.ModalActivity;

import analytics.Analytics;
import dialog.LoadingDialog;
import paperless.BillLine;
import paperless.ExitDialogListener;
import paperless.PaperlessBillingAdapter;
import paperless.PaperlessBillingModel;
import paperless.PaperlessCheckedListener;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

public class PaperlessBillingActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public LoadingDialog loadingDialog;
    public Observable.OnPropertyChangedCallback callback;
    public PaperlessBillingAdapter adapter;
    /**
     * The same instance as viewModel, stored by createViewModel.
     */
    public PaperlessBillingModel billModel;

    /**
     * The confirm dialog appears only when not every account is paperless and the model reports
     * changes. It can't be dismissed by tapping outside. "No" only closes the dialog, and "Yes"
     * goes to ExitDialogListener. Otherwise the screen finishes at once.
     */
    public final void onBackRequested() {
        if (!((PaperlessBillingModel) viewModel).isAllPaperless() && ((PaperlessBillingModel) viewModel).hasChanges()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.paperless_exit_title));
            builder.setCancelable(false);
            builder.setMessage(getString(R.string.paperless_exit_message));
            builder.setPositiveButton(getString(R.string.usage_dialog_yes), new ExitDialogListener(this));
            builder.setNegativeButton(getString(R.string.usage_dialog_no), null);
            builder.show();
            return;
        }
        finish();
    }

    /**
     * While loading, the sticky button is hidden and nothing else is updated. When all accounts
     * count as paperless, submit is enabled and the first bill decides the text: if its account is
     * already paperless, an informational tertiary "all enrolled" button shows; otherwise a
     * primary "enroll all" button. With an empty bill list this falls to "enroll all". In every
     * other case, submit is enabled only when the model has changes.
     */
    public final void refreshState() {
        if (((PaperlessBillingModel) viewModel).loading) {
            setStickyButton(BaseActivity.ButtonStyle.NONE, null, null);
            return;
        }
        if (((PaperlessBillingModel) viewModel).isAllPaperless()) {
            setSubmitEnabled(true);
            ArrayList bills = ((PaperlessBillingModel) viewModel).bills;
            if (bills.size() > 0 && ((BillLine) bills.get(0)).account.paperless) {
                setStickyButton(BaseActivity.ButtonStyle.TERTIARY, getString(R.string.paperless_all_enrolled), getString(R.string.paperless_all_enrolled_detail));
                return;
            } else {
                setStickyButton(BaseActivity.ButtonStyle.PRIMARY, getString(R.string.paperless_enroll_all), null);
                return;
            }
        }
        setSubmitEnabled(((PaperlessBillingModel) viewModel).hasChanges());
        setStickyButton(BaseActivity.ButtonStyle.PRIMARY, getString(R.string.paperless_submit_changes), null);
    }

    @Override
    public final MathUtils createViewModel() {
        // Keeps a typed reference in billModel and also returns it as the base class's view model.
        return billModel = new PaperlessBillingModel();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup container = (ViewGroup) findViewById(R.id.content);
        SelectableListBinding binding = (SelectableListBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_paperless_billing, container, true, null);
        // Binds the layout to the model so its views follow model property changes.
        binding.setItem((PaperlessBillingModel) viewModel);
        setupToolbar();
        this.loadingDialog = new LoadingDialog(this);
        Observable.OnPropertyChangedCallback listenerCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable observable, int propertyId) {
                // For property 478 the adapter is pointed at the model's current bills list and
                // redrawn before the button state is rebuilt. For 922 only the button state and
                // the submit flag are re-evaluated.
                if (propertyId == 478) {
                    PaperlessBillingAdapter billingAdapter = PaperlessBillingActivity.this.adapter;
                    billingAdapter.items = ((PaperlessBillingModel) PaperlessBillingActivity.this.viewModel).bills;
                    billingAdapter.refresh();
                    PaperlessBillingActivity.this.refreshState();
                } else if (propertyId == 922) {
                    PaperlessBillingActivity.this.refreshState();
                    PaperlessBillingActivity paperlessBillingActivity = PaperlessBillingActivity.this;
                    paperlessBillingActivity.setSubmitEnabled(((PaperlessBillingModel) paperlessBillingActivity.viewModel).hasChanges());
                }
            }
        };
        // Kept in a field so onDestroy can unregister the same callback instance.
        this.callback = listenerCallback;
        ((PaperlessBillingModel) viewModel).addObserver(listenerCallback);
        ArrayList bills = ((PaperlessBillingModel) viewModel).bills;
        PaperlessBillingAdapter billingAdapter = new PaperlessBillingAdapter();
        billingAdapter.items = bills;
        billingAdapter.refresh();
        // The activity is the adapter's listener, so row interactions call back into this screen.
        billingAdapter.listener = this;
        this.adapter = billingAdapter;
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.adapter);
        binding.checkBox.setOnCheckedChangeListener(new PaperlessCheckedListener(this));
        setTitle(getString(R.string.paperless_title));
        // Sets the initial button state from the model before any property change arrives.
        refreshState();
        Analytics.trackEvent(AnalyticsKeys.paperlessEBillStart);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_default_account, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        ((PaperlessBillingModel) viewModel).removeObserver(this.callback);
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackRequested();
            // Returning true consumes the back key, so the system doesn't finish the activity;
            // onBackRequested decides instead.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackRequested();
            return true;
        } else if (itemId == R.id.menu_help) {
            // The help content goes to the generic ModalActivity as title, body and image extras.
            Intent intent = new Intent(this, ModalActivity.class);
            intent.putExtra("modalTitle", getString(R.string.paperless_help_title));
            intent.putExtra("modalBody", getString(R.string.paperless_help_body));
            intent.putExtra("modalImage", R.drawable.img_paperless_help);
            startActivity(intent);
            Analytics.trackAction(AnalyticsCategory.HELP, AnalyticsCategory.Action.learn_more);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStickyCTAClick(View view) {
        // The loading dialog is shown before the model's submit; ResponseHandler receives the
        // outcome.
        this.loadingDialog.show();
        Analytics.trackEvent(AnalyticsKeys.paperlessEBillSubmit);
        PaperlessBillingModel billingModel = (PaperlessBillingModel) viewModel;
        ResponseHandler responseHandler = new ResponseHandler(2, this);
        // Collect the bills whose paperless enrollment has to change
        ConcurrentLinkedQueue<BillLine> queue = new ConcurrentLinkedQueue<>();
        // Lines being turned off (paperless and no longer selected) are always queued. Any other
        // line is queued only if its account is eligible and its selection differs from its
        // current enrollment. For example: A (paperless, unselected) is queued; B (not paperless,
        // selected, eligible) is queued; C (not paperless, selected, ineligible) is skipped; D
        // (not paperless, unselected) is skipped. With A first, enrolling becomes false.
        for (BillLine line : (ArrayList<BillLine>) billingModel.bills) {
            boolean unenroll = line.account.paperless && !line.selected;
            // enrolling is set from the first line whose selection changes: the submit's direction;
            // with none changed (every account already as shown), from the first line.
            if (billingModel.enrolling == null && (line.selected != line.account.paperless || !billingModel.hasChanges())) {
                billingModel.enrolling = !unenroll;
            }
            if (!unenroll) {
                AccountDetails account = line.account;
                if (!account.paperlessEligible || account.paperless == line.selected) {
                    continue;
                }
            }
            queue.add(line);
        }
        // The whole queue goes in one call, so the model handles every change of this submit
        // together.
        billingModel.submit(queue, responseHandler);
    }
}
