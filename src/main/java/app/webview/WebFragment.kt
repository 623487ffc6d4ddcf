package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.TabContentBinding
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R
import app.service.ApiResponse
import homeprofile.dialogs.ResponseHandler
import opower.OpowerWidgetType

/** Shows the Opower usage page (fragment_opower_widget) in place of the app's usage views: WebPageLoader loads it with the
 *  token the app signs its requests with, and the WebModel's loading and error states show on the page. The widget is the
 *  caller's "com.draratix.mobile.OpowerWidgetName" argument (OpowerWidgetActivity), UsageGraph on the Usage tab. */
class WebFragment : Fragment() {
    @JvmField var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val accounts = DraratixMobileApplication.serviceFactory.moveServiceApi
        val model = WebModel(accounts, (arguments?.getSerializable("com.draratix.mobile.OpowerWidgetName") ?: OpowerWidgetType.UsageGraph).toString(), accounts.currentAccount()?.utility?.residential == false)
        val binding = DataBindingUtil.inflate<TabContentBinding>(inflater, R.layout.fragment_opower_widget, container, false)
        binding.setModel(model)
        webView = binding.webView
        ResponseHandler(1, WebPageLoader(model, this)).onResult(ApiResponse(DraratixMobileApplication.INSTANCE.userManager.getToken(), null))
        return binding.root
    }
}
