/*
 * Lets the user type a new street address and pick it from suggestions. Typed text goes through
 * AddressTextWatcher to the AddressDataViewModel presenter, which is built around the
 * activity-scoped MoveServiceViewModel. The presenter's change notifications either push its
 * addressData into the SuggestionAdapter or raise the activity's API error dialog, and a picked
 * suggestion goes to AddressItemClickListener, which receives this fragment. The keyboard is shown
 * on resume and hidden on pause. onCreateView must run before onResume because textView and
 * adapter are lateinit.
 */
package com.draratix.mobile.ui.more.moving.move_service

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import tracking.ScreenTracker
import app.account.BaseFragment
import app.binding.AccessibilityUtils
import app.binding.AnalyticsScreen
import com.draratix.mobile.DraratixMobileApplication
import androidx.databinding.DataBindingUtil
import com.draratix.mobile.R
import app.ui.binding.DropdownBindingBase as DropdownBinding
import app.moving.AddressDataViewModel
import app.moving.AddressItemClickListener
import app.moving.AddressTextWatcher
import app.moving.SuggestionAdapter
import app.bill.report.DialogClickListener

class AddressAutoPopulateFragment: BaseFragment<AddressDataViewModel> () {
    @get:JvmName("getMoveModel") val viewModel: MoveServiceViewModel by activityViewModels()

    @JvmField val stringResolver: app.service.StringResolver = com.draratix.mobile.DraratixMobileApplication.serviceFactory.stringResolver
    lateinit var textView: AppCompatAutoCompleteTextView
    /**
     * myLooper()!! requires the fragment to be constructed on a thread that has a Looper;
     * otherwise construction throws.
     */
    val handler = Handler(Looper.myLooper()!!)
    lateinit var adapter: SuggestionAdapter
    val anAdapter: SuggestionAdapter? get() = adapter
    private val dependencies = DraratixMobileApplication.serviceFactory
    var initialAddress = ""
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<DropdownBinding>(inflater, R.layout.fragment_move_address_auto_populate, container, false)
        textView = binding.dropdownView
        // Taken from the shared model's mailing street address each time the view is created.
        initialAddress = viewModel.mailingAddress.streetAddress
        adapter = SuggestionAdapter(context)
        textView.setAdapter(adapter)
        // Suggestions drop down only after at least three characters are typed.
        textView.threshold = 3
        textView.onItemClickListener = AddressItemClickListener(this)
        textView.addTextChangedListener(AddressTextWatcher(this))
        presenter.observe(AccessibilityUtils.adaptIntListener(this) {propId->
            when(propId){
                // Change 43 replaces the adapter's items with the presenter's current addressData
                // and redraws the list.
                43 -> {
                    adapter.items = presenter.addressData
                    adapter.notifyDataSetChanged()
                }
                78 -> {
                    // For change 78, the dialog is shown only if apiError is set; the host
                    // activity is cast to MoveServiceActivity.
                    if (presenter.apiError) {
                        activity?.let { (it as MoveServiceActivity).showApiErrorDialog() }
                    }
                }
            }
        })
        binding.iconView.setOnClickListener(DialogClickListener(2, this))
        return binding.root
    }
    override fun onPause() {
        super.onPause()
        val activity = requireActivity()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        val view: View? = activity.currentFocus
        // The window token comes from whichever view has focus, so the keyboard is hidden even if
        // focus has moved off textView.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override  fun onResume() {
        super.onResume()
        if(textView.requestFocus()) {
            ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)?.showSoftInput(textView, InputMethodManager.SHOW_IMPLICIT)
        }
        // Analytics record the unauthenticated street screen when the shared model uses local
        // data, and the authenticated one otherwise.
        if(viewModel.useLocalData)
            ScreenTracker.trackScreen(this,AnalyticsScreen.UnauthMoveNewAddressStreetView)
        else
            ScreenTracker.trackScreen(this,AnalyticsScreen.MoveNewAddressStreetView)
    }

    override fun createPresenter(): AddressDataViewModel {
        return AddressDataViewModel(viewModel)
    }
}
