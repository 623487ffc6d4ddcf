/*
 * Handles the token request's result by clearing the view model's loading flag. On failure it sets
 * the error flag. On success it clears that flag, builds a header map and loads a secure page into
 * the fragment's web view. The headers carry the response data as the access token, the widget id,
 * a brand code and the state of the first holder's service address. Commercial accounts also send
 * their account number and a commercial flag. The brand comes from the current account's provider,
 * falling back to Environments.OPCO, and the same choice picks the page host.
 */
package app.webview;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import app.base.Environments;
import app.config.service.Brand;
import app.config.service.NoticeType;
import app.config.service.ServiceConfig;
import app.config.service.ServiceEnvironment;
import app.service.ResponseCallback;

import kotlin.jvm.internal.Intrinsics;

import android.webkit.WebView;

import kotlin.reflect.KProperty;

import app.service.ApiResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import kotlin.Pair;

import app.billing3.Account2;
import app.billing3.Holder;

/**
 * Once the token request returns, loads the Opower page into the fragment's web view,
 * passing the account data as request headers.
 */
public final class WebPageLoader implements ResponseCallback {
    public final WebModel viewModel;
    public final WebFragment fragment;

    public WebPageLoader(WebModel webModel, WebFragment webFragment) {
        this.viewModel = webModel;
        this.fragment = webFragment;
    }

    @Override // app.service.ResponseCallback
    public final void onResult(ApiResponse response) {
        KProperty<Object>[] kPropertyArr;
        Brand brand;
        Intrinsics.checkNotNullParameter(this.viewModel, "$vm");
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(response, "response");
        // Index 0 goes with loadingState, 1 with errorState and 2 with widgetConfig, since each
        // delegate takes the owner and its property reference.
        kPropertyArr = WebModel.delegatedProperties;
        this.viewModel.loadingState.setValue(this.viewModel, kPropertyArr[0], Boolean.FALSE);
        if (response.isSuccessful()) {
            this.viewModel.errorState.setValue(this.viewModel, kPropertyArr[1], false);
            Pair[] pairArr = new Pair[4];
            pairArr[0] = new Pair("accessToken", response.data);
            pairArr[1] = new Pair("opowerWidgetId", this.viewModel.widgetConfig.getValue(this.viewModel, kPropertyArr[2]));
            Account2 account = this.viewModel.serviceApi.currentAccount();
            // If there is no current account, or the account has no provider, the configured brand
            // is used instead.
            Brand accountBrand = account != null ? account.getProvider() : null;
            if (accountBrand == null) {
                brand = Environments.OPCO;
                Intrinsics.checkNotNullExpressionValue(brand, "OPCO");
            } else {
                brand = accountBrand;
            }
            pairArr[2] = new Pair("opco", brand.code);
            Account2 stateAccount = this.viewModel.serviceApi.currentAccount();
            ArrayList arrayList;
            Holder holder;
            Holder.HolderDetails details;
            Holder.HolderDetails.ServiceAddress address;
            String state;
            // A null anywhere along account, holder list, first holder, details or address leaves
            // state null, and so does an empty holder list through firstOrNull.
            if (stateAccount != null && (arrayList = stateAccount.holders) != null && (holder = (Holder) CollectionsKt.firstOrNull(arrayList)) != null
                    && (details = holder.details) != null && (address = details.address) != null) {
                state = address.state;
            } else {
                state = null;
            }
            // A missing state is sent as MD.
            pairArr[3] = new Pair("state", state == null ? "MD" : state);
            // The map is mutable so that the commercial entries below can be added to it.
            Map headers = MapsKt.mutableMapOf(pairArr);
            if (this.viewModel.isCommercial()) {
                Account2 numberAccount = this.viewModel.serviceApi.currentAccount();
                String accountNumber = numberAccount != null ? numberAccount.accountNumber : null;
                Pair[] pairArr2 = new Pair[2];
                // A missing account number is sent as an empty string rather than left out.
                pairArr2[0] = new Pair("accountNumber", accountNumber == null ? "" : accountNumber);
                pairArr2[1] = new Pair("isCommercial", String.valueOf(this.viewModel.isCommercial()));
                headers.putAll(MapsKt.mapOf(pairArr2));
            }
            // The test searches the map's string form, so the key name appearing in any key or
            // value counts. For example, a non-commercial account with a configured brand of DPL
            // or PEPCO still gets isCommercial set to false.
            if (!StringsKt.contains(headers.toString(), "isCommercial", false) && (Environments.OPCO == Brand.DPL || Environments.OPCO == Brand.PEPCO)) {
                headers.putAll(MapsKt.mapOf(new Pair("isCommercial", String.valueOf(this.viewModel.isCommercial()))));
            }
            WebView webView = this.fragment.webView;
            if (webView != null) {
                StringBuilder sb = new StringBuilder("https://");
                Account2 hostAccount = this.viewModel.serviceApi.currentAccount();
                Brand hostBrand = hostAccount != null ? hostAccount.getProvider() : null;
                // The host brand is chosen the same way as the opco header, so the page domain
                // matches the brand code sent.
                if (hostBrand == null) {
                    brand = Environments.OPCO;
                    Intrinsics.checkNotNullExpressionValue(brand, "OPCO");
                } else {
                    brand = hostBrand;
                }
                List<NoticeType> list = ServiceConfig.noticeTypes;
                ServiceEnvironment environment = ServiceEnvironment.DEV;
                webView.loadUrl(sb.append("secure." + brand.domain + ".com").append("/pages/mobileopower.aspx").toString(), headers);
                return;
            }
            // This is reached only when the fragment's web view is null, and it throws, so the
            // throw null after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        } else {
            // On failure no page is loaded and only the error flag is raised.
            this.viewModel.errorState.setValue(this.viewModel, kPropertyArr[1], true);
        }
    }
}
