/*
 * A sheet dialog that shows the premise-type layout, backed by a new PremiseTypeViewModel whose
 * selected index starts at startSlot. Any click bound through the layout's click listener closes
 * the sheet.
 */
package com.draratix.mobile.ui.more.moving.move_service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.tordalor.BaseSheetDialogFragment
import app.ui.binding.SegmentedHeaderBinding as FragmentMoveServiceBinding
import androidx.databinding.DataBindingUtil
import com.draratix.mobile.R
import app.moving.PremiseTypeViewModel

class MoveServiceFragment(@JvmField val callback: Callback, val startSlot: Int) : BaseSheetDialogFragment() {
    // ✅ ViewModel bound to parent activity scope
    private val parentViewModel: MoveServiceViewModel by activityViewModels()

    lateinit var mBinding: FragmentMoveServiceBinding
    lateinit var mViewModel: PremiseTypeViewModel
    @JvmField val viewModelLazy = activityViewModels<MoveServiceViewModel>()
    @JvmField var viewModel: PremiseTypeViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, 2132083086)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the root is returned unattached and the dialog fragment adds
        // it to its own window.
        mBinding = DataBindingUtil.inflate<FragmentMoveServiceBinding>(inflater, R.layout.sheet_premise_type, container, false)
        // A new PremiseTypeViewModel is made on every view creation, so a recreated view starts
        // again from startSlot rather than from the earlier selection.
        mViewModel = PremiseTypeViewModel()
        viewModel = mViewModel

        mBinding.viewModel = mViewModel
        mViewModel.usePremiseTypeIndex = startSlot

        mBinding.clickListener = View.OnClickListener { dismiss() }

        return mBinding.root
    }

    interface Callback {
        fun onComplete()
        /**
         * c() only forwards to onComplete, so an implementer supplies onComplete alone.
         */
        fun c() = onComplete()
    }
}
