/*
 * Shows a static error screen: the view is inflated from ErrorFragmentBinding with nothing bound
 * to it, and the presenter is a new ErrorViewModel.
 */
package com.draratix.mobile.ui.more.moving

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.BaseFragment
import base.ErrorViewModel
import databinding.ErrorFragmentBinding

/*
 * Represents a fragment that displays an error message.
 */
class ErrorFragment: BaseFragment<ErrorViewModel>()
{
    override fun createPresenter(): ErrorViewModel
    {
        return ErrorViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        val binding = ErrorFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }
}
