/*
 * Drives the host activity's button from the firstInput field of a MoveIdVerificationFragment as
 * the user types.
 */
package com.draratix.mobile.ui.more.moving.move_service

import android.text.Editable
import android.text.TextWatcher
import app.account.BaseActivity
import app.ui.binding.InputFormBinding

class TextInputWatcher (binding: InputFormBinding, fragment:MoveIdVerificationFragment): TextWatcher
{
    val binding = binding
    val fragment = fragment
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int)
    {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int)
    {
        // Reads the length of binding.firstInput, not charSequence. Any text in it disables the
        // button, and empty text hands off to fragment.checkInputs().
        val lengthOfText = binding.firstInput.text.toString().length
        if (lengthOfText>0) (fragment.activity as BaseActivity<*>).updateButtonState(false)
        else
            fragment.checkInputs()
    }

    override fun afterTextChanged(editable: Editable)
    {
    }
}
