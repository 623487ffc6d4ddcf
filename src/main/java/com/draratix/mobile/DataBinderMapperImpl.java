/*
 * Turns an inflated layout's root view into the matching ViewDataBinding, choosing the class by
 * layout id and confirming the choice against the root view's tag string. getDataBinder first
 * turns the layout id into a dense code through layoutIdToCode. It then splits codes 1 to 146 into
 * bands of fifty: the first band goes to getLayoutBinding and the other two are switched inline.
 * Each code accepts one exact tag and otherwise throws IllegalArgumentException, and ten codes
 * throw IllegalStateException even when the tag matches. Most codes hand the root straight to a
 * binding constructor, while a few collect views with ViewDataBinding.mapBindings and set flags
 * and tags themselves. getLayoutId runs the reverse lookup from tag to layout id through the
 * lazily built TagIdMap, and collectDependencies names one further mapper for layouts this class
 * does not know.
 */
package com.draratix.mobile;

import util.StringUtils;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.base.Helpers;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.AccountItemBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.EditFieldBinding;
import app.ui.binding.AddressFormBinding;
import app.ui.binding.AccountItemBinding2;
import app.ui.binding.ChartSummaryBinding;
import app.ui.binding.WebPageBinding;
import app.ui.binding.AccountFormBinding2;
import app.ui.binding.AccountItemBinding3;
import app.ui.binding.CollapsingToolbarBinding;
import app.ui.binding.ActivityDetailBinding;
import app.ui.binding.SettingsFormBinding;
import app.ui.binding.BadgeCountBinding;
import app.ui.binding.PremiseSelectionBinding;
import app.ui.binding.ItemStatusBinding;
import app.ui.binding.NameAmountBinding;
import app.ui.binding.DropdownFieldBinding;
import app.ui.binding.EditTextInputBinding;
import app.ui.binding.HomeEditRowBinding;
import app.ui.binding.HomeEditFooterBinding;
import app.ui.binding.RecyclerActionBinding;
import app.ui.binding.TableViewBinding;
import app.ui.binding.EditFormBinding;
import app.ui.binding.AccountStatusBindingImpl;
import app.ui.binding.ToggleRowBinding;
import app.ui.binding.HeaderRowBinding;
import app.ui.binding.ApplicantDetailBinding;
import app.ui.binding.WebViewBinding2;
import app.ui.binding.TextFieldBinding;
import app.ui.binding.AccountBinding;
import app.ui.binding.ProfileItemBinding;
import app.ui.binding.LabelBinding;
import app.ui.binding.AnimatedBinding;
import app.ui.binding.WebPageContentBinding;
import app.ui.binding.SearchFormBinding;
import app.ui.binding.TextInputFormBinding2;
import app.ui.binding.ScrollCardBinding;
import app.ui.binding.BottomNavBinding;
import app.ui.binding.FrameTextBinding;
import app.ui.binding.MoveServiceConfirmationBinding;
import app.ui.binding.BarGraphScreenBinding;
import app.ui.binding.TitleOnlyBinding;
import app.ui.binding.ButtonDetailsBinding;
import app.ui.binding.FrameTextBinding2;
import app.ui.binding.RadioGroupBinding;
import app.ui.binding.TextInputFormBinding3;
import app.ui.binding.PlanItemBinding;
import app.ui.binding.ContentItemBinding;
import binding.MovingMoveMailAddressBinding;
import app.ui.binding.InputFieldBinding;
import app.ui.binding.DialogButtonsBinding;
import app.ui.binding.ToggleRowBinding2;
import app.ui.binding.BarRowBinding;
import app.ui.binding.MoveServiceBinding;
import app.ui.binding.ServiceListBinding;
import app.ui.binding.CollapsingToolbarBindingImpl;
import app.ui.binding.TextItemBindingImpl;
import app.ui.binding.ButtonListBindingImpl;
import app.ui.binding.MoveServiceBindingImpl;
import app.ui.binding.TextRowDetailBinding;
import app.ui.binding.CollapsingToolbarBinding3;
import app.ui.binding.OutageItemBinding;
import app.ui.binding.PaymentDetailsListItemBinding;
import app.ui.binding.MoveServiceBinding3;
import app.ui.binding.WebViewBinding3;
import app.ui.binding.StatusRowBinding;
import app.ui.binding.FormContentBinding;
import app.ui.binding.ReportFormBinding;
import app.ui.binding.ListRowBinding;
import binding.HomeCardBillingBinding;
import app.ui.binding.CheckableItemBinding;
import app.ui.binding.BillItemBinding;
import app.ui.binding.LottieRecyclerItemBinding;
import app.ui.binding.MoveServiceDetailBinding;
import app.ui.binding.UsageCardBinding;
import app.ui.binding.ActionRowBinding2;
import app.ui.binding.PaymentStatusBinding;
import app.ui.binding.SummaryBinding2;
import binding.MovingStopAddressBinding;
import app.ui.binding.OutageCardBinding;
import app.ui.binding.SimpleCardBinding;
import app.ui.binding.ItemIconBinding;
import app.ui.binding.CartSummaryBinding;
import app.ui.binding.AccountPickerBinding;
import app.ui.binding.ScheduleItemBinding;
import app.ui.binding.PrepaidButtonBinding;
import app.ui.binding.TwoLineItemBinding;
import app.ui.binding.ItemIconBinding2;
import app.ui.binding.AppointmentDetailBinding;
import app.ui.binding.PaymentDetailBinding;
import app.ui.binding.ContactRowBinding;
import app.ui.binding.LoanDetailsBinding;
import app.ui.binding.PagerTabBinding;
import app.ui.binding.BillItemBinding2;
import app.ui.binding.FooterBinding;
import app.ui.binding.SimpleTextBinding;
import app.ui.binding.CommentBinding;
import app.ui.binding.AccountStatusBinding;
import app.ui.binding.OutageBannerBinding;
import app.ui.binding.TeachEditBinding;
import app.ui.binding.AccountRowBinding;
import app.ui.binding.PriceItemBinding;
import app.ui.binding.ThermostatCellBinding;
import app.ui.binding.ToggleCardBinding;
import app.ui.binding.PromoCardBinding;
import app.ui.binding.SettingsSheetBinding;
import app.ui.binding.AccountListBinding;
import app.ui.binding.ButtonImageBinding;
import app.ui.binding.RecyclerSectionBinding;
import app.ui.binding.UpdateBannerBinding;
import app.ui.binding.FormItemBinding;
import app.ui.binding.PriceInputBinding;
import app.ui.binding.InfoCardBinding;
import binding.BillingBinding;
import app.ui.binding.TabContentBinding;
import app.ui.binding.UsageSummaryBinding;
import app.ui.binding.TabLayoutBinding;
import app.ui.binding.SegmentedControlBinding2;
import app.ui.binding.GradientSeekBarBinding2;
import app.ui.binding.DetailBinding;
import app.ui.binding.ServiceStatusBindingImpl;
import app.ui.binding.WeatherTipBinding;
import app.ui.binding.ItemDetailBinding;
import app.ui.binding.ListBinding3;
import app.ui.binding.AccountPickerBinding2;
import app.ui.binding.InputFieldBinding2;
import app.ui.binding.AccountItemBinding4;
import app.ui.binding.PaymentFormBinding;
import app.ui.binding.TimePickerBinding;
import app.ui.binding.ResultCardBinding;
import app.ui.binding.BillSummaryBinding;
import app.ui.binding.LoginFormBinding;
import app.ui.binding.CardItemBinding2;
import app.ui.binding.InvoiceItemBinding;
import app.ui.binding.ItemDetailBinding2;
import app.ui.binding.ObservableBinding;

import com.draratix.mobile.ui.common.container.AccessibleTabLayout;
import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;
import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * As a DataBinderMapper subclass, the class answers three kinds of question for this module's
 * layouts: layout id to binding (both getDataBinder forms), tag to layout id (getLayoutId), and
 * which other mappers to consult (collectDependencies). Its lookup tables are static, so every
 * instance shares them, and each is filled once per class initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout id this mapper handles to a code from 1 to 146, filled by the static block
     * below with 146 puts. SparseIntArray.get returns 0 for an absent key, and no stored code is 0
     * or negative, so getDataBinder reads a result of 0 or less as a layout this mapper does not
     * handle. The initial capacity equals the number of puts, so the backing arrays do not have to
     * grow while the table is built.
     */
    public static final SparseIntArray layoutIdToCode = new SparseIntArray(146);

    /**
     * Builds the binding for codes 1 to 50, the first band of getDataBinder's split; getDataBinder
     * calls it only after checking that the tag is non-null. Each case accepts exactly one tag
     * string and throws IllegalArgumentException for any other tag, and a code outside 1 to 50
     * reaches the default and returns null. The method is public and static, so it can also be
     * called directly; a null tag then makes the equals test false and reaches the throw of the
     * matching case.
     */
    public static ViewDataBinding getLayoutBinding(DataBindingComponent bindingComponent, View view, int layoutCode, Object tag) {
        // The switch is on the codes stored in layoutIdToCode, not on layout ids: for example,
        // layout id 2131558428 is stored as code 1 and lands in the first case.
        switch (layoutCode) {
            // Code 1, stored for layout id 2131558428. The test calls equals on the string
            // literal, so the comparison is exact and case-sensitive, and a null tag compares
            // unequal instead of throwing NullPointerException.
            case 1:
                if ("layout/account_activity_activity_list_item_0".equals(tag)) {
                    // The binding receives only the component and the root view. No slot array,
                    // dirty flags or tag clearing are handled in this method for it, unlike the
                    // inline cases such as code 4.
                    return new AccountItemBinding(bindingComponent, view);
                }
                // Reached when the code matched but the root carries some other tag, such as one
                // written for a different layout. Failing here keeps a binding from being built
                // over a view tree of a different shape. The message joins the expected layout
                // name with the tag actually received.
                throw new IllegalArgumentException(StringUtils.concat("The tag for account_activity_activity_list_item is invalid. Received: ", tag));
            // Code 2, stored for layout id 2131558429; like code 1, it needs nothing but the tag
            // match.
            case 2:
                if ("layout/account_activity_auto_pay_list_item_0".equals(tag)) {
                    return new ActionRowBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for account_activity_auto_pay_list_item is invalid. Received: ", tag));
            // Code 3, stored for layout id 2131558430, handled with the same two-argument
            // constructor.
            case 3:
                if ("layout/account_activity_bge_auto_pay_list_item_0".equals(tag)) {
                    return new SimpleCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for account_activity_bge_auto_pay_list_item is invalid. Received: ", tag));
            // Code 4 (layout id 2131558431) is built inline, so this case owns the slot layout.
            // mapBindings returns an array of 4, indices 0 to 3, holding the views found by their
            // binding tags and those listed in TwoLineItemBinding.sViewIdMap.
            case 4:
                if ("layout/account_activity_header_list_item_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, TwoLineItemBinding.sViewIdMap);
                    // Slot 3 is cast but not handed to the binding. The cast still checks the
                    // type: a non-null view in that slot that is not a Space throws
                    // ClassCastException, while a null slot passes.
                    Space spacer = (Space) bindings[3];

                    // Slot 2 is passed before slot 1, so the arguments follow the constructor's
                    // parameter order rather than slot order; changing either side means changing
                    // both together.
                    TwoLineItemBinding viewdatabinding = new TwoLineItemBinding(bindingComponent, view
                            , (TextView) bindings[2], (TextView) bindings[1]);
                    // -1 has every bit set, and it stays all ones when widened to a long (64 set
                    // bits), so every flag position the binding tests starts set before
                    // invalidateAll runs.
                    viewdatabinding.mDirtyFlags = -1;
                    // This is the only view in the inline cases that is given a non-null tag:
                    // titleText keeps the string HEADER, which any later reader of that view's tag
                    // will see, while slot 0 and subtitleText are cleared to null.
                    viewdatabinding.titleText.setTag("HEADER");
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    viewdatabinding.subtitleText.setTag(null);
                    // bindRoot and invalidateAll come after the flag and tag writes, the same
                    // order every inline case uses, so both run only once the views and flags are
                    // in their final state.
                    viewdatabinding.bindRoot(view);
                    viewdatabinding.invalidateAll();
                    return viewdatabinding;
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for account_activity_header_list_item is invalid. Received: ", tag));
            // Code 5 (layout id 2131558432) asks mapBindings for a single slot and passes no id
            // map, so only index 0 is filled and no other view in the tree is collected.
            case 5:
                if ("layout/account_activity_space_list_item_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
                    // The third constructor argument is the literal 1; none of the array's views
                    // is passed, only the root view itself.
                    ObservableBinding viewdatabinding = new ObservableBinding(bindingComponent, view, 1);
                    // This binding calls its flag word dirtyFlags0; setting it to -1 marks all of
                    // its bits, as in code 4.
                    viewdatabinding.dirtyFlags0 = -1;
                    ((View) bindings[0]).setTag(null);
                    viewdatabinding.bindRoot(view);
                    viewdatabinding.invalidateAll();
                    return viewdatabinding;
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for account_activity_space_list_item is invalid. Received: ", tag));
            // Code 6, stored for layout id 2131558433, built from the root alone.
            case 6:
                if ("layout/account_activity_view_more_list_item_0".equals(tag)) {
                    return new FooterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for account_activity_view_more_list_item is invalid. Received: ", tag));
            // Code 7, stored for layout id 2131558434. getLayoutId maps this case's tag back to
            // that same id, which makes it a full round trip: id to code 7 to tag to id.
            case 7:
                if ("layout/account_picker_0".equals(tag)) {
                    return new AccountRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for account_picker is invalid. Received: ", tag));
            // Code 8, stored for layout id 2131558435.
            case 8:
                if ("layout/activity_adjust_thermostat_0".equals(tag)) {
                    return new SettingsSheetBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_adjust_thermostat is invalid. Received: ", tag));
            // Code 9, stored for layout id 2131558436.
            case 9:
                if ("layout/activity_alert_preferences_0".equals(tag)) {
                    return new FormItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_alert_preferences is invalid. Received: ", tag));
            // Code 10, layout id 2131558437: an array of 8, indices 0 to 7, filled from tags and
            // from TabLayoutBinding.sViewIds. Only slot 1 reaches the binding; slots 2 to 7 are
            // cast to locals, which type-checks them but keeps no reference once the method
            // returns.
            case 10:
                if ("layout/activity_appointment_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, TabLayoutBinding.sViewIds);
                    AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
                    ViewPager viewPager = (ViewPager) bindings[7];
                    TabItem firstTab = (TabItem) bindings[5];
                    TabItem secondTab = (TabItem) bindings[6];
                    Toolbar toolbar = (Toolbar) bindings[3];
                    TextView toolbarTitle = (TextView) bindings[4];
                    TabLayoutBinding viewdatabinding = new TabLayoutBinding(bindingComponent, view, (AccessibleTabLayout) bindings[1]);
                    // The long literal -1L sets all 64 bits of the flag word at once.
                    viewdatabinding.mDirtyFlags = -1L;
                    // Both views touched here, tabLayout and slot 0, have their tags cleared; the
                    // six locally cast views keep theirs.
                    viewdatabinding.tabLayout.setTag(null);
                    ((CoordinatorLayout) bindings[0]).setTag(null);
                    viewdatabinding.bindRoot(view);
                    viewdatabinding.invalidateAll();
                    return viewdatabinding;
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_appointment is invalid. Received: ", tag));
            // Code 11, stored for layout id 2131558438.
            case 11:
                if ("layout/activity_auto_pay_0".equals(tag)) {
                    return new ItemDetailBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_auto_pay is invalid. Received: ", tag));
            // Code 12, stored for layout id 2131558439.
            case 12:
                if ("layout/activity_auto_pay_change_bank_0".equals(tag)) {
                    return new PaymentFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_auto_pay_change_bank is invalid. Received: ", tag));
            // Code 13, stored for layout id 2131558440. The next id, 2131558441, has no entry in
            // either table, so code 14 starts at 2131558442.
            case 13:
                if ("layout/activity_auto_pay_settings_0".equals(tag)) {
                    return new InvoiceItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_auto_pay_settings is invalid. Received: ", tag));
            // Code 14, stored for layout id 2131558442.
            case 14:
                if ("layout/activity_bill_breakdown_0".equals(tag)) {
                    return new ChartSummaryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_bill_breakdown is invalid. Received: ", tag));
            // Code 15, stored for layout id 2131558443. A matching tag produces no binding here:
            // it throws IllegalStateException, so inflating this layout through data binding ends
            // in an exception rather than null. A non-matching tag still gets the
            // IllegalArgumentException below.
            case 15:
                if ("layout/activity_budget_billing_0".equals(tag)) {
                    throw new IllegalStateException("ItemDetailsBinding (activity_budget_billing) is left out: budget billing is the Compose screen");
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_budget_billing is invalid. Received: ", tag));
            // Code 16, stored for layout id 2131558445 (2131558444 has no entry). There are four
            // slots and the id map argument is null, so a view reaches a slot only by carrying a
            // binding tag.
            case 16:
                if ("layout/activity_energy_wise_rewards_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null);
                    // Slots 2, 1 and 3 are passed in that order, which follows the constructor's
                    // parameters rather than slot numbers; together with slot 0, this uses every
                    // index from 0 to 3.
                    ItemStatusBinding viewdatabinding = new ItemStatusBinding(bindingComponent, view, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
                    viewdatabinding.dirtyFlags = -1;
                    // Three binding fields and slot 0 are cleared in turn, so four tags are reset
                    // in all, matching the slot count.
                    viewdatabinding.infoView.setTag(null);
                    viewdatabinding.labelView.setTag(null);
                    viewdatabinding.statusView.setTag(null);
                    ((LinearLayout) bindings[0]).setTag(null);
                    viewdatabinding.bindRoot(view);
                    viewdatabinding.invalidateAll();
                    return viewdatabinding;
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_energy_wise_rewards is invalid. Received: ", tag));
            case 17:
                // Code 17, layout id 2131558446: four slots mapped with
                // RecyclerActionBinding.VIEW_IDS. Slot 2 is only cast, and slots 1 and 3 become
                // the Button and RecyclerView arguments.
                if ("layout/activity_home_edit_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, RecyclerActionBinding.VIEW_IDS);
                    TextView titleText = (TextView) bindings[2];
                    RecyclerActionBinding viewdatabinding = new RecyclerActionBinding(bindingComponent, view, (Button) bindings[1], (RecyclerView) bindings[3]);
                    viewdatabinding.dirtyFlags = -1;
                    ((LinearLayout) bindings[0]).setTag(null);
                    // Only slot 0 and recyclerView are cleared; the Button from slot 1 keeps
                    // whatever tag it carried.
                    viewdatabinding.recyclerView.setTag(null);
                    viewdatabinding.bindRoot(view);
                    viewdatabinding.invalidateAll();
                    return viewdatabinding;
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_home_edit is invalid. Received: ", tag));
            case 18:
                // Code 18, stored for layout id 2131558447.
                if ("layout/activity_home_profile_0".equals(tag)) {
                    return new ApplicantDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_home_profile is invalid. Received: ", tag));
            case 19:
                // Code 19, stored for layout id 2131558448.
                if ("layout/activity_iframe_0".equals(tag)) {
                    return new AnimatedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_iframe is invalid. Received: ", tag));
            case 20:
                // Code 20, layout id 2131558449: three slots mapped with
                // BottomNavBinding.viewIndexes. Slot 0 is passed to the constructor as a
                // RelativeLayout along with the BottomNavigationView in slot 2, while slot 1 is
                // cast to FrameLayout and not kept.
                if ("layout/activity_main_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, BottomNavBinding.viewIndexes);
                    RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                    BottomNavigationView bottomNavigation = (BottomNavigationView) bindings[2];
                    FrameLayout contentFrame = (FrameLayout) bindings[1];
                    BottomNavBinding viewdatabinding = new BottomNavBinding(bindingComponent, view, rootLayout, bottomNavigation);
                    viewdatabinding.dirtyFlags = -1;
                    // Unlike the other inline cases, there is no separate cast-and-clear of slot
                    // 0; the only tag reset here is the one on the binding's container field.
                    viewdatabinding.container.setTag(null);
                    viewdatabinding.bindRoot(view);
                    viewdatabinding.invalidateAll();
                    return viewdatabinding;
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_main is invalid. Received: ", tag));
            case 21:
                // Code 21, layout id 2131558450: eight slots mapped with
                // ButtonDetailsBinding.sViewsWithIds. Slots 4, 5, 7, 1 and 3 are passed in that
                // order and slots 2 and 6 are cast only, so each index from 0 to 7 is used exactly
                // once.
                if ("layout/activity_maintenance_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, ButtonDetailsBinding.sViewsWithIds);
                    LinearLayout messageLayout = (LinearLayout) bindings[2];
                    FrameLayout buttonFrame = (FrameLayout) bindings[6];
                    ButtonDetailsBinding viewdatabinding = new ButtonDetailsBinding(bindingComponent, view, (TextView) bindings[4], (TextView) bindings[5], (Button) bindings[7], (TextView) bindings[1], (TextView) bindings[3]);
                    viewdatabinding.mDirtyFlags = -1;
                    // Of the five views handed to the binding, only valueView has its tag reset,
                    // followed by slot 0.
                    viewdatabinding.valueView.setTag(null);
                    ((RelativeLayout) bindings[0]).setTag(null);
                    viewdatabinding.bindRoot(view);
                    viewdatabinding.invalidateAll();
                    return viewdatabinding;
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_maintenance is invalid. Received: ", tag));
            case 22:
                // Code 22, layout id 2131558451: seven slots, indices 0 to 6. Slots 3, 2 and 1
                // become the FrameLayout, Button and TextView arguments, and slots 4 to 6 are cast
                // to the collapsing toolbar, toolbar and app bar types and then dropped.
                if ("layout/activity_modal_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, DialogButtonsBinding.VIEWS_WITH_IDS);
                    DraratixCollapsingToolbarLayout collapsingToolbar = (DraratixCollapsingToolbarLayout) bindings[5];
                    Toolbar toolbar = (Toolbar) bindings[6];
                    AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
                    DialogButtonsBinding viewdatabinding = new DialogButtonsBinding(bindingComponent, view, (FrameLayout) bindings[3], (Button) bindings[2], (TextView) bindings[1]);
                    viewdatabinding.dirtyFlags = -1;
                    ((CoordinatorLayout) bindings[0]).setTag(null);
                    viewdatabinding.bindRoot(view);
                    viewdatabinding.invalidateAll();
                    return viewdatabinding;
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_modal is invalid. Received: ", tag));
            case 23:
                // Code 23, layout id 2131558452. The slot map comes from
                // ToolbarBinding.sViewsWithIds, the map code 39 also uses, although the binding
                // built is CollapsingToolbarBindingImpl; editing that map therefore moves the
                // views in this case as well.
                if ("layout/activity_move_service_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, ToolbarBinding.sViewsWithIds);
                    FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[1];
                    Button button = (Button) bindings[7];
                    ConstraintLayout buttonLayout = (ConstraintLayout) bindings[6];
                    AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
                    // Slots 3, 4 and 5 become the collapsing toolbar, toolbar and image arguments,
                    // and slots 1, 2, 6 and 7 are cast only, the same split that codes 39 and 41
                    // use.
                    CollapsingToolbarBindingImpl viewdatabinding = new CollapsingToolbarBindingImpl(bindingComponent, view, (DraratixCollapsingToolbarLayout) bindings[3], (Toolbar) bindings[4], (ImageView) bindings[5]);
                    viewdatabinding.dirtyFlags = -1;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    viewdatabinding.bindRoot(view);
                    viewdatabinding.invalidateAll();
                    return viewdatabinding;
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_move_service is invalid. Received: ", tag));
            case 24:
                // Code 24, stored for layout id 2131558453.
                if ("layout/activity_my_wallet_0".equals(tag)) {
                    return new CollapsingToolbarBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_my_wallet is invalid. Received: ", tag));
            case 25:
                // Code 25, layout id 2131558454: five slots mapped with WebViewBinding3.VIEW_IDS.
                // The LinearLayout in slot 1 and the WebView in slot 4 go to the binding, and the
                // app bar and toolbar in slots 2 and 3 are cast only.
                if ("layout/activity_outage_map_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, WebViewBinding3.VIEW_IDS);
                    Toolbar toolbar = (Toolbar) bindings[3];
                    AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
                    WebViewBinding3 viewdatabinding = new WebViewBinding3(bindingComponent, view, (LinearLayout) bindings[1], (WebView) bindings[4]);
                    viewdatabinding.mDirtyFlags = -1;
                    // Tags are cleared on container and on slot 0; the WebView keeps its own.
                    viewdatabinding.container.setTag(null);
                    ((RelativeLayout) bindings[0]).setTag(null);
                    viewdatabinding.bindRoot(view);
                    viewdatabinding.invalidateAll();
                    return viewdatabinding;
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_outage_map is invalid. Received: ", tag));
            case 26:
                // Code 26, stored for layout id 2131558455.
                if ("layout/activity_override_0".equals(tag)) {
                    return new FormContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_override is invalid. Received: ", tag));
            case 27:
                // Code 27, stored for layout id 2131558456.
                if ("layout/activity_paperless_billing_0".equals(tag)) {
                    return new BillItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_paperless_billing is invalid. Received: ", tag));
            case 28:
                // Code 28, stored for layout id 2131558457. Like code 15, a matching tag throws
                // IllegalStateException instead of returning a binding.
                if ("layout/activity_payment_0".equals(tag)) {
                    throw new IllegalStateException("BillDetailBinding (activity_payment) is left out: every payment starts the one-screen NewPaymentActivity");
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_payment is invalid. Received: ", tag));
            case 29:
                // Code 29, stored for layout id 2131558458.
                if ("layout/activity_payment_confirmation_0".equals(tag)) {
                    return new CartSummaryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_payment_confirmation is invalid. Received: ", tag));
            case 30:
                // Code 30, stored for layout id 2131558459: a matching tag throws
                // IllegalStateException as well, so this layout yields no binding on either
                // branch.
                if ("layout/activity_payment_new_0".equals(tag)) {
                    throw new IllegalStateException("activity_payment_new has no binding: its class exists nowhere and nothing inflates the layout");
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_payment_new is invalid. Received: ", tag));
            case 31:
                // Code 31, stored for layout id 2131558460.
                if ("layout/activity_payment_review_0".equals(tag)) {
                    return new LoanDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_payment_review is invalid. Received: ", tag));
            case 32:
                // Code 32, stored for layout id 2131558461.
                if ("layout/activity_peak_energy_savings_credit_0".equals(tag)) {
                    return new CommentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_peak_energy_savings_credit is invalid. Received: ", tag));
            case 33:
                // Code 33, stored for layout id 2131558462.
                if ("layout/activity_peak_rewards_0".equals(tag)) {
                    return new ThermostatCellBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_peak_rewards is invalid. Received: ", tag));
            case 34:
                // Code 34, layout id 2131558463: eight slots mapped with
                // ButtonImageBinding.sViewIds. Slots 7, 3, 6, 1 and 2 are passed in that order,
                // and the RelativeLayout and ImageView in slots 4 and 5 are cast only.
                if ("layout/activity_registration_confirmation_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, ButtonImageBinding.sViewIds);
                    RelativeLayout imageLayout = (RelativeLayout) bindings[4];
                    ImageView overlayImage = (ImageView) bindings[5];
                    ButtonImageBinding viewdatabinding = new ButtonImageBinding(bindingComponent, view, (Button) bindings[7], (ImageView) bindings[3], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[2]);
                    viewdatabinding.mDirtyFlags = -1;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    // subtitleView and valueView are the only handed-over views whose tags are
                    // reset; the other three keep theirs.
                    viewdatabinding.subtitleView.setTag(null);
                    viewdatabinding.valueView.setTag(null);
                    viewdatabinding.bindRoot(view);
                    viewdatabinding.invalidateAll();
                    return viewdatabinding;
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_registration_confirmation is invalid. Received: ", tag));
            case 35:
                // Code 35, stored for layout id 2131558465; 2131558464 has no entry and falls
                // through to null in getDataBinder.
                if ("layout/activity_releaseinformation_0".equals(tag)) {
                    return new InfoCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_releaseinformation is invalid. Received: ", tag));
            case 36:
                // Code 36, stored for layout id 2131558466.
                if ("layout/activity_schedule_0".equals(tag)) {
                    return new GradientSeekBarBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_schedule is invalid. Received: ", tag));
            case 37:
                // Code 37, layout id 2131558467: two slots and no id map, so the RecyclerView has
                // to carry a binding tag to land in slot 1 for the constructor.
                if ("layout/activity_select_device_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
                    ListBinding3 viewdatabinding = new ListBinding3(bindingComponent, view, (RecyclerView) bindings[1]);
                    viewdatabinding.dirtyFlags = -1;
                    ((FrameLayout) bindings[0]).setTag(null);
                    viewdatabinding.recyclerView.setTag(null);
                    viewdatabinding.bindRoot(view);
                    viewdatabinding.invalidateAll();
                    return viewdatabinding;
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_select_device is invalid. Received: ", tag));
            case 38:
                // Code 38, stored for layout id 2131558469 (2131558468 has no entry).
                if ("layout/activity_ser_pts_0".equals(tag)) {
                    return new ResultCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_ser_pts is invalid. Received: ", tag));
            case 39:
                // Code 39, layout id 2131558470: the same eight-slot shape and id map as code 23,
                // but here the binding class is ToolbarBinding, the class that owns that map.
                if ("layout/activity_stop_service_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, ToolbarBinding.sViewsWithIds);
                    FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[1];
                    Button button = (Button) bindings[7];
                    ConstraintLayout buttonLayout = (ConstraintLayout) bindings[6];
                    AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
                    ToolbarBinding viewdatabinding = new ToolbarBinding(bindingComponent, view, (DraratixCollapsingToolbarLayout) bindings[3], (Toolbar) bindings[4], (ImageView) bindings[5]);
                    viewdatabinding.dirtyFlags = -1;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    viewdatabinding.bindRoot(view);
                    viewdatabinding.invalidateAll();
                    return viewdatabinding;
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_stop_service is invalid. Received: ", tag));
            case 40:
                // Code 40, stored for layout id 2131558471.
                if ("layout/activity_thermostat_0".equals(tag)) {
                    return new WebPageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_thermostat is invalid. Received: ", tag));
            case 41:
                // Code 41, layout id 2131558472: eight slots again with the same split, this time
                // mapped through CollapsingToolbarBinding.viewIdMap and building a
                // CollapsingToolbarBinding from slots 3 to 5.
                if ("layout/activity_unauth_move_service_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, CollapsingToolbarBinding.viewIdMap);
                    FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[1];
                    Button button = (Button) bindings[7];
                    ConstraintLayout buttonLayout = (ConstraintLayout) bindings[6];
                    AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
                    CollapsingToolbarBinding viewdatabinding = new CollapsingToolbarBinding(bindingComponent, view, (DraratixCollapsingToolbarLayout) bindings[3], (Toolbar) bindings[4], (ImageView) bindings[5]);
                    viewdatabinding.dirtyFlags = -1;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    viewdatabinding.bindRoot(view);
                    viewdatabinding.invalidateAll();
                    return viewdatabinding;
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_unauth_move_service is invalid. Received: ", tag));
            case 42:
                // Code 42, stored for layout id 2131558475; ids 2131558473 and 2131558474 have no
                // entries.
                if ("layout/activity_update_0".equals(tag)) {
                    return new NameAmountBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_update is invalid. Received: ", tag));
            case 43:
                // Code 43, stored for layout id 2131558476.
                if ("layout/activity_view_savings_0".equals(tag)) {
                    return new TableViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_view_savings is invalid. Received: ", tag));
            case 44:
                // Code 44, layout id 2131558477: four slots mapped with WebViewBinding2.sViewIds.
                // The WebView in slot 3 is the binding's only view argument, and the app bar and
                // toolbar in slots 1 and 2 are cast only.
                if ("layout/activity_webview_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, WebViewBinding2.sViewIds);
                    Toolbar toolbar = (Toolbar) bindings[2];
                    AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
                    WebViewBinding2 viewdatabinding = new WebViewBinding2(bindingComponent, view, (WebView) bindings[3]);
                    // With -1, every flag starts set; after that, only slot 0's tag is cleared
                    // before bindRoot, and the WebView keeps its own.
                    viewdatabinding.mDirtyFlags = -1;
                    ((LinearLayout) bindings[0]).setTag(null);
                    viewdatabinding.bindRoot(view);
                    viewdatabinding.invalidateAll();
                    return viewdatabinding;
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_webview is invalid. Received: ", tag));
            case 45:
                // Code 45, stored for layout id 2131558478.
                if ("layout/activity_webview_pkce_0".equals(tag)) {
                    return new WebPageContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_webview_pkce is invalid. Received: ", tag));
            case 46:
                // Code 46, stored for layout id 2131558479.
                if ("layout/adapter_cycling_status_0".equals(tag)) {
                    return new FrameTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for adapter_cycling_status is invalid. Received: ", tag));
            case 47:
                // Code 47, stored for layout id 2131558480.
                if ("layout/adapter_select_device_0".equals(tag)) {
                    return new FrameTextBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for adapter_select_device is invalid. Received: ", tag));
            case 48:
                // Code 48, stored for layout id 2131558481.
                if ("layout/adapter_unauth_addres_selection_0".equals(tag)) {
                    return new ContentItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for adapter_unauth_addres_selection is invalid. Received: ", tag));
            case 49:
                // Code 49, stored for layout id 2131558482, the last id before the jump to
                // 2131558501.
                if ("layout/bar_view_0".equals(tag)) {
                    return new BarRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for bar_view is invalid. Received: ", tag));
            case 50:
                // Code 50, stored for layout id 2131558501, the last code this method handles: (50
                // - 1) / 50 = 0 still selects the first band.
                if ("layout/fragment_account_activity_0".equals(tag)) {
                    return new ButtonListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_account_activity is invalid. Received: ", tag));
            // Any code above 50, below 1, or one that no case lists ends here with null rather
            // than an exception.
            default:
                return null;
        }
    }

    /**
     * Holds the tag-to-id table that getLayoutId reads. Under Java's class-initialization rules, a
     * static nested class runs its initializer on first use, so the table is built only once
     * something touches TagIdMap and not when the outer class loads.
     */
    public static final class TagIdMap {
        /**
         * Keys are the same tag strings the cases compare against, and values are the layout ids
         * that layoutIdToCode maps to codes, which lets a tag travel back to the id that selects
         * its case.
         */
        public static final HashMap<String, Integer> tagIds;

        static {
            // With HashMap's default load factor of 0.75, a requested capacity of 146 rounds up to
            // 256 buckets with a resize threshold of 192, so the 146 entries go in without a
            // rehash.
            HashMap<String, Integer> hashMap = new HashMap<>(146);
            // The field is set before filling, and this all runs inside class initialization, so
            // other threads touching TagIdMap wait until the whole block has finished.
            tagIds = hashMap;
            // Each call is handed the map and two id and tag pairs, each id before its tag. This
            // first call covers 2131558428 and 2131558429, which layoutIdToCode stores as codes 1
            // and 2, and the tags those two cases check.
            Helpers.putIntPairs(2131558428, hashMap, "layout/account_activity_activity_list_item_0", 2131558429, "layout/account_activity_auto_pay_list_item_0");
            Helpers.putIntPairs(2131558430, hashMap, "layout/account_activity_bge_auto_pay_list_item_0", 2131558431, "layout/account_activity_header_list_item_0");
            Helpers.putIntPairs(2131558432, hashMap, "layout/account_activity_space_list_item_0", 2131558433, "layout/account_activity_view_more_list_item_0");
            Helpers.putIntPairs(2131558434, hashMap, "layout/account_picker_0", 2131558435, "layout/activity_adjust_thermostat_0");
            Helpers.putIntPairs(2131558436, hashMap, "layout/activity_alert_preferences_0", 2131558437, "layout/activity_appointment_0");
            Helpers.putIntPairs(2131558438, hashMap, "layout/activity_auto_pay_0", 2131558439, "layout/activity_auto_pay_change_bank_0");
            // 2131558441 is in neither table, so the two stay aligned across the gap: 2131558440
            // and 2131558442 are codes 13 and 14 there, and their tags here are the ones cases 13
            // and 14 expect.
            Helpers.putIntPairs(2131558440, hashMap, "layout/activity_auto_pay_settings_0", 2131558442, "layout/activity_bill_breakdown_0");
            Helpers.putIntPairs(2131558443, hashMap, "layout/activity_budget_billing_0", 2131558445, "layout/activity_energy_wise_rewards_0");
            Helpers.putIntPairs(2131558446, hashMap, "layout/activity_home_edit_0", 2131558447, "layout/activity_home_profile_0");
            Helpers.putIntPairs(2131558448, hashMap, "layout/activity_iframe_0", 2131558449, "layout/activity_main_0");
            Helpers.putIntPairs(2131558450, hashMap, "layout/activity_maintenance_0", 2131558451, "layout/activity_modal_0");
            Helpers.putIntPairs(2131558452, hashMap, "layout/activity_move_service_0", 2131558453, "layout/activity_my_wallet_0");
            Helpers.putIntPairs(2131558454, hashMap, "layout/activity_outage_map_0", 2131558455, "layout/activity_override_0");
            Helpers.putIntPairs(2131558456, hashMap, "layout/activity_paperless_billing_0", 2131558457, "layout/activity_payment_0");
            Helpers.putIntPairs(2131558458, hashMap, "layout/activity_payment_confirmation_0", 2131558459, "layout/activity_payment_new_0");
            Helpers.putIntPairs(2131558460, hashMap, "layout/activity_payment_review_0", 2131558461, "layout/activity_peak_energy_savings_credit_0");
            Helpers.putIntPairs(2131558462, hashMap, "layout/activity_peak_rewards_0", 2131558463, "layout/activity_registration_confirmation_0");
            Helpers.putIntPairs(2131558465, hashMap, "layout/activity_releaseinformation_0", 2131558466, "layout/activity_schedule_0");
            Helpers.putIntPairs(2131558467, hashMap, "layout/activity_select_device_0", 2131558469, "layout/activity_ser_pts_0");
            Helpers.putIntPairs(2131558470, hashMap, "layout/activity_stop_service_0", 2131558471, "layout/activity_thermostat_0");
            Helpers.putIntPairs(2131558472, hashMap, "layout/activity_unauth_move_service_0", 2131558475, "layout/activity_update_0");
            Helpers.putIntPairs(2131558476, hashMap, "layout/activity_view_savings_0", 2131558477, "layout/activity_webview_0");
            Helpers.putIntPairs(2131558478, hashMap, "layout/activity_webview_pkce_0", 2131558479, "layout/adapter_cycling_status_0");
            Helpers.putIntPairs(2131558480, hashMap, "layout/adapter_select_device_0", 2131558481, "layout/adapter_unauth_addres_selection_0");
            // The jump from 2131558482 to 2131558501 matches layoutIdToCode, where they are codes
            // 49 and 50; ids in between belong to neither table.
            Helpers.putIntPairs(2131558482, hashMap, "layout/bar_view_0", 2131558501, "layout/fragment_account_activity_0");
            // From this pair onward, the tags belong to codes 51 and above, which getDataBinder
            // handles inline rather than through getLayoutBinding.
            Helpers.putIntPairs(2131558502, hashMap, "layout/fragment_account_activity_details_0", 2131558503, "layout/fragment_account_lookup_0");
            Helpers.putIntPairs(2131558504, hashMap, "layout/fragment_account_more_activity_0", 2131558505, "layout/fragment_account_selection_0");
            Helpers.putIntPairs(2131558506, hashMap, "layout/fragment_alerts_0", 2131558507, "layout/fragment_appointment_details_0");
            Helpers.putIntPairs(2131558508, hashMap, "layout/fragment_appointments_0", 2131558509, "layout/fragment_bge_outage_0");
            Helpers.putIntPairs(2131558510, hashMap, "layout/fragment_bge_storm_0", 2131558511, "layout/fragment_bill_trends_0");
            Helpers.putIntPairs(2131558512, hashMap, "layout/fragment_billing_0", 2131558513, "layout/fragment_choice_id_0");
            Helpers.putIntPairs(2131558515, hashMap, "layout/fragment_edit_account_nickname_0", 2131558516, "layout/fragment_home_0");
            Helpers.putIntPairs(2131558517, hashMap, "layout/fragment_lookup_validate_code_0", 2131558518, "layout/fragment_make_credentials_0");
            Helpers.putIntPairs(2131558519, hashMap, "layout/fragment_more_0", 2131558520, "layout/fragment_move_address_auto_populate_0");
            Helpers.putIntPairs(2131558521, hashMap, "layout/fragment_move_id_verification_0", 2131558522, "layout/fragment_move_new_address_0");
            Helpers.putIntPairs(2131558523, hashMap, "layout/fragment_move_service_apt_no_0", 2131558524, "layout/fragment_move_service_complete_0");
            // 2131558528 pairs with the tag that case 74 checks, so the ids 2131558526 and
            // 2131558527 are absent here just as they are from layoutIdToCode.
            Helpers.putIntPairs(2131558525, hashMap, "layout/fragment_moving_agreement_update_0", 2131558528, "layout/fragment_moving_move_mail_address_0");
            Helpers.putIntPairs(2131558529, hashMap, "layout/fragment_moving_move_review_0", 2131558530, "layout/fragment_moving_move_review_submit_0");
            Helpers.putIntPairs(2131558531, hashMap, "layout/fragment_moving_move_stop_date_0", 2131558532, "layout/fragment_moving_move_summary_0");
            Helpers.putIntPairs(2131558533, hashMap, "layout/fragment_moving_start_service_0", 2131558534, "layout/fragment_moving_stop_address_0");
            Helpers.putIntPairs(2131558535, hashMap, "layout/fragment_moving_stop_complete_0", 2131558536, "layout/fragment_moving_stop_date_0");
            Helpers.putIntPairs(2131558537, hashMap, "layout/fragment_moving_stop_review_0", 2131558538, "layout/fragment_moving_stop_summary_0");
            Helpers.putIntPairs(2131558539, hashMap, "layout/fragment_moving_terminate_agreement_0", 2131558540, "layout/fragment_multiple_accounts_0");
            Helpers.putIntPairs(2131558541, hashMap, "layout/fragment_opower_widget_0", 2131558542, "layout/fragment_outage_0");
            Helpers.putIntPairs(2131558543, hashMap, "layout/fragment_registration_account_number_0", 2131558544, "layout/fragment_registration_security_questions_0");
            Helpers.putIntPairs(2131558545, hashMap, "layout/fragment_registration_validate_account_0", 2131558546, "layout/fragment_registration_validate_account_new_0");
            Helpers.putIntPairs(2131558547, hashMap, "layout/fragment_report_outage_0", 2131558548, "layout/fragment_security_question_0");
            Helpers.putIntPairs(2131558549, hashMap, "layout/fragment_storm_0", 2131558550, "layout/fragment_storm_pay_bill_0");
            Helpers.putIntPairs(2131558551, hashMap, "layout/fragment_unauthenticated_move_identity_0", 2131558552, "layout/fragment_usage_0");
            Helpers.putIntPairs(2131558553, hashMap, "layout/fragment_validate_account_0", 2131558554, "layout/fragment_validate_multi_account_0");
            // This pair straddles the band boundary: 2131558555 is code 101 and 2131558556 is code
            // 102, both handled in getDataBinder's third band.
            Helpers.putIntPairs(2131558555, hashMap, "layout/fragment_validation_result_0", 2131558556, "layout/home_card_account_information_0");
            Helpers.putIntPairs(2131558557, hashMap, "layout/home_card_appointment_0", 2131558558, "layout/home_card_billing_0");
            Helpers.putIntPairs(2131558559, hashMap, "layout/home_card_discover_0", 2131558560, "layout/home_card_outage_0");
            Helpers.putIntPairs(2131558561, hashMap, "layout/home_card_prepaid_0", 2131558562, "layout/home_card_projected_0");
            Helpers.putIntPairs(2131558563, hashMap, "layout/home_card_smart_rewards_0", 2131558564, "layout/home_card_teach_edit_0");
            Helpers.putIntPairs(2131558565, hashMap, "layout/home_card_template_0", 2131558566, "layout/home_card_urgent_0");
            Helpers.putIntPairs(2131558567, hashMap, "layout/home_card_usage_0", 2131558568, "layout/home_card_weather_0");
            Helpers.putIntPairs(2131558571, hashMap, "layout/layout_account_lookup_list_item_0", 2131558572, "layout/layout_account_lookup_list_item_header_0");
            Helpers.putIntPairs(2131558574, hashMap, "layout/layout_customer_account_list_item_0", 2131558575, "layout/layout_default_account_list_item_0");
            Helpers.putIntPairs(2131558577, hashMap, "layout/layout_home_edit_list_header_0", 2131558578, "layout/layout_home_edit_list_item_0");
            Helpers.putIntPairs(2131558580, hashMap, "layout/layout_maintenance_bill_0", 2131558581, "layout/layout_maintenance_home_0");
            Helpers.putIntPairs(2131558582, hashMap, "layout/layout_maintenance_outage_0", 2131558583, "layout/layout_maintenance_usage_0");
            Helpers.putIntPairs(2131558584, hashMap, "layout/layout_no_network_0", 2131558585, "layout/layout_no_network_light_0");
            // 2131558588 pairs with the tag of code 128, keeping the gap at 2131558587 in step
            // with layoutIdToCode.
            Helpers.putIntPairs(2131558586, hashMap, "layout/layout_notification_message_list_item_0", 2131558588, "layout/layout_outage_tracker_0");
            Helpers.putIntPairs(2131558589, hashMap, "layout/layout_password_protected_light_0", 2131558590, "layout/layout_payment_details_list_item_0");
            Helpers.putIntPairs(2131558594, hashMap, "layout/layout_security_question_list_item_0", 2131558596, "layout/layout_usage_tool_list_item_0");
            Helpers.putIntPairs(2131558597, hashMap, "layout/layout_username_recovery_list_item_0", 2131558599, "layout/layout_wallet_list_item_0");
            // The ids jump from 2131558599 to 2131558642 here, matching the jump from code 134 to
            // code 135.
            Helpers.putIntPairs(2131558642, hashMap, "layout/modal_paperless_microsite_0", 2131558643, "layout/modal_top_five_tips_0");
            Helpers.putIntPairs(2131558697, hashMap, "layout/sheet_account_list_0", 2131558700, "layout/sheet_payment_amount_0");
            Helpers.putIntPairs(2131558701, hashMap, "layout/sheet_premise_type_0", 2131558705, "layout/thermostat_cell_0");
            Helpers.putIntPairs(2131558706, hashMap, "layout/time_picker_fragment_0", 2131558707, "layout/view_account_row_0");
            Helpers.putIntPairs(2131558712, hashMap, "layout/view_premise_row_0", 2131558713, "layout/view_prepaid_overlay_0");
            // This 73rd call brings the map to 146 entries, the same count as layoutIdToCode. The
            // last tag maps back to 2131558715, which is code 146.
            Helpers.putIntPairs(2131558714, hashMap, "layout/view_wallet_sheet_add_row_0", 2131558715, "layout/view_wallet_sheet_item_row_0");
        }
    }

    static {
        // Fills layoutIdToCode when the outer class is initialized, so the table is complete
        // before any getDataBinder call reads it.
        SparseIntArray sparseintarray = layoutIdToCode;
        // Keys are put in ascending order, so each put lands at the end of SparseIntArray's sorted
        // key array and needs no shifting.
        sparseintarray.put(2131558428, 1);
        sparseintarray.put(2131558429, 2);
        sparseintarray.put(2131558430, 3);
        sparseintarray.put(2131558431, 4);
        sparseintarray.put(2131558432, 5);
        sparseintarray.put(2131558433, 6);
        sparseintarray.put(2131558434, 7);
        sparseintarray.put(2131558435, 8);
        sparseintarray.put(2131558436, 9);
        sparseintarray.put(2131558437, 10);
        sparseintarray.put(2131558438, 11);
        sparseintarray.put(2131558439, 12);
        sparseintarray.put(2131558440, 13);
        // 2131558441 is skipped, so codes stay dense while ids do not: 2131558440 is 13 and
        // 2131558442 is 14. Looking up the skipped id returns 0.
        sparseintarray.put(2131558442, 14);
        sparseintarray.put(2131558443, 15);
        // 2131558444 is skipped as well, which is why code 15's id, 2131558443, is followed
        // directly by code 16's, 2131558445.
        sparseintarray.put(2131558445, 16);
        sparseintarray.put(2131558446, 17);
        sparseintarray.put(2131558447, 18);
        sparseintarray.put(2131558448, 19);
        sparseintarray.put(2131558449, 20);
        sparseintarray.put(2131558450, 21);
        sparseintarray.put(2131558451, 22);
        sparseintarray.put(2131558452, 23);
        sparseintarray.put(2131558453, 24);
        sparseintarray.put(2131558454, 25);
        sparseintarray.put(2131558455, 26);
        sparseintarray.put(2131558456, 27);
        sparseintarray.put(2131558457, 28);
        sparseintarray.put(2131558458, 29);
        sparseintarray.put(2131558459, 30);
        sparseintarray.put(2131558460, 31);
        sparseintarray.put(2131558461, 32);
        sparseintarray.put(2131558462, 33);
        sparseintarray.put(2131558463, 34);
        sparseintarray.put(2131558465, 35);
        sparseintarray.put(2131558466, 36);
        sparseintarray.put(2131558467, 37);
        sparseintarray.put(2131558469, 38);
        sparseintarray.put(2131558470, 39);
        sparseintarray.put(2131558471, 40);
        sparseintarray.put(2131558472, 41);
        // Codes continue at 42 after the gap at 2131558473 and 2131558474.
        sparseintarray.put(2131558475, 42);
        sparseintarray.put(2131558476, 43);
        sparseintarray.put(2131558477, 44);
        sparseintarray.put(2131558478, 45);
        sparseintarray.put(2131558479, 46);
        sparseintarray.put(2131558480, 47);
        sparseintarray.put(2131558481, 48);
        sparseintarray.put(2131558482, 49);
        // 2131558501 takes code 50, the last code of the first band, while the ids between it and
        // 2131558482 stay unmapped.
        sparseintarray.put(2131558501, 50);
        // Code 51 starts the second band: (51 - 1) / 50 = 1 in getDataBinder.
        sparseintarray.put(2131558502, 51);
        sparseintarray.put(2131558503, 52);
        sparseintarray.put(2131558504, 53);
        sparseintarray.put(2131558505, 54);
        sparseintarray.put(2131558506, 55);
        sparseintarray.put(2131558507, 56);
        sparseintarray.put(2131558508, 57);
        sparseintarray.put(2131558509, 58);
        sparseintarray.put(2131558510, 59);
        sparseintarray.put(2131558511, 60);
        sparseintarray.put(2131558512, 61);
        sparseintarray.put(2131558513, 62);
        sparseintarray.put(2131558515, 63);
        sparseintarray.put(2131558516, 64);
        sparseintarray.put(2131558517, 65);
        sparseintarray.put(2131558518, 66);
        sparseintarray.put(2131558519, 67);
        sparseintarray.put(2131558520, 68);
        sparseintarray.put(2131558521, 69);
        sparseintarray.put(2131558522, 70);
        sparseintarray.put(2131558523, 71);
        sparseintarray.put(2131558524, 72);
        sparseintarray.put(2131558525, 73);
        sparseintarray.put(2131558528, 74);
        sparseintarray.put(2131558529, 75);
        sparseintarray.put(2131558530, 76);
        sparseintarray.put(2131558531, 77);
        sparseintarray.put(2131558532, 78);
        sparseintarray.put(2131558533, 79);
        sparseintarray.put(2131558534, 80);
        sparseintarray.put(2131558535, 81);
        sparseintarray.put(2131558536, 82);
        sparseintarray.put(2131558537, 83);
        sparseintarray.put(2131558538, 84);
        sparseintarray.put(2131558539, 85);
        sparseintarray.put(2131558540, 86);
        sparseintarray.put(2131558541, 87);
        sparseintarray.put(2131558542, 88);
        sparseintarray.put(2131558543, 89);
        sparseintarray.put(2131558544, 90);
        sparseintarray.put(2131558545, 91);
        sparseintarray.put(2131558546, 92);
        sparseintarray.put(2131558547, 93);
        sparseintarray.put(2131558548, 94);
        sparseintarray.put(2131558549, 95);
        sparseintarray.put(2131558550, 96);
        sparseintarray.put(2131558551, 97);
        sparseintarray.put(2131558552, 98);
        sparseintarray.put(2131558553, 99);
        sparseintarray.put(2131558554, 100);
        // Code 101 starts the third band: (101 - 1) / 50 = 2.
        sparseintarray.put(2131558555, 101);
        sparseintarray.put(2131558556, 102);
        sparseintarray.put(2131558557, 103);
        sparseintarray.put(2131558558, 104);
        sparseintarray.put(2131558559, 105);
        sparseintarray.put(2131558560, 106);
        sparseintarray.put(2131558561, 107);
        sparseintarray.put(2131558562, 108);
        sparseintarray.put(2131558563, 109);
        sparseintarray.put(2131558564, 110);
        sparseintarray.put(2131558565, 111);
        sparseintarray.put(2131558566, 112);
        sparseintarray.put(2131558567, 113);
        sparseintarray.put(2131558568, 114);
        sparseintarray.put(2131558571, 115);
        sparseintarray.put(2131558572, 116);
        sparseintarray.put(2131558574, 117);
        sparseintarray.put(2131558575, 118);
        sparseintarray.put(2131558577, 119);
        sparseintarray.put(2131558578, 120);
        sparseintarray.put(2131558580, 121);
        sparseintarray.put(2131558581, 122);
        sparseintarray.put(2131558582, 123);
        sparseintarray.put(2131558583, 124);
        sparseintarray.put(2131558584, 125);
        sparseintarray.put(2131558585, 126);
        sparseintarray.put(2131558586, 127);
        sparseintarray.put(2131558588, 128);
        sparseintarray.put(2131558589, 129);
        sparseintarray.put(2131558590, 130);
        sparseintarray.put(2131558594, 131);
        sparseintarray.put(2131558596, 132);
        sparseintarray.put(2131558597, 133);
        sparseintarray.put(2131558599, 134);
        // The ids jump from 2131558599 (code 134) to 2131558642 (code 135); any id in between
        // gives 0.
        sparseintarray.put(2131558642, 135);
        sparseintarray.put(2131558643, 136);
        // 2131558697 becomes code 137, and the ids down to 2131558644 stay unmapped.
        sparseintarray.put(2131558697, 137);
        sparseintarray.put(2131558700, 138);
        sparseintarray.put(2131558701, 139);
        sparseintarray.put(2131558705, 140);
        sparseintarray.put(2131558706, 141);
        sparseintarray.put(2131558707, 142);
        sparseintarray.put(2131558712, 143);
        sparseintarray.put(2131558713, 144);
        sparseintarray.put(2131558714, 145);
        // The highest code stored is 146, which keeps the band index (code - 1) / 50 at 2 or below
        // for every stored entry.
        sparseintarray.put(2131558715, 146);
    }

    /**
     * Supplies the mappers to consult besides this one: a single androidx base-adapters mapper. A
     * new list and a new mapper instance are created on each call.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single add below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Main lookup: it turns a layout id and its inflated root view into a binding, returns null
     * for ids this mapper does not handle, and throws when the id is known but the tag is missing
     * or wrong. The table-driven path needs the root's tag and confirms it case by case before
     * building anything.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The new_payment_activity layout is answered before the table lookup and without reading
        // the view's tag, so even an untagged root gets a NewPaymentActivityBinding here. No entry
        // in TagIdMap names this layout, so getLayoutId gives 0 for its tag.
        if (layoutId == R.layout.new_payment_activity) return new bindings.NewPaymentActivityBinding(bindingComponent, view);
        // Example: layout id 2131558449 yields 20, while an id with no put, such as 2131558441,
        // yields SparseIntArray's default of 0.
        int layoutCode = layoutIdToCode.get(layoutId);
        // A code of 0 means the id is not one of this mapper's layouts; returning null instead of
        // throwing leaves the id for another mapper, such as the one collectDependencies supplies.
        if (layoutCode <= 0) {
            return null;
        }
        // The tag is read once and reused for the equality test in whichever case the code
        // selects.
        Object tag = view.getTag();
        // A known layout whose root has no tag is a hard error rather than a miss, because each
        // case below needs the tag to confirm which layout the view came from.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Layout codes are dispatched in groups of 50.
        switch ((layoutCode - 1) / 50) {
            // Codes 1 to 50 give (code - 1) / 50 = 0; for example, code 50 gives 49 / 50 = 0. They
            // go to getLayoutBinding with the tag already known to be non-null.
            case 0:
                return getLayoutBinding(bindingComponent, view, layoutCode, tag);
            // Codes 51 to 100 land here: code 51 gives 50 / 50 = 1 and code 100 gives 99 / 50 = 1.
            case 1:
                switch (layoutCode) {
                    // Code 51, stored for layout id 2131558502. As in the first band, the tag has
                    // to match exactly or IllegalArgumentException is thrown.
                    case 51:
                        if ("layout/fragment_account_activity_details_0".equals(tag)) {
                            return new PaymentDetailsListItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_account_activity_details is invalid. Received: ", tag));
                    // Code 52, stored for layout id 2131558503.
                    case 52:
                        if ("layout/fragment_account_lookup_0".equals(tag)) {
                            return new ReportFormBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_account_lookup is invalid. Received: ", tag));
                    // Code 53, stored for layout id 2131558504.
                    case 53:
                        if ("layout/fragment_account_more_activity_0".equals(tag)) {
                            return new LottieRecyclerItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_account_more_activity is invalid. Received: ", tag));
                    // Code 54, stored for layout id 2131558505.
                    case 54:
                        if ("layout/fragment_account_selection_0".equals(tag)) {
                            return new SummaryBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_account_selection is invalid. Received: ", tag));
                    // Code 55, stored for layout id 2131558506.
                    case 55:
                        if ("layout/fragment_alerts_0".equals(tag)) {
                            return new AccountPickerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_alerts is invalid. Received: ", tag));
                    // Code 56, stored for layout id 2131558507.
                    case 56:
                        if ("layout/fragment_appointment_details_0".equals(tag)) {
                            return new AppointmentDetailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_appointment_details is invalid. Received: ", tag));
                    // Code 57, stored for layout id 2131558508.
                    case 57:
                        if ("layout/fragment_appointments_0".equals(tag)) {
                            return new PagerTabBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_appointments is invalid. Received: ", tag));
                    // Code 58, stored for layout id 2131558509.
                    case 58:
                        if ("layout/fragment_bge_outage_0".equals(tag)) {
                            return new AccountStatusBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_bge_outage is invalid. Received: ", tag));
                    // Code 59, stored for layout id 2131558510: a matching tag throws
                    // IllegalStateException instead of returning a binding.
                    case 59:
                        if ("layout/fragment_bge_storm_0".equals(tag)) {
                            throw new IllegalStateException("AccountOverviewBinding (fragment_bge_storm) is left out: only another brand than DPL shows it");
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_bge_storm is invalid. Received: ", tag));
                    // Code 60, stored for layout id 2131558511, answers a matching tag with
                    // IllegalStateException as well.
                    case 60:
                        if ("layout/fragment_bill_trends_0".equals(tag)) {
                            throw new IllegalStateException("BillDetailBinding2 (fragment_bill_trends) is left out: nothing inflates it");
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_bill_trends is invalid. Received: ", tag));
                    // Code 61, stored for layout id 2131558512. BillingBinding is imported from
                    // the binding package rather than app.ui.binding, like codes 74, 80 and 104.
                    case 61:
                        if ("layout/fragment_billing_0".equals(tag)) {
                            return new BillingBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_billing is invalid. Received: ", tag));
                    // Code 62, stored for layout id 2131558513.
                    case 62:
                        if ("layout/fragment_choice_id_0".equals(tag)) {
                            return new DetailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_choice_id is invalid. Received: ", tag));
                    // Code 63, stored for layout id 2131558515; 2131558514 has no entry.
                    case 63:
                        if ("layout/fragment_edit_account_nickname_0".equals(tag)) {
                            return new AccountPickerBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_edit_account_nickname is invalid. Received: ", tag));
                    // Code 64, stored for layout id 2131558516.
                    case 64:
                        if ("layout/fragment_home_0".equals(tag)) {
                            return new BillSummaryBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_home is invalid. Received: ", tag));
                    // Code 65, stored for layout id 2131558517.
                    case 65:
                        if ("layout/fragment_lookup_validate_code_0".equals(tag)) {
                            return new EditFieldBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_lookup_validate_code is invalid. Received: ", tag));
                    // Code 66, stored for layout id 2131558518: a matching tag throws
                    // IllegalStateException, and any other tag throws IllegalArgumentException.
                    case 66:
                        if ("layout/fragment_make_credentials_0".equals(tag)) {
                            throw new IllegalStateException("AccountFormBinding (fragment_make_credentials) is left out: nothing inflates it");
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_make_credentials is invalid. Received: ", tag));
                    // Code 67, stored for layout id 2131558519.
                    case 67:
                        if ("layout/fragment_more_0".equals(tag)) {
                            return new ActivityDetailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_more is invalid. Received: ", tag));
                    // Code 68, stored for layout id 2131558520.
                    case 68:
                        if ("layout/fragment_move_address_auto_populate_0".equals(tag)) {
                            return new DropdownFieldBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_move_address_auto_populate is invalid. Received: ", tag));
                    // Code 69, stored for layout id 2131558521.
                    case 69:
                        if ("layout/fragment_move_id_verification_0".equals(tag)) {
                            return new EditFormBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_move_id_verification is invalid. Received: ", tag));
                    // Code 70, stored for layout id 2131558522.
                    case 70:
                        if ("layout/fragment_move_new_address_0".equals(tag)) {
                            return new TextFieldBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_move_new_address is invalid. Received: ", tag));
                    // Code 71, stored for layout id 2131558523.
                    case 71:
                        if ("layout/fragment_move_service_apt_no_0".equals(tag)) {
                            return new SearchFormBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_move_service_apt_no is invalid. Received: ", tag));
                    // Code 72, stored for layout id 2131558524.
                    case 72:
                        if ("layout/fragment_move_service_complete_0".equals(tag)) {
                            return new MoveServiceConfirmationBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_move_service_complete is invalid. Received: ", tag));
                    // Code 73, stored for layout id 2131558525.
                    case 73:
                        if ("layout/fragment_moving_agreement_update_0".equals(tag)) {
                            return new RadioGroupBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_moving_agreement_update is invalid. Received: ", tag));
                    // Code 74, stored for layout id 2131558528; ids 2131558526 and 2131558527 fall
                    // to null.
                    case 74:
                        if ("layout/fragment_moving_move_mail_address_0".equals(tag)) {
                            return new MovingMoveMailAddressBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_moving_move_mail_address is invalid. Received: ", tag));
                    // Code 75, stored for layout id 2131558529.
                    case 75:
                        if ("layout/fragment_moving_move_review_0".equals(tag)) {
                            return new MoveServiceBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_moving_move_review is invalid. Received: ", tag));
                    // Code 76, stored for layout id 2131558530.
                    case 76:
                        if ("layout/fragment_moving_move_review_submit_0".equals(tag)) {
                            return new MoveServiceBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_moving_move_review_submit is invalid. Received: ", tag));
                    // Code 77, stored for layout id 2131558531.
                    case 77:
                        if ("layout/fragment_moving_move_stop_date_0".equals(tag)) {
                            return new MoveServiceBinding3(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_moving_move_stop_date is invalid. Received: ", tag));
                    // Code 78, stored for layout id 2131558532.
                    case 78:
                        if ("layout/fragment_moving_move_summary_0".equals(tag)) {
                            return new ListRowBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_moving_move_summary is invalid. Received: ", tag));
                    // Code 79, stored for layout id 2131558533.
                    case 79:
                        if ("layout/fragment_moving_start_service_0".equals(tag)) {
                            return new MoveServiceDetailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_moving_start_service is invalid. Received: ", tag));
                    // Code 80, stored for layout id 2131558534, built with a class from the
                    // binding package.
                    case 80:
                        if ("layout/fragment_moving_stop_address_0".equals(tag)) {
                            return new MovingStopAddressBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_moving_stop_address is invalid. Received: ", tag));
                    // Code 81, stored for layout id 2131558535.
                    case 81:
                        if ("layout/fragment_moving_stop_complete_0".equals(tag)) {
                            return new ScheduleItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_moving_stop_complete is invalid. Received: ", tag));
                    // Code 82, stored for layout id 2131558536.
                    case 82:
                        if ("layout/fragment_moving_stop_date_0".equals(tag)) {
                            return new PaymentDetailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_moving_stop_date is invalid. Received: ", tag));
                    // Code 83, stored for layout id 2131558537.
                    case 83:
                        if ("layout/fragment_moving_stop_review_0".equals(tag)) {
                            return new BillItemBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_moving_stop_review is invalid. Received: ", tag));
                    // Code 84, stored for layout id 2131558538.
                    case 84:
                        if ("layout/fragment_moving_stop_summary_0".equals(tag)) {
                            return new OutageBannerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_moving_stop_summary is invalid. Received: ", tag));
                    // Code 85, stored for layout id 2131558539.
                    case 85:
                        if ("layout/fragment_moving_terminate_agreement_0".equals(tag)) {
                            return new ToggleCardBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_moving_terminate_agreement is invalid. Received: ", tag));
                    // Code 86, stored for layout id 2131558540.
                    case 86:
                        if ("layout/fragment_multiple_accounts_0".equals(tag)) {
                            return new RecyclerSectionBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_multiple_accounts is invalid. Received: ", tag));
                    // Code 87, stored for layout id 2131558541.
                    case 87:
                        if ("layout/fragment_opower_widget_0".equals(tag)) {
                            return new TabContentBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_opower_widget is invalid. Received: ", tag));
                    // Code 88, stored for layout id 2131558542.
                    case 88:
                        if ("layout/fragment_outage_0".equals(tag)) {
                            return new ServiceStatusBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_outage is invalid. Received: ", tag));
                    // Code 89, stored for layout id 2131558543.
                    case 89:
                        if ("layout/fragment_registration_account_number_0".equals(tag)) {
                            return new InputFieldBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_registration_account_number is invalid. Received: ", tag));
                    // Code 90, stored for layout id 2131558544.
                    case 90:
                        if ("layout/fragment_registration_security_questions_0".equals(tag)) {
                            return new LoginFormBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_registration_security_questions is invalid. Received: ", tag));
                    // Code 91, stored for layout id 2131558545.
                    case 91:
                        if ("layout/fragment_registration_validate_account_0".equals(tag)) {
                            return new AddressFormBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_registration_validate_account is invalid. Received: ", tag));
                    // Code 92, stored for layout id 2131558546.
                    case 92:
                        if ("layout/fragment_registration_validate_account_new_0".equals(tag)) {
                            return new AccountFormBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_registration_validate_account_new is invalid. Received: ", tag));
                    // Code 93, stored for layout id 2131558547.
                    case 93:
                        if ("layout/fragment_report_outage_0".equals(tag)) {
                            return new SettingsFormBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_report_outage is invalid. Received: ", tag));
                    // Code 94, stored for layout id 2131558548.
                    case 94:
                        if ("layout/fragment_security_question_0".equals(tag)) {
                            return new EditTextInputBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_security_question is invalid. Received: ", tag));
                    // Code 95, stored for layout id 2131558549.
                    case 95:
                        if ("layout/fragment_storm_0".equals(tag)) {
                            return new AccountStatusBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_storm is invalid. Received: ", tag));
                    // Code 96, stored for layout id 2131558550.
                    case 96:
                        if ("layout/fragment_storm_pay_bill_0".equals(tag)) {
                            return new AccountBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_storm_pay_bill is invalid. Received: ", tag));
                    // Code 97, stored for layout id 2131558551.
                    case 97:
                        if ("layout/fragment_unauthenticated_move_identity_0".equals(tag)) {
                            return new TextInputFormBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_unauthenticated_move_identity is invalid. Received: ", tag));
                    // Code 98, stored for layout id 2131558552.
                    case 98:
                        if ("layout/fragment_usage_0".equals(tag)) {
                            return new BarGraphScreenBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_usage is invalid. Received: ", tag));
                    // Code 99, stored for layout id 2131558553.
                    case 99:
                        if ("layout/fragment_validate_account_0".equals(tag)) {
                            return new TextInputFormBinding3(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_validate_account is invalid. Received: ", tag));
                    // Code 100, stored for layout id 2131558554, the last code of the second band:
                    // (100 - 1) / 50 = 1.
                    case 100:
                        if ("layout/fragment_validate_multi_account_0".equals(tag)) {
                            return new InputFieldBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_validate_multi_account is invalid. Received: ", tag));
                    default:
                        return null;
                }
            // Codes 101 to 146 land here: code 101 gives 100 / 50 = 2 and code 146 gives 145 / 50
            // = 2. Codes 147 to 150 would also give 2 and reach this inner switch's default.
            case 2:
                switch (layoutCode) {
                    // Code 101, stored for layout id 2131558555, the first code of the third band.
                    case 101:
                        if ("layout/fragment_validation_result_0".equals(tag)) {
                            return new ServiceListBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_validation_result is invalid. Received: ", tag));
                    // Code 102, stored for layout id 2131558556.
                    case 102:
                        if ("layout/home_card_account_information_0".equals(tag)) {
                            return new TextRowDetailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for home_card_account_information is invalid. Received: ", tag));
                    // Code 103, stored for layout id 2131558557: a matching tag throws
                    // IllegalStateException rather than building a binding.
                    case 103:
                        if ("layout/home_card_appointment_0".equals(tag)) {
                            throw new IllegalStateException("AppointmentBinding (home_card_appointment) is left out: no Home path builds the Appointment card");
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for home_card_appointment is invalid. Received: ", tag));
                    // Code 104, stored for layout id 2131558558, built with a class from the
                    // binding package.
                    case 104:
                        if ("layout/home_card_billing_0".equals(tag)) {
                            return new HomeCardBillingBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for home_card_billing is invalid. Received: ", tag));
                    // Code 105, stored for layout id 2131558559.
                    case 105:
                        if ("layout/home_card_discover_0".equals(tag)) {
                            return new UsageCardBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for home_card_discover is invalid. Received: ", tag));
                    // Code 106, stored for layout id 2131558560.
                    case 106:
                        if ("layout/home_card_outage_0".equals(tag)) {
                            return new OutageCardBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for home_card_outage is invalid. Received: ", tag));
                    // Code 107, stored for layout id 2131558561.
                    case 107:
                        if ("layout/home_card_prepaid_0".equals(tag)) {
                            return new PrepaidButtonBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for home_card_prepaid is invalid. Received: ", tag));
                    // Code 108, stored for layout id 2131558562: a matching tag throws
                    // IllegalStateException.
                    case 108:
                        if ("layout/home_card_projected_0".equals(tag)) {
                            throw new IllegalStateException("ProjectedBillBinding (home_card_projected) is left out: its account setting and Projection type exist nowhere");
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for home_card_projected is invalid. Received: ", tag));
                    // Code 109, stored for layout id 2131558563, answers a matching tag with
                    // IllegalStateException too.
                    case 109:
                        if ("layout/home_card_smart_rewards_0".equals(tag)) {
                            throw new IllegalStateException("BarChartItemBinding (home_card_smart_rewards) is left out: only another brand than DPL shows it");
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for home_card_smart_rewards is invalid. Received: ", tag));
                    // Code 110, stored for layout id 2131558564.
                    case 110:
                        if ("layout/home_card_teach_edit_0".equals(tag)) {
                            return new TeachEditBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for home_card_teach_edit is invalid. Received: ", tag));
                    // Code 111, stored for layout id 2131558565.
                    case 111:
                        if ("layout/home_card_template_0".equals(tag)) {
                            return new PromoCardBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for home_card_template is invalid. Received: ", tag));
                    // Code 112, stored for layout id 2131558566.
                    case 112:
                        if ("layout/home_card_urgent_0".equals(tag)) {
                            return new UpdateBannerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for home_card_urgent is invalid. Received: ", tag));
                    // Code 113, stored for layout id 2131558567.
                    case 113:
                        if ("layout/home_card_usage_0".equals(tag)) {
                            return new UsageSummaryBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for home_card_usage is invalid. Received: ", tag));
                    // Code 114, stored for layout id 2131558568.
                    case 114:
                        if ("layout/home_card_weather_0".equals(tag)) {
                            return new WeatherTipBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for home_card_weather is invalid. Received: ", tag));
                    // Code 115, stored for layout id 2131558571; ids 2131558569 and 2131558570
                    // have no entry.
                    case 115:
                        if ("layout/layout_account_lookup_list_item_0".equals(tag)) {
                            return new AccountItemBinding4(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_account_lookup_list_item is invalid. Received: ", tag));
                    // Code 116, stored for layout id 2131558572.
                    case 116:
                        if ("layout/layout_account_lookup_list_item_header_0".equals(tag)) {
                            return new CardItemBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_account_lookup_list_item_header is invalid. Received: ", tag));
                    // Code 117, stored for layout id 2131558574.
                    case 117:
                        if ("layout/layout_customer_account_list_item_0".equals(tag)) {
                            return new AccountItemBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_customer_account_list_item is invalid. Received: ", tag));
                    // Code 118, stored for layout id 2131558575.
                    case 118:
                        if ("layout/layout_default_account_list_item_0".equals(tag)) {
                            return new AccountItemBinding3(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_default_account_list_item is invalid. Received: ", tag));
                    // Code 119, stored for layout id 2131558577.
                    case 119:
                        if ("layout/layout_home_edit_list_header_0".equals(tag)) {
                            return new BadgeCountBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_home_edit_list_header is invalid. Received: ", tag));
                    // Code 120, stored for layout id 2131558578.
                    case 120:
                        if ("layout/layout_home_edit_list_item_0".equals(tag)) {
                            return new HomeEditRowBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_home_edit_list_item is invalid. Received: ", tag));
                    // Code 121, stored for layout id 2131558580.
                    case 121:
                        if ("layout/layout_maintenance_bill_0".equals(tag)) {
                            return new HeaderRowBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_maintenance_bill is invalid. Received: ", tag));
                    // Code 122, layout id 2131558581: the first inline build of this band. Two
                    // slots are mapped with LabelBinding.viewIds, and slot 1 is the binding's one
                    // TextView.
                    case 122:
                        if ("layout/layout_maintenance_home_0".equals(tag)) {
                            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, LabelBinding.viewIds);

                            LabelBinding viewdatabinding = new LabelBinding(bindingComponent, view, (TextView) bindings[1]);
                            // The flag word starts at -1, all bits set, and only slot 0's tag is
                            // cleared afterwards.
                            viewdatabinding.dirtyFlags = -1;
                            ((RelativeLayout) bindings[0]).setTag(null);
                            viewdatabinding.bindRoot(view);
                            viewdatabinding.invalidateAll();
                            return viewdatabinding;
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_maintenance_home is invalid. Received: ", tag));
                    // Code 123, stored for layout id 2131558582.
                    case 123:
                        if ("layout/layout_maintenance_outage_0".equals(tag)) {
                            return new ScrollCardBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_maintenance_outage is invalid. Received: ", tag));
                    // Code 124, layout id 2131558583: the same two-slot shape as code 122, this
                    // time mapped with TitleOnlyBinding.sViewsWithIds.
                    case 124:
                        if ("layout/layout_maintenance_usage_0".equals(tag)) {
                            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, TitleOnlyBinding.sViewsWithIds);

                            TitleOnlyBinding viewdatabinding = new TitleOnlyBinding(bindingComponent, view, (TextView) bindings[1]);
                            // This class names its flag word mDirtyFlags, unlike LabelBinding's
                            // dirtyFlags, so each inline case has to use the field name of the
                            // class it builds.
                            viewdatabinding.mDirtyFlags = -1;
                            ((RelativeLayout) bindings[0]).setTag(null);
                            viewdatabinding.bindRoot(view);
                            viewdatabinding.invalidateAll();
                            return viewdatabinding;
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_maintenance_usage is invalid. Received: ", tag));
                    // Code 125, stored for layout id 2131558584.
                    case 125:
                        if ("layout/layout_no_network_0".equals(tag)) {
                            return new PlanItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_no_network is invalid. Received: ", tag));
                    // Code 126, stored for layout id 2131558585.
                    case 126:
                        if ("layout/layout_no_network_light_0".equals(tag)) {
                            return new ToggleRowBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_no_network_light is invalid. Received: ", tag));
                    // Code 127, layout id 2131558586: three slots mapped with
                    // TextItemBindingImpl.VIEW_ID_MAP. Slot 1 goes to the binding, and slot 2 is
                    // cast to View only.
                    case 127:
                        if ("layout/layout_notification_message_list_item_0".equals(tag)) {
                            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, TextItemBindingImpl.VIEW_ID_MAP);
                            View divider = (View) bindings[2];

                            TextItemBindingImpl viewdatabinding = new TextItemBindingImpl(bindingComponent, view, (TextView) bindings[1]);
                            viewdatabinding.dirtyFlags = -1;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            // title and slot 0 are cleared; the View in slot 2 keeps its tag.
                            viewdatabinding.title.setTag(null);
                            viewdatabinding.bindRoot(view);
                            viewdatabinding.invalidateAll();
                            return viewdatabinding;
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_notification_message_list_item is invalid. Received: ", tag));
                    // Code 128, stored for layout id 2131558588; the id 2131558587 between it and
                    // code 127's id has no entry and gives null.
                    case 128:
                        if ("layout/layout_outage_tracker_0".equals(tag)) {
                            // Only the component and root are passed here, so this case holds no
                            // slot numbers of its own and needs no change when that layout's views
                            // are renumbered.
                            return new OutageItemBinding(bindingComponent, view);
                            // The first commit built it here from 44 slots in another order; layout_outage_tracker numbers
                            // its views 1 to 37 in the constructor's order, which OutageItemBinding maps itself:
                            /*
                            // A count of 44 covers indices 0 to 43. Indices 36 to 42 are only cast
                            // as locals, and the remaining indices are passed to the constructor
                            // in an order unrelated to their numbers, so the argument list must be
                            // changed in step with the class's constructor.
                            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 44, null, OutageItemBinding.viewIdIndexes);
                            ConstraintLayout detailLayout = (ConstraintLayout) bindings[39];
                            ImageView detailImage = (ImageView) bindings[38];
                            AnimatedImageView progressAnimation = (AnimatedImageView) bindings[36];
                            TextView progressText = (TextView) bindings[37];
                            TextView detailTitle = (TextView) bindings[41];
                            TextView detailHeader = (TextView) bindings[40];
                            TextView detailMessage = (TextView) bindings[42];

                            OutageItemBinding viewdatabinding = new OutageItemBinding(bindingComponent, view,
                                    (TextView) bindings[43], (TextView) bindings[20]
                                    , (AppCompatImageView) bindings[19]
                                    , (TextView) bindings[21], (TextView) bindings[24]
                                    , (AppCompatImageView) bindings[23]
                                    , (TextView) bindings[25], (TextView) bindings[28]
                                    , (AppCompatImageView) bindings[27]
                                    , (TextView) bindings[29], (View) bindings[35], (CardView) bindings[1], (ImageView) bindings[9], (AppCompatImageView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (ConstraintLayout) bindings[0], (Button) bindings[5], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[3], (AnimatedImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[32], (AppCompatImageView) bindings[31], (TextView) bindings[33], (TextView) bindings[14]
                                    , (ConstraintLayout) bindings[12]
                                    , (TextView) bindings[13]
                                    , (TextView) bindings[34], (TextView) bindings[8], (View) bindings[18], (View) bindings[22], (View) bindings[26], (View) bindings[30]);
                            // This binding keeps its flags in two words, and both are set to -1 so
                            // that every flag in each starts dirty. Setting only one would leave
                            // the expressions tracked by the other word unbound on the first pass.
                            viewdatabinding.dirtyFlags = -1;
                            viewdatabinding.dirtyFlagsHigh = -1;
                            // The tag is cleared on each bound view after mapping, so no generated
                            // tag remains on these views.
                            viewdatabinding.stepOneTitle.setTag(null);
                            viewdatabinding.stepOneIcon.setTag(null);
                            viewdatabinding.stepOneDetail.setTag(null);
                            viewdatabinding.stepTwoTitle.setTag(null);
                            viewdatabinding.stepTwoIcon.setTag(null);
                            viewdatabinding.stepTwoDetail.setTag(null);
                            viewdatabinding.stepThreeTitle.setTag(null);
                            viewdatabinding.stepThreeIcon.setTag(null);
                            viewdatabinding.stepThreeDetail.setTag(null);
                            viewdatabinding.statusDivider.setTag(null);
                            viewdatabinding.trackerCard.setTag(null);
                            viewdatabinding.statusImage.setTag(null);
                            viewdatabinding.infoIcon.setTag(null);
                            viewdatabinding.infoTitle.setTag(null);
                            viewdatabinding.infoDetail.setTag(null);
                            viewdatabinding.trackerLayout.setTag(null);
                            viewdatabinding.actionButton.setTag(null);
                            viewdatabinding.statusTitle.setTag(null);
                            viewdatabinding.statusDetail.setTag(null);
                            viewdatabinding.headerDetail.setTag(null);
                            viewdatabinding.headerTitle.setTag(null);
                            viewdatabinding.bannerTitle.setTag(null);
                            viewdatabinding.bannerAnimation.setTag(null);
                            viewdatabinding.bannerDetail.setTag(null);
                            viewdatabinding.stepFourTitle.setTag(null);
                            viewdatabinding.stepFourIcon.setTag(null);
                            viewdatabinding.stepFourDetail.setTag(null);
                            viewdatabinding.sectionTitle.setTag(null);
                            viewdatabinding.sectionLayout.setTag(null);
                            viewdatabinding.sectionHeader.setTag(null);
                            viewdatabinding.footerText.setTag(null);
                            viewdatabinding.headerNote.setTag(null);
                            viewdatabinding.stepOneLine.setTag(null);
                            viewdatabinding.stepTwoLine.setTag(null);
                            viewdatabinding.stepThreeLine.setTag(null);
                            viewdatabinding.stepFourLine.setTag(null);
                            viewdatabinding.bindRoot(view);
                            viewdatabinding.invalidateAll();
                            return viewdatabinding;
                            */
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_outage_tracker is invalid. Received: ", tag));
                    // Code 129, stored for layout id 2131558589.
                    case 129:
                        if ("layout/layout_password_protected_light_0".equals(tag)) {
                            return new StatusRowBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_password_protected_light is invalid. Received: ", tag));
                    // Code 130, stored for layout id 2131558590.
                    case 130:
                        if ("layout/layout_payment_details_list_item_0".equals(tag)) {
                            return new CheckableItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_payment_details_list_item is invalid. Received: ", tag));
                    // Code 131, stored for layout id 2131558594; ids 2131558591 to 2131558593 have
                    // no entry.
                    case 131:
                        if ("layout/layout_security_question_list_item_0".equals(tag)) {
                            return new PaymentStatusBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_security_question_list_item is invalid. Received: ", tag));
                    // Code 132, layout id 2131558596: four slots mapped with
                    // ItemIconBinding.sViewsWithIds. Slots 2 and 1 become the ImageView and
                    // TextView, and slot 3 is cast to View only.
                    case 132:
                        if ("layout/layout_usage_tool_list_item_0".equals(tag)) {
                            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, ItemIconBinding.sViewsWithIds);
                            View divider = (View) bindings[3];

                            ItemIconBinding viewdatabinding = new ItemIconBinding(bindingComponent, view, (ImageView) bindings[2], (TextView) bindings[1]);
                            viewdatabinding.dirtyFlags = -1;
                            // image, slot 0 and label are cleared, which covers every slot except
                            // the one in slot 3.
                            viewdatabinding.image.setTag(null);
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            viewdatabinding.label.setTag(null);
                            viewdatabinding.bindRoot(view);
                            viewdatabinding.invalidateAll();
                            return viewdatabinding;
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_usage_tool_list_item is invalid. Received: ", tag));
                    // Code 133, layout id 2131558597: three slots and no id map, so both the
                    // ImageView and the TextView reach slots 1 and 2 only through their binding
                    // tags.
                    case 133:
                        if ("layout/layout_username_recovery_list_item_0".equals(tag)) {
                            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);

                            ItemIconBinding2 viewdatabinding = new ItemIconBinding2(bindingComponent, view, (ImageView) bindings[1], (TextView) bindings[2]);
                            // Every slot is cleared after the flags: iconView, slot 0 and
                            // labelText.
                            viewdatabinding.mDirtyFlags = -1;
                            viewdatabinding.iconView.setTag(null);
                            ((LinearLayout) bindings[0]).setTag(null);
                            viewdatabinding.labelText.setTag(null);
                            viewdatabinding.bindRoot(view);
                            viewdatabinding.invalidateAll();
                            return viewdatabinding;
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_username_recovery_list_item is invalid. Received: ", tag));
                    // Code 134, layout id 2131558599: nine slots, indices 0 to 8, mapped with
                    // ContactRowBinding.sViewIndexes. Slots 1 to 8 all go to the constructor, in
                    // the order 4, 8, 7, 5, 6, 1, 2, 3, so reordering the constructor's parameters
                    // means reordering this list to match.
                    case 134:
                        if ("layout/layout_wallet_list_item_0".equals(tag)) {
                            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, ContactRowBinding.sViewIndexes);

                            ContactRowBinding viewdatabinding = new ContactRowBinding(bindingComponent, view
                                    , (TextView) bindings[4], (ImageView) bindings[8]
                                    , (ImageView) bindings[7], (TextView) bindings[5]
                                    , (TextView) bindings[6], (ImageView) bindings[1]
                                    , (TextView) bindings[2], (TextView) bindings[3]);
                            // After the flags are set, slot 0 and seven of the binding's named
                            // fields are cleared one by one.
                            viewdatabinding.mDirtyFlags = -1;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            viewdatabinding.defaultBadge.setTag(null);
                            viewdatabinding.rowIcon.setTag(null);
                            viewdatabinding.actionText.setTag(null);
                            viewdatabinding.selectedLabel.setTag(null);
                            viewdatabinding.typeIcon.setTag(null);
                            viewdatabinding.nicknameText.setTag(null);
                            viewdatabinding.numberText.setTag(null);
                            viewdatabinding.bindRoot(view);
                            viewdatabinding.invalidateAll();
                            return viewdatabinding;
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_wallet_list_item is invalid. Received: ", tag));
                    // Code 135, layout id 2131558642: four slots mapped with
                    // SimpleTextBinding.VIEW_IDS. Only slot 3 reaches the binding, and the
                    // TextView and ImageView in slots 2 and 1 are cast only.
                    case 135:
                        if ("layout/modal_paperless_microsite_0".equals(tag)) {
                            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, SimpleTextBinding.VIEW_IDS);
                            TextView bodyText = (TextView) bindings[2];
                            ImageView headerImage = (ImageView) bindings[1];

                            SimpleTextBinding viewdatabinding = new SimpleTextBinding(bindingComponent, view, (TextView) bindings[3]);
                            // This class's flag word is called pendingFlags, and -1 marks every
                            // bit in it, as with the other classes' flag fields.
                            viewdatabinding.pendingFlags = -1;
                            ((LinearLayout) bindings[0]).setTag(null);
                            viewdatabinding.bindRoot(view);
                            viewdatabinding.invalidateAll();
                            return viewdatabinding;
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for modal_paperless_microsite is invalid. Received: ", tag));
                    // Code 136, stored for layout id 2131558643.
                    case 136:
                        if ("layout/modal_top_five_tips_0".equals(tag)) {
                            return new PriceItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for modal_top_five_tips is invalid. Received: ", tag));
                    // Code 137, layout id 2131558697: four slots mapped with
                    // AccountListBinding.idIndexMap. The RecyclerView in slot 1 goes to the
                    // binding, and slots 2 and 3 are cast only.
                    case 137:
                        if ("layout/sheet_account_list_0".equals(tag)) {
                            Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, AccountListBinding.idIndexMap);
                            ImageView headerIcon = (ImageView) bindings[2];
                            TextView titleText = (TextView) bindings[3];

                            AccountListBinding viewdatabinding = new AccountListBinding(bindingComponent, view, (RecyclerView) bindings[1]);
                            viewdatabinding.dirtyFlags = -1;
                            // recyclerView and slot 0 are the only views whose tags are reset.
                            viewdatabinding.recyclerView.setTag(null);
                            ((LinearLayout) bindings[0]).setTag(null);
                            viewdatabinding.bindRoot(view);
                            viewdatabinding.invalidateAll();
                            return viewdatabinding;
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for sheet_account_list is invalid. Received: ", tag));
                    // Code 138, stored for layout id 2131558700.
                    case 138:
                        if ("layout/sheet_payment_amount_0".equals(tag)) {
                            return new PriceInputBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for sheet_payment_amount is invalid. Received: ", tag));
                    // Code 139, stored for layout id 2131558701.
                    case 139:
                        if ("layout/sheet_premise_type_0".equals(tag)) {
                            return new SegmentedControlBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for sheet_premise_type is invalid. Received: ", tag));
                    // Code 140, stored for layout id 2131558705.
                    case 140:
                        if ("layout/thermostat_cell_0".equals(tag)) {
                            return new ItemDetailBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for thermostat_cell is invalid. Received: ", tag));
                    // Code 141, stored for layout id 2131558706.
                    case 141:
                        if ("layout/time_picker_fragment_0".equals(tag)) {
                            return new TimePickerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for time_picker_fragment is invalid. Received: ", tag));
                    // Code 142, stored for layout id 2131558707: a matching tag throws
                    // IllegalStateException, so this code never returns a binding.
                    case 142:
                        if ("layout/view_account_row_0".equals(tag)) {
                            throw new IllegalStateException("view_account_row has no binding: its class exists nowhere and nothing inflates the layout");
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for view_account_row is invalid. Received: ", tag));
                    // Code 143, stored for layout id 2131558712.
                    case 143:
                        if ("layout/view_premise_row_0".equals(tag)) {
                            return new PremiseSelectionBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for view_premise_row is invalid. Received: ", tag));
                    // Code 144, stored for layout id 2131558713.
                    case 144:
                        if ("layout/view_prepaid_overlay_0".equals(tag)) {
                            return new HomeEditFooterBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for view_prepaid_overlay is invalid. Received: ", tag));
                    // Code 145, stored for layout id 2131558714.
                    case 145:
                        if ("layout/view_wallet_sheet_add_row_0".equals(tag)) {
                            return new ToggleRowBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for view_wallet_sheet_add_row is invalid. Received: ", tag));
                    // Code 146, stored for layout id 2131558715, the highest code in
                    // layoutIdToCode.
                    case 146:
                        if ("layout/view_wallet_sheet_item_row_0".equals(tag)) {
                            return new ProfileItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(StringUtils.concat("The tag for view_wallet_sheet_item_row is invalid. Received: ", tag));
                    default:
                        return null;
                }
            // A code of 151 or more gives a band index of 3 or higher and returns null.
            default:
                return null;
        }
    }

    /**
     * Multi-view form, for layouts whose root is several views. It builds no binding in any
     * branch: it returns null when the array is empty, when the id maps to no code, or when the
     * first view has a tag. It throws RuntimeException only for a known id whose first view is
     * untagged.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The || operands run left to right and stop at the first true one, so views[0] is read
        // only when the array has an element and the id is known; an empty array returns null
        // before any index is read.
        if (views.length == 0 || layoutIdToCode.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Example: layout id 2131558434 with an untagged first view fails all three tests and
        // reaches this throw.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverse of the tag checks above: it turns a root tag string into its layout id through
     * TagIdMap, with 0 standing for not found.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns 0 before TagIdMap is touched, so this path does not start that
        // class's initialization.
        if (tag == null) {
            return 0;
        }
        // This read of TagIdMap.tagIds is what first runs its static block, so the map is built on
        // the first non-null lookup. Example: layout/account_picker_0 gives 2131558434, which
        // layoutIdToCode turns into code 7, whose case expects that same tag.
        Integer layoutId = TagIdMap.tagIds.get(tag);
        // HashMap.get returns null for an absent key, and unboxing that directly would throw
        // NullPointerException, so the value is checked before intValue.
        if (layoutId != null) {
            return layoutId.intValue();
        }
        // Tags not in the map return 0, including any tag for new_payment_activity, which
        // getDataBinder handles only by layout id.
        return 0;
    }
}
