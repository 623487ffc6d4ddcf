/*
 * Shows a hosted web payment form in a WebView to add or update a card or bank account, and
 * returns the result as a PaymentCard. onCreate reads intent extras into an IFrameState, chooses
 * the title, configures the WebView and calls loadPaymentForm. loadPaymentForm requests a token
 * and loads the environment's form page with the token appended as an authToken query.
 * PaymentPageClient follows the navigation. When the token page finishes, it clears history and
 * starts an inactivity timer. When a save or update page finishes, it reads pmDetails through
 * JavaScript, builds a PaymentCard, records it in the wallet if needed, and finishes with
 * RESULT_OK. The timer, lastActiveMillis and timedOut are shared between the lifecycle methods,
 * the page client and timeoutChecker.
 */
package com.draratix.mobile.ui.billing.wallet;

import app.text.StringFormatter;

import app.config.service.ServiceConfig;

import iframe.IFrameState;
import iframe.PaymentPageCallback;

import app.account.BaseActivity;
import app.account.MathUtils;

import androidx.databinding.DataBindingUtil;

import app.billing3.PaymentCard;
import app.billing3.PaymentType;

import app.service.AccountInfo;
import app.service.ResponseCallback;

import app.ui.binding.WebContentBinding;

import app.tordalor.AlertDialogFragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;
import app.service.ApiResponse;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;
import org.json.JSONObject;

public class IFrameActivity extends BaseActivity implements AlertDialogFragment.Listener {
    /**
     * Goes in front of the token in the form URL, and onPageFinished also uses it to recognise the
     * first form page.
     */
    public final String authTokenParam = "?authToken=";
    public static final int noCode = 0;
    /**
     * 0 means the clock has not started yet. The value is set on the first resume and again each
     * time the token page finishes loading.
     */
    public long lastActiveMillis = 0;
    public WebView webView;
    /**
     * Set when the timeout dialog is shown; it stops onResume from restarting the checker until
     * the form is loaded again.
     */
    public boolean timedOut = false;

    /**
     * Created on the main thread, so the checker's posts run on the main thread too.
     */
    public final Handler handler = new Handler();
    /**
     * Polls every 100 ms and times out once more than 1,800,000 ms (30 minutes) have passed since
     * lastActiveMillis. For example, a start of 1,000 and a now of 1,800,001,001 differ by
     * 1,800,000,001, which shows the dialog.
     */
    public final Runnable timeoutChecker = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            if (now - IFrameActivity.this.lastActiveMillis > 1800000 && !IFrameActivity.this.timedOut) {
                IFrameActivity.this.timedOut = true;
                // The dialog text depends on whether an existing wallet item is being edited or a
                // new one added.
                AlertDialogFragment.newInstance(IFrameActivity.this.getString(R.string
                        .iframe_timed_out_title), IFrameActivity.this.getString(((IFrameState)
                                IFrameActivity.this.viewModel).isEditing ? R.string.iframe_timed_out_content_edit : R
                        .string.iframe_timed_out_content_add))
                        .show(IFrameActivity.this.getSupportFragmentManager(), "timeout_dialog");

                // Removes any other pending copies of the checker, which onResume and
                // onPageFinished may each have posted, so polling stops completely once the dialog
                // is up.
                IFrameActivity.this.handler.removeCallbacks(IFrameActivity.this.timeoutChecker);
            } else {
                // Not timed out yet, so the checker reschedules itself for another check in 100
                // ms.
                IFrameActivity.this.handler.postDelayed(this, 100);
            }
        }
    };

    @Override
    public final void onDialogDismissed(int code) {}

    /**
     * Confirming the dialog reloads the form with a fresh token. The timeout dialog is the only
     * dialog this screen shows.
     */
    @Override
    public final void onDialogConfirmed(int code) {
        loadPaymentForm();
    }

    /**
     * Sets loading (property 480) and then requests a token. The final argument to the request
     * tells it whether the payment type is a bank account, comparing the type to TYPE_BANK without
     * regard to case.
     */
    public final void loadPaymentForm() {
        IFrameState viewModel = (IFrameState) this.viewModel;
        viewModel.loading = true;
        viewModel.notifyFieldChanged(480);
        IFrameState viewModel2 = (IFrameState) this.viewModel;
        ResponseCallback<String> callback = new ResponseCallback<String>() {
            @Override
            public final void onResult(ApiResponse response) {
                // On success, the error flag (property 306) is cleared and the form page is
                // loaded. On failure, loading is cleared and the error flag is set instead.
                if (response.isSuccessful()) {
                    IFrameActivity iFrameActivity = IFrameActivity.this;
                    IFrameState state = (IFrameState) iFrameActivity.viewModel;
                    state.hasError = false;
                    state.notifyFieldChanged(306);
                    String tokenQuery = IFrameActivity.this.authTokenParam +
                            ((String) response.data);
                    // Pick the payment page for the configured environment
                    int environmentCase = ServiceConfig.environment == null ? -1 : ServiceConfig.Mappings.environmentCases[ServiceConfig.OPCO.ordinal()];
                    String baseUrl = "https://ipn2.paymentus.com/xotp/pm/phi";
                    switch (environmentCase) {
                        case 1:
                        case 2:
                        case 3:
                            break;
                        case 4:
                            baseUrl = "https://ipn2.paymentus.com/xotp/pm/bge";
                            break;
                        case 5:
                            baseUrl = "https://ipn2.paymentus.com/xotp/pm/comd";
                            break;
                        case 6:
                            baseUrl = "https://ipn2.paymentus.com/xotp/pm/peco";
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // The URL is the base URL followed by "?authToken=" and the token returned in
                    // the response.
                    String appendQuery = StringFormatter.concat(new StringBuilder(), baseUrl, tokenQuery);
                    // The page client is installed only here, so page callbacks begin with the
                    // token page.
                    IFrameActivity.this.webView.setWebViewClient(new PaymentPageClient());
                    IFrameActivity.this.webView.loadUrl(appendQuery);
                } else {
                    IFrameActivity iFrameActivity = IFrameActivity.this;
                    IFrameState viewModel = (IFrameState) iFrameActivity.viewModel;
                    viewModel.loading = false;
                    viewModel.notifyFieldChanged(480);
                    viewModel = (IFrameState) iFrameActivity.viewModel;
                    viewModel.hasError = true;
                    viewModel.notifyFieldChanged(306);

                }
            }
        };
        viewModel2.accountInfo.requestEncryptionKey(
                viewModel2.customerId, viewModel2.walletItemId, viewModel2.paymentType,
                PaymentType.TYPE_BANK.getValue().equalsIgnoreCase(viewModel2.paymentType), viewModel2.saveToWallet, new PaymentPageCallback(callback));
    }

    @Override
    public final MathUtils createViewModel() {
        // Only the flags and the service are set here; onCreate fills in customerId, walletItemId,
        // paymentType and saveToWallet from the intent.
        AccountInfo accountInfo = DraratixMobileApplication.Services.getServiceFactory().getAccountInfo();
        IFrameState viewModel = new IFrameState();
        viewModel.isEditing = false;
        viewModel.saveToWallet = false;
        viewModel.emptyWallet = false;
        viewModel.accountInfo = accountInfo;
        return viewModel;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The toolbar home arrow goes through onBackPressed, so it also steps back through the web
        // history first.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public final void onBackPressed() {
        // Navigates back inside the form first. History is cleared when the token page loads, so
        // back cannot return to pages from before the current form.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
            return;
        }
        super.onBackPressed();
        // Leaving the screen this way reports RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Intent intent = getIntent();
        if (intent.getBooleanExtra("isStormMode", false)){
            setTheme(R.style.AppTheme_StormMode);
        }

        super.onCreate(bundle);

        WebContentBinding binding = (WebContentBinding) DataBindingUtil.setContentView(this, R.layout.activity_web_content);
        binding.setItem((IFrameState) this.viewModel);
        this.webView = binding.webView;
        setUpToolbar();
        // Reset to 0 so that onResume starts the inactivity clock.
        this.lastActiveMillis = 0;
        if (getIntent().hasExtra("customer_id")) {
            ((IFrameState) this.viewModel).customerId = getIntent().getStringExtra("customer_id");
        }
        if (getIntent().hasExtra("empty_wallet")) {
            ((IFrameState) this.viewModel).emptyWallet = getIntent().getBooleanExtra("empty_wallet", false);
        }
        // The assignment stores walletItemId and sets isEditing to true only when the extra holds
        // a non-null id.
        if (getIntent().hasExtra("wallet_item_id")) {
            ((IFrameState) this.viewModel).isEditing = (((IFrameState) this.viewModel).walletItemId = getIntent()
                    .getStringExtra("wallet_item_id")) != null;
        }
        // Without a payment_type extra, the form defaults to a card.
        if (getIntent().hasExtra("payment_type")) {
            ((IFrameState) this.viewModel).paymentType = getIntent().getStringExtra("payment_type");
        } else {
            ((IFrameState) this.viewModel).paymentType = PaymentType.TYPE_CARD.getValue();
        }
        ((IFrameState) this.viewModel).saveToWallet = getIntent().getBooleanExtra("save_to_wallet", true);
        // Editing gives an "update" title, saving a new item gives an "add" title, and otherwise a
        // one-time-payment title is used. A type equal to TYPE_CARD, ignoring case, picks the card
        // title; any other type picks the bank title.
        if (((IFrameState) this.viewModel).isEditing) {
            setTitle(((IFrameState) this.viewModel).paymentType.equalsIgnoreCase(PaymentType.TYPE_CARD.getValue()) ?
                    getString(R.string.iframe_update_card_title) : getString(R.string.iframe_update_bank_title));

        } else if (((IFrameState) this.viewModel).saveToWallet) {
            setTitle(((IFrameState) this.viewModel).paymentType.equalsIgnoreCase(PaymentType.TYPE_CARD.getValue()) ?
                    getString(R.string.add_a_card) : getString(R.string.payment_add_bank_header));
        } else {
            setTitle(((IFrameState) this.viewModel).paymentType.equalsIgnoreCase(PaymentType.TYPE_CARD.getValue()) ?
                    getString(R.string.add_a_card_to_pay) : getString(R.string.iframe_add_bank_payment_title));
        }
        // JavaScript has to be enabled for evaluateJavascript to read pmDetails from the finished
        // save or update page.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so form pages are always fetched from the
        // network.
        this.webView.getSettings().setCacheMode(2);
        loadPaymentForm();
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Stops polling while the screen is in the background.
        this.handler.removeCallbacks(this.timeoutChecker);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // lastActiveMillis is kept when it is already non-zero, so time spent in the background
        // counts toward the 30 minutes.
        if (!this.timedOut) {
            if (this.lastActiveMillis == 0) {
                this.lastActiveMillis = System.currentTimeMillis();
            }
            this.handler.postDelayed(this.timeoutChecker, 100);
        }
    }

    public final class PaymentPageClient extends WebViewClient {
        @Override
        public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
            // A request to a save or update URL means the form was submitted, so the loading
            // indicator is shown while it loads.
            if (url.contains("pm-save.do") || url.contains("pm-update.do")) {

                ((IFrameState) IFrameActivity.this.viewModel).loading = true;
                ((IFrameState) IFrameActivity.this.viewModel).notifyFieldChanged(480);

            }
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public final void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // A URL containing the token query is the first form page. History is cleared so that
            // back leaves the screen, and the inactivity clock restarts from now.
            if (url.contains(IFrameActivity.this.authTokenParam)) {
                IFrameActivity.this.webView.clearHistory();
                IFrameActivity.this.timedOut = false;
                IFrameActivity.this.lastActiveMillis = System.currentTimeMillis();
                IFrameActivity.this.handler.postDelayed(IFrameActivity.this.timeoutChecker, 100);
            } else {
                boolean z;
                if (url.contains("pm-save.do") || url.contains("pm-update.do")) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    // Reads the page's pmDetails global as a JSON string. The value arrives
                    // asynchronously in onReceiveValue, after the end of onPageFinished has
                    // already cleared loading.
                    IFrameActivity.this.webView.evaluateJavascript("(function() { return pmDetails; })();",
                            new ValueCallback<String>() {
                                @Override
                                public final void onReceiveValue(String str) {
                                    // A null or empty result is ignored, so the screen stays open.
                                    // A result that is not a JSON object makes the JSONObject
                                    // constructor throw, which the catch below handles.
                                    if (!(str == null || TextUtils.isEmpty(str))) {
                                        IFrameActivity iFrameActivity = IFrameActivity.this;
                                        PaymentCard paymentCard;
                                        try {
                                            JSONObject json = new JSONObject(str);
                                            paymentCard = new PaymentCard();
                                            // getString throws JSONException when "Token" or
                                            // "MaskedAccountNumber" is missing. Flags 2 and
                                            // subType 13 are the defaults that the switch may
                                            // override.
                                            paymentCard.holderName = json.getString("Token");
                                            paymentCard.accountNumber = json.getString("MaskedAccountNumber");
                                            paymentCard.flags = 2;
                                            paymentCard.subType = 13;

                                            // A missing "Type" gives "", which reaches the default
                                            // branch: cardType 9, flags left at 2 and bankType not
                                            // set. Matching ignores case; for example,
                                            // "visa_debit" becomes VISA_DEBIT and gives flags 2,
                                            // cardType 6 and bankType 12.
                                            String optString = json.optString("Type", "");
                                            String upperCase = optString.toUpperCase();
                                            switch (upperCase) {
                                                case "CHQ":
                                                    // Checking and savings accounts are the only types
                                                    // given flags 1. That value makes the wallet entry
                                                    // "check", and PaymentReviewActivity reads it as an
                                                    // e-check.
                                                    paymentCard.flags = 1;
                                                    paymentCard.cardType = 10;
                                                    paymentCard.bankType = 3;
                                                    break;
                                                case "SAV":
                                                    paymentCard.flags = 1;
                                                    paymentCard.cardType = 10;
                                                    paymentCard.bankType = 4;
                                                    break;
                                                case "AMEX":
                                                    paymentCard.flags = 2;
                                                    paymentCard.cardType = 5;
                                                    paymentCard.bankType = 11;
                                                    break;
                                                case "VISA":
                                                    paymentCard.flags = 2;
                                                    paymentCard.cardType = 6;
                                                    paymentCard.bankType = 11;
                                                    break;
                                                case "VISA_COMMERCIAL":
                                                    paymentCard.flags = 2;
                                                    paymentCard.cardType = 6;
                                                    paymentCard.bankType = 11;
                                                    // The commercial variants differ from their base
                                                    // brand only in subType 14.
                                                    paymentCard.subType = 14;
                                                    break;
                                                case "VISA_DEBIT":
                                                    paymentCard.flags = 2;
                                                    paymentCard.cardType = 6;
                                                    paymentCard.bankType = 12;
                                                    break;
                                                case "VISA_COMMERCIAL_DEBIT":
                                                    paymentCard.flags = 2;
                                                    paymentCard.cardType = 6;
                                                    paymentCard.bankType = 12;
                                                    paymentCard.subType = 14;
                                                    break;
                                                case "DISC":
                                                case "DISCOVER":
                                                    paymentCard.flags = 2;
                                                    paymentCard.cardType = 7;
                                                    paymentCard.bankType = 11;
                                                    break;
                                                case "MC":
                                                case "MASTERCARD":
                                                    paymentCard.flags = 2;
                                                    paymentCard.cardType = 8;
                                                    paymentCard.bankType = 11;
                                                    break;
                                                case "MC_DEBIT":
                                                    paymentCard.flags = 2;
                                                    paymentCard.cardType = 8;
                                                    paymentCard.bankType = 12;
                                                    break;
                                                case "MC_COMMERCIAL":
                                                    paymentCard.flags = 2;
                                                    paymentCard.cardType = 8;
                                                    paymentCard.bankType = 11;
                                                    paymentCard.subType = 14;
                                                    break;
                                                case "MC_COMMERCIAL_DEBIT":
                                                    paymentCard.flags = 2;
                                                    paymentCard.cardType = 8;
                                                    paymentCard.bankType = 12;
                                                    paymentCard.subType = 14;
                                                    break;
                                                default:
                                                    paymentCard.cardType = 9;
                                                    break;
                                            }
                                            // An item saved to the wallet gets the profile
                                            // description as its nickname. Its default flag is
                                            // true only when "Default" equals "true" ignoring
                                            // case, and a missing "Default" key throws
                                            // JSONException.
                                            if (((IFrameState) iFrameActivity.viewModel).saveToWallet) {
                                                paymentCard.preferred = false;
                                                paymentCard.nickname = json.optString("ProfileDescription", "");
                                                paymentCard.isDefault = json.getString("Default").equalsIgnoreCase
                                                        ("true");

                                                IFrameState state = (IFrameState) iFrameActivity.viewModel;
                                                // Keeps the last four characters of getLastFour(),
                                                // so that value must have at least four characters
                                                // or substring throws.
                                                String lastFour = paymentCard.getLastFour().substring(paymentCard
                                                        .getLastFour().length() - 4);
                                                // Flags 1 (checking or savings) is recorded as
                                                // "check"; every other type is recorded as "credit".
                                                String accountKind = paymentCard.flags == 1 ? "check" : "credit";
                                                state.accountInfo.updateOrAddWalletItem(lastFour, accountKind, state.isEditing, paymentCard.nickname);
                                            } else {
                                                // An item that is not saved is marked preferred and
                                                // given the one-time-payment label as its nickname.
                                                paymentCard.preferred = true;
                                                paymentCard.nickname = iFrameActivity.getString(R.string.one_time_payment);
                                            }
                                            Intent intent = new Intent();
                                            // The cast selects the Parcelable overload of
                                            // putExtra, so the caller reads the card back as a
                                            // Parcelable.
                                            intent.putExtra("new_wallet_item", (Parcelable) paymentCard);
                                            iFrameActivity.setResult(RESULT_OK, intent);
                                            iFrameActivity.finish();
                                        } catch (JSONException e) {
                                            // Bad or incomplete JSON only clears the loading
                                            // indicator, leaving the user on the form page.
                                            e.printStackTrace();
                                            ((IFrameState) iFrameActivity.viewModel).loading = false;
                                            ((IFrameState) iFrameActivity.viewModel).notifyFieldChanged(480);

                                        }

                                    }
                                }
                            }

                    );
                }
            }

            ((IFrameState) IFrameActivity.this.viewModel).loading = false;
            ((IFrameState) IFrameActivity.this.viewModel).notifyFieldChanged(480);
        }
    }
}
