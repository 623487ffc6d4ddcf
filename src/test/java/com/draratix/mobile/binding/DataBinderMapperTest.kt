package com.draratix.mobile.binding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import accounts.AccountItem
import app.billing3.Account2
import app.billing3.UsageTool
import app.ui.binding.IconTextBinding
import app.ui.binding.ImageTextBinding2
import app.ui.binding.InputFormBinding3
import com.draratix.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import usage.UsageToolItem

/** DataBindingUtil reaches the app's DataBinderMapperImpl, which builds the layout's binding; the row shows its account. */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    @Test
    fun defaultAccountRowShowsItsAccount() {
        val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())
        val binding = DataBindingUtil.inflate<IconTextBinding>(inflater, R.layout.layout_default_account_list_item, null, false)
        binding.setItem(AccountItem(Account2().apply { displayName = "Lake house"; number = "1002003004" }))
        binding.executePendingBindings()
        assertEquals("Lake house", binding.titleText.text.toString())
        assertEquals("1002003004", binding.subtitleText.text.toString())
        assertSame(binding, DataBindingUtil.findBinding<IconTextBinding>(binding.titleText))
    }

    @Test
    fun usageToolRowShowsItsTool() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val row = LayoutInflater.from(context).inflate(R.layout.layout_usage_tool_list_item, null, false)
        val binding = DataBindingUtil.bind<ImageTextBinding2>(row)!!
        binding.setItem(UsageToolItem(UsageTool(UsageToolItem.Id.Tips)))
        binding.executePendingBindings()
        assertEquals(context.getString(R.string.usage_tool_tips), binding.label.text.toString())
    }

    @Test
    fun stopAddressFormFindsItsFields() {
        val themed = android.view.ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val binding = DataBindingUtil.inflate<InputFormBinding3>(LayoutInflater.from(themed), R.layout.fragment_moving_stop_address, null, false)
        binding.input.setText("12 Elm Street")
        assertSame(binding.input, binding.textInput.editText)
        assertEquals("12 Elm Street", binding.textInput.editText!!.text.toString())
    }
}
