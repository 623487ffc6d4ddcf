/*
 * Apartment-number step of the move flow. An auto-complete field offers the suite numbers found in
 * the shared MoveServiceViewModel's aptNumbers through a SuggestionAdapter. Focus, item clicks and
 * text changes are handled by separate listener objects that receive this fragment; the adapter,
 * the lists and the text view are public, so those objects can use them. onResume focuses the
 * field, asks for the soft keyboard, tracks the screen and posts a ShowAptNoDropDownRunnable after
 * 500 ms. onPause hides the keyboard again.
 */
package com.draratix.mobile.ui.more.moving.move_service

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.account.BaseFragment
import app.binding.AnalyticsScreen
import tracking.ScreenTracker
import app.moving.AddressValidationViewModel
import app.moving.AptNoFocusListener
import app.moving.AptNoItemClickListener
import app.moving.AptNoTextWatcher
import app.moving.ShowAptNoDropDownRunnable
import app.moving.SuggestionAdapter
import app.ui.binding.AutoCompleteBinding
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R

class MoveServiceAptNoFragment : BaseFragment<AddressValidationViewModel>() {

    lateinit var adapter: SuggestionAdapter
    val aptNumbers: ArrayList<String> = ArrayList()
    val extraNumbers: ArrayList<String> = ArrayList()
    val moveViewModel: MoveServiceViewModel by activityViewModels()
    /**
     * Assigned in onCreateView and read in onResume, which relies on the view being created before
     * the fragment resumes.
     */
    lateinit var aptNoTextView: AppCompatAutoCompleteTextView

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: AutoCompleteBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_move_service_apt_no,
            container,
            false
        ) as AutoCompleteBinding

        aptNoTextView = binding.editText
        adapter = SuggestionAdapter(context)
        aptNoTextView.setAdapter(adapter)
        aptNoTextView.onFocusChangeListener = AptNoFocusListener(this)
        // The list is a fragment field that outlives view recreation, so without clearing it every
        // return to this screen would add each suggestion again.
        aptNumbers.clear()
        aptNoTextView.setThreshold(0)
        for (item in moveViewModel.aptNumbers) {
            // Entries with a null or empty suiteNumber are skipped; for example, suites "1A", ""
            // and "2B" give the suggestions "1A" and "2B".
            if (!TextUtils.isEmpty(item.suiteNumber))
                aptNumbers.add(item.suiteNumber)
        }
        adapter.items = aptNumbers
        aptNoTextView.onItemClickListener = AptNoItemClickListener(this)
        aptNoTextView.addTextChangedListener(AptNoTextWatcher(this))
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        val activity = requireActivity()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard that onResume opened, using whichever view holds focus; if no view is
        // focused, the token passed is null.
        imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
    }


    override fun onResume() {
        super.onResume()
        // The keyboard is requested only if the field actually took focus. Flag 1 is
        // InputMethodManager.SHOW_IMPLICIT.
        if (aptNoTextView.requestFocus()) {
            val imm: InputMethodManager? =
                ContextCompat.getSystemService(DraratixMobileApplication.Services.instance, InputMethodManager::class.java)
            if (imm != null) imm.showSoftInput(aptNoTextView, 1)
        }
        // The tracked screen depends on whether the move flow is running unauthenticated.
        if (moveViewModel.isUnauthenticated)
            ScreenTracker.track(this, AnalyticsScreen.UnauthMoveNewAddressApartmentView)
        else
            ScreenTracker.track(this, AnalyticsScreen.MoveNewAddressApartmentView)
        // show the suggestions once the keyboard is up
        Handler().postDelayed(ShowAptNoDropDownRunnable(this), 500)
    }

    /**
     * Address validation uses the same activity-scoped model that supplies aptNumbers above.
     */
    override fun createViewModel(): AddressValidationViewModel = AddressValidationViewModel(moveViewModel)


}
