package com.draratix.mobile.ui.usage.thermostat;

import android.text.Html;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;
import app.service.ApiResponse;

import app.billing3.Account2;
import app.billing3.Provider;
import app.service.ResponseCallback;
import app.ui.binding.WebPageBinding;
import web.WebModel;

/**
 * The thermostat program's page (activity_thermostat, WebPageBinding): the current account's IntelliSOURCE sign-on
 * (MoveServiceApi.fetchAccountNotices) is posted to its page by a self-submitting form; loading, then the page or the failure text.
 */
public class ThermostatActivity extends AppCompatActivity {
    public WebPageBinding binding;
    public final WebModel model = new WebModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_thermostat);
        binding.setWebModel(model);
        Account2 account = DraratixMobileApplication.Services.getServiceFactory().getMoveServiceApi().getSelectedAccount();
        model.loading = account != null;
        model.failed = account == null;
        if (account == null) return;
        DraratixMobileApplication.Services.getServiceFactory().getMoveServiceApi().fetchAccountNotices(account.getAccountNumber(), account.getPremiseNumber(), new ResponseCallback<Provider>() {
            @Override
            public void onResult(ApiResponse result) {
                Provider sso = (Provider) result.data;
                model.loading = false;
                model.failed = !result.isSuccessful() || sso == null || sso.street == null || sso.name == null;
                model.notifyPropertyChanged(480);
                model.notifyPropertyChanged(306);
                if (!model.failed) {
                    binding.webView.getSettings().setJavaScriptEnabled(true);
                    binding.webView.loadDataWithBaseURL(sso.street, "<html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\""
                            + Html.escapeHtml(sso.street) + "\"><input type=\"hidden\" name=\"SAMLResponse\" value=\"" + Html.escapeHtml(sso.name)
                            + "\"/><input type=\"hidden\" name=\"RelayState\" value=\"" + Html.escapeHtml(sso.city) + "\"/></form></body></html>", "text/html", "UTF-8", null);
                }
            }
        });
    }
}
