/*
 * Collects an outage report for one account and submits it, for a signed-in user or an
 * unauthenticated one. createViewModel reads the outage status from the launching intent, seeds an
 * OutageReport, wires the view model to the app's APIs and may start an eligibility check.
 * onCreate then wraps the form in the sticky-button layout and registers a property-change
 * listener. The sticky button sends the report, and its enabled state is recomputed on resume and
 * whenever ReportOutageChangeListener sees the matching property change.
 */
package com.draratix.mobile.ui.outage.report

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import app.ui.binding.ActivityReportOutageBinding
import app.ui.binding.ActivityStickyCtaBinding
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R
import com.google.android.material.textfield.TextInputEditText
import app.util.NetworkUtils as AccessibilityUtils
import app.account.BaseActivity
import base.BaseViewModel
import app.viewmodel.OutageEligibilityHandler
import app.viewmodel.PhoneNumberFocusListener
import app.viewmodel.ReportOutageCallback
import app.viewmodel.ReportOutageResponseHandler
import app.viewmodel.ReportOutageViewModel
import app.viewmodel.ScrollableTouchListener
import analytics.Analytics
import app.links.LinkHandler
import dialog.LoadingDialog
import app.tracking.EventTracker
import app.binding.AnalyticsKeys
import app.binding.LimitedPhoneFormatWatcher
import app.binding.PropertyCallbacks
import app.billing3.OutageReport
import app.billing3.Payment as OutageStatus
import java.util.Date

class ReportOutageActivity : BaseActivity<BaseViewModel>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }


    /**
     * Casts the base class's model to the concrete type, so it throws a ClassCastException if
     * model holds any other view model.
     */
    val viewModel: ReportOutageViewModel
        get() = model as ReportOutageViewModel


    /**
     * The outage status extra is required: if it is missing, the non-null cast throws. The
     * unauthenticated flag defaults to false when absent.
     */
    override fun createViewModel(): BaseViewModel {
        val extras2 = this.intent

        val outage = extras2.getSerializableExtra("com.draratix.mobile.outagestatus") as OutageStatus
        val isUnauthenticated = extras2.getBooleanExtra("REPORT_OUTAGE_UNAUTHENTICATED", false)

        val viewModel = ReportOutageViewModel()

        val report = OutageReport()
        val kind = app.billing3.OutageState.Kind.AllOut
        // Every new report starts as the AllOut kind with the circuit breaker unchecked.
        report.kind = kind
        Date()
        report.kind = kind
        viewModel.report = report
        viewModel.circuitBreakerChecked = false

        val outageApi = DraratixMobileApplication.outageApi()
        viewModel.outageApi = outageApi

        viewModel.sanitizer = DraratixMobileApplication.sanitizer()
        val accountApi = DraratixMobileApplication.accountApi()
        viewModel.accountApi = accountApi
        // Taken from the application context rather than this activity.
        viewModel.accessibilityManager = DraratixMobileApplication.context().getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
        viewModel.stringResolver = DraratixMobileApplication.serviceFactory.stringResolver
        viewModel.dataSource = DraratixMobileApplication.serviceFactory.moveServiceApi

        viewModel.isUnauthenticated = isUnauthenticated

        // Only the unauthenticated flow copies the account number and service address into the
        // report; the signed-in flow leaves them unset here.
        if (isUnauthenticated) {
            report.accountNumber = outage.accountNumber
            report.serviceAddress = outage.serviceAddress
        }

        // Outage info and premise id are copied for both flows.
        report.outageInfo = outage.outageInfo
        report.premiseId = outage.premiseId
        viewModel.outageStatus = outage

        // Signals these two properties after the fields above are set, so bound observers re-read
        // them; 922 is also the id ReportOutageChangeListener uses to refresh the submit button.
        viewModel.notifyPropertyChanged(589)
        viewModel.notifyPropertyChanged(922)

        // A status check runs only when shouldCheckStatus allows it; loading is switched on first,
        // and OutageEligibilityHandler receives the result.
        if (viewModel.shouldCheckStatus()) {
            viewModel.setLoading(true)

            val callback = OutageEligibilityHandler(viewModel)
            val outage2 = viewModel.selectedAccount()
            // The phone comes from the outage status. If that is null and an account is selected,
            // the profile's number is used; otherwise it stays null.
            var phone = viewModel.outageStatus.contactPhone
            if (phone == null && outage2 != null) {
                phone = accountApi.profile().phoneNumber()
            }

            // The unauthenticated flag picks the endpoint; both calls take the same account
            // number, phone and callback.
            if (isUnauthenticated) {
                outageApi.checkUnauthenticatedStatus(viewModel.outageStatus.accountNumber, phone, callback)
            } else {
                outageApi.checkStatus(viewModel.outageStatus.accountNumber, phone, callback)
            }
        }

        return viewModel
    }

    /**
     * Created on first access. onCreate and onDestroy both read lazyProvider.value, so the same
     * callback object is added and later removed.
     */
    private val lazyProvider = lazy {
        PropertyCallbacks.create(this, ReportOutageChangeListener(this))
    }

    /**
     * These view references are assigned in onCreate from the inflated form binding.
     */
    lateinit var contactEditText: TextInputEditText
    lateinit var unusualTextView: TextInputEditText
    lateinit var footerTextView: TextView

    lateinit var rootBinding: ActivityStickyCtaBinding
    lateinit var fullScreenLoader: LoadingDialog

    @SuppressLint("ClickableViewAccessibility") // unusualTextView set custom touch listener
    public override fun onCreate(savedInstanceState: Bundle?) {
        val extras = intent

        // The storm theme has to be applied before super.onCreate().
        if (extras.getBooleanExtra("isStormMode", false)) {
            setTheme(R.style.Theme_Draratix_Conversational_Storm)
        }

        super.onCreate(savedInstanceState)

        // The sticky-CTA layout becomes the content view, and the report form is inflated into its
        // content container and attached at once.
        val rootBinding = ActivityStickyCtaBinding.inflate(layoutInflater)
        setContentView(rootBinding.root)
        val binding = ActivityReportOutageBinding.inflate(layoutInflater, rootBinding.contentContainer, true)
        binding.setViewModel(viewModel)
        this.contactEditText = binding.reportOutageContact
        this.unusualTextView = binding.reportOutageUnusual
        this.footerTextView = binding.reportOutageFooterText

        this.rootBinding = rootBinding

        // The tracked screen name depends on whether the user is signed in.
        val screenName = if (viewModel.isUnauthenticated) "ReportAnOutageUnAuthScreenView" else "ReportOutageAuthOffer"
        EventTracker.track(screenName)

        Analytics.trackEvent(AnalyticsKeys.reportOutageStart)

        fullScreenLoader = LoadingDialog(this@ReportOutageActivity)

        DraratixMobileApplication.services()
        val accessibilityService = DraratixMobileApplication.context().getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
        enableStickyCta()
        // Shows the primary-style sticky button labelled with the submit string.
        setStickyCta(BaseActivity.ButtonStyle.PRIMARY, getString(R.string.outage_report_submit), null)

        setTitle(getString(R.string.outage_report_app_bar))

        // Reformats the contact field as the user types.
        contactEditText.addTextChangedListener(LimitedPhoneFormatWatcher())

        contactEditText.setOnFocusChangeListener(PhoneNumberFocusListener(this@ReportOutageActivity))

        // Taps on links in the footer text are delivered to ReportOutageCallback.
        LinkHandler.attach(footerTextView).listener = ReportOutageCallback(this@ReportOutageActivity)

        AccessibilityUtils.handleText(footerTextView.text)

        // This custom touch listener is why ClickableViewAccessibility is suppressed on onCreate.
        unusualTextView.setOnTouchListener(ScrollableTouchListener())

        // Registered last, after rootBinding and the view fields are assigned, so a property
        // change reaching the listener can already read them.
        viewModel.addOnPropertyChangedCallback(lazyProvider.value)
    }

    public override fun onDestroy() {
        // Removes the same lazily created callback added in onCreate, so the view model no longer
        // holds a reference to this activity.
        viewModel.removeOnPropertyChangedCallback(lazyProvider.value)
        super.onDestroy()
    }

    public override fun onResume() {
        super.onResume()

        // Recomputed on every resume, not only when the view model signals a property change.
        rootBinding.stickyCtaButton.isEnabled = viewModel.isSubmitEnabled()
    }

    override fun onStickyCTAClick(v: View) {
        /*
        VIEW MODEL INTERACTION: Report the outage to the API.
         */
        val screenName = if (viewModel.isUnauthenticated) "ReportAnOutageUnAuthSubmit" else "ReportOutageAuthSubmit"
        EventTracker.track(screenName)

        Analytics.trackEvent(AnalyticsKeys.reportOutageSubmit)

        // The full-screen loader appears before the request goes out; ReportOutageResponseHandler
        // is given this activity for the reply.
        fullScreenLoader.show()
        val viewModel = viewModel

        val callback = ReportOutageResponseHandler(this@ReportOutageActivity)

        viewModel.notifyPropertyChanged(462)

        val now = Date()

        val report = viewModel.report
        val isUnauthenticated = viewModel.isUnauthenticated
        val outageApi = viewModel.outageApi
        // The unauthenticated call identifies the account by account number and premise id; the
        // signed-in call uses the outage status's account id.
        if (isUnauthenticated) {
            val status = viewModel.outageStatus
            outageApi.reportUnauthenticatedOutage(status.accountNumber, status.premiseId, report, callback)
        } else {
            outageApi.reportOutage(viewModel.outageStatus.accountId, report, callback)
        }
    }
}
