package com.draratix.mobile.ui.billing.autopay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import app.service.ApiResponse;

import app.account.BaseActivity;
import app.account.MathUtils;
import app.base.Environments;
import app.billing.flow.AccountFormViewModel;
import app.billing.flow.AutoPayClickListener;
import app.billing.flow.BankChangeClickListener;
import app.billing.flow.DateSelectClickListener;
import app.billing.flow.DetailsResponseHandler;
import app.billing.flow.EnrollResultCallback;
import app.billing.flow.ModifyResultCallback;
import app.billing.flow.PaymentCallbackRouter;
import app.billing.flow.PaymentEditClickListener;
import app.billing.flow.ResponseHandler;
import app.billing.flow.SettingsOpenClickListener;
import app.billing.flow.StateSelectClickListener;
import app.billing3.InvoiceDetails;
import app.billing3.PaymentCard;
import app.binding.ServiceErrorMessages;
import app.config.service.Brand;
import app.service.ResponseCallback;
import app.tordalor.ErrorDialog;
import app.ui.binding.InputFormBinding4;
import dialog.LoadingDialog;
import wallet.WalletSheet;

/**
 * AutoPay for the selected account: enroll (pay from a wallet item or a bank), change the bank or the
 * amount/date settings, or stop. Returns RESULT_OK with "autoPayStatus" = enrolled, settings_changed,
 * bank_changed or unenrolled.
 */
public class AutoPayActivity extends BaseActivity implements WalletSheet.SelectionListener {
    public static final int NO_FLAG = 0;
    public static final int REQUEST_SETTINGS = 756;
    public static final int REQUEST_BANK = 757;
    public static final int REQUEST_UNENROLL = 758;
    public LoadingDialog loadingDialog;
    public InputFormBinding4 binding;
    public Observable.OnPropertyChangedCallback changeListener;

    /** Result of the stop-AutoPay request. */
    public final class ResultListener implements ResponseCallback {
        @Override
        public void onResult(ApiResponse response) {
            loadingDialog.dismiss();
            if (response.isSuccessful()) {
                finishWithStatus("unenrolled");
            } else {
                ErrorDialog.newInstance(getString(R.string.error_title), ServiceErrorMessages.getErrorMessage(AutoPayActivity.this, (ServiceError) response.error)).show(getSupportFragmentManager(), "error_dialog");
            }
        }
    }

    @Override
    public final MathUtils createViewModel() {
        return new AccountFormViewModel();
    }

    private AccountFormViewModel model() {
        return (AccountFormViewModel) viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        binding = (InputFormBinding4) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_auto_pay, (ViewGroup) findViewById(R.id.content), true, null);
        binding.setViewModel(model());
        binding.draratixButtonInputWrapper.setOnClickListener(new AutoPayClickListener(0, this));
        binding.draratixButtonInputWrapper2.setOnClickListener(new SettingsOpenClickListener(0, this));
        binding.button3.setOnClickListener(new BankChangeClickListener(0, this));
        binding.button.setOnClickListener(new DateSelectClickListener(0, this));
        binding.imageView.setOnClickListener(new StateSelectClickListener(0, this));
        binding.imageView2.setOnClickListener(new PaymentEditClickListener(this, 0));
        setupToolbar();
        setTitle(getString(R.string.autopay_title));
        loadingDialog = new LoadingDialog(this);
        AccountFormViewModel model = model();
        model.isLinked = model.user.autoPay;
        setStickyCta(ButtonStyle.PRIMARY, getString(model.isLinked ? R.string.autopay_save : R.string.autopay_enroll), model.isLinked ? getString(R.string.autopay_stop) : null);
        setStickyCtaEnabled(model.canContinue());
        binding.button.setText(getString(model.isLinked ? R.string.autopay_save : R.string.autopay_enroll));  // the form's button does the sticky's action: its words
        binding.button.setEnabled(model.canContinue());
        changeListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (propertyId == 922) setStickyCtaEnabled(model().canContinue());
                if (propertyId == 922) binding.button.setEnabled(model().canContinue());  // the form's button waits as the sticky does
            }
        };
        model.addObserver(changeListener);
        // the form shows once the account's AutoPay status has loaded (ItemDetailBinding2: detailsLoaded), enrolled or not
        loadDetails();
    }

    /** Loads the account's AutoPay status and enrollment into model.paymentInfo (DetailsResponseHandler clears loading). */
    public final void loadDetails() {
        model().setLoading(true);
        model().settings.getAutoPayInfo(model().user.accountNumber, new DetailsResponseHandler(0, model()));
    }

    @Override
    public void onDestroy() {
        model().removeObserver(changeListener);
        super.onDestroy();
    }

    /** Enrolls, or saves the changed settings of an existing enrollment. */
    public final void onPrimaryAction() {
        AccountFormViewModel model = model();
        if (!model.canContinue()) return;
        loadingDialog.show();
        if (model.isLinked) {
            model.settings.updateAutoPay(model.user.accountNumber, model.paymentInfo, new ModifyResultCallback(this));
        } else {
            model.settings.createAutoPay(model.user.accountNumber, model.paymentInfo, new ResponseHandler(0, new EnrollResultCallback(this)));
        }
    }

    @Override
    public void onStickyCTAClick(View view) {
        onPrimaryAction();
    }

    @Override
    public void onStickySecondaryClick(View view) {
        startActivityForResult(new Intent(this, UnenrollAutoPayActivity.class), REQUEST_UNENROLL);
    }

    @Override
    public void onWalletItemSelected(PaymentCard card) {
        model().selectAccount(card);
    }

    public final void finishWithStatus(String status) {
        setResult(RESULT_OK, new Intent().putExtra("autoPayStatus", status));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        AccountFormViewModel model = model();
        if (requestCode == REQUEST_SETTINGS && data != null && data.getSerializableExtra("auto_pay_info") != null) {
            model.paymentInfo = (InvoiceDetails) data.getSerializableExtra("auto_pay_info");
            model.notifyFieldChanged(922);
        } else if (requestCode == REQUEST_BANK) {
            finishWithStatus("bank_changed");
        } else if (requestCode == REQUEST_UNENROLL && data != null) {
            loadingDialog.show();
            // BGE cancels by confirmation number; the other brands send the chosen reason.
            String reason = String.valueOf(data.getCharSequenceExtra("UNENROLL_REASON"));
            String value = Environments.PROD_ENVIRONMENT == Brand.BGE ? model.paymentInfo.confirmationNumber : reason;
            model.settings.cancelPayment(model.user.accountNumber, value, new PaymentCallbackRouter(0, new ResultListener()));
        }
    }
}
