/*
 * Holds the views of the outage screen under two sets of names: fields filled from constructor
 * arguments, and aliases that point at the very same objects. Views the constructor does not
 * receive are looked up by id in the root view, and two small holder classes do the same for the
 * included footer and settings row. The static inflate builds an instance from the outage layout.
 * A subclass supplies setViewModel, and getViewModel reads mViewModel back.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draratix.mobile.ui.common.control.AnimatedImageView;

import app.listeners.AccountViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.draratix.mobile.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractForecastBinding extends ViewDataBinding {
   public static final int LAYOUT_ID;
   public final TextView amountText;
   public final TextView captionText;
   public final CheckableButtonBinding actionBinding;
   public final Button actionButton;
   public final AnimatedImageView animationView;
   public final DetailLayoutBinding detailBinding;
   public final TwoTextBinding headerBinding;
   public final TextView countText;
   public final TextView dateText;
   public final TextView detailText;
   public final View divider;
   public final ConstraintLayout footerLayout;
   public final TextView hintText;
   public final TextView nameText;
   public final TextView rankText;
   public final ConstraintLayout rootLayout;
   public final TextView subtitleText;
   public final TextView timeText;
   public final TextView titleText;
   public final TextView valueText;
   public final SwipeRefreshLayout refreshLayout;
   public AccountViewModel mViewModel;
   // The bge outage layout's names for the views above (AccountStatusBinding binds them)
   public final TwoTextBinding includeInfo;
   public final CheckableButtonBinding includeDataUnavailable;
   public final DetailLayoutBinding includeOutageTracker;
   public final TextView textNotice, textStatusHeadline, textStatusMessage, textStatusAccessibility, textAddress, textPres, textStatusDescription, textAlert, text, label;
   public final Button buttonNonPay;
   public final ConstraintLayout layoutReportOutage;
   public final View outageDivider;
   public final AnimatedImageView imageStatus;
   // The outage screen's views under the names the fragment uses (found by id in the root)
   public final SwipeRefreshLayout swipeRefresh;
   public final TextView outageFooter, outageGasBody, outageNonserviceBody;
   public final View refreshButton, streetlightMapButton, mapButton, clickHandlerButton, bankChangeButton;
   public final MaintenanceFooter maintenanceFooter;
   public final SettingsRow settingsRow;

   /** The included maintenance footer: its notice and its link. */
   public static final class MaintenanceFooter {
      public final TextView maintenanceOutageFooterText, secondaryText;

      MaintenanceFooter(View root) {
         // findViewById returns null when the id is absent, so either field is null if this root
         // lacks the included footer.
         maintenanceOutageFooterText = root.findViewById(R.id.maintenance_outage_footer_text);
         secondaryText = root.findViewById(R.id.maintenance_secondary_text);
      }
   }

   /** The included settings row with its button. */
   public static final class SettingsRow {
      public final View settingsButton;

      SettingsRow(View root) {
         // Null when the root has no settings_button view.
         settingsButton = root.findViewById(R.id.settings_button);
      }
   }

   public static AbstractForecastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Passing null as the component makes the library use its default DataBindingComponent; the
      // result comes back through inflateInternal's generic return, so the layout's binding class
      // must extend this type or the return fails with ClassCastException.
      return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bge_outage, root, attachToRoot, null);
   }

   static {
      LAYOUT_ID = 0;
   }

   public AbstractForecastBinding(DataBindingComponent component, View view, ConstraintLayout rootLayout, TwoTextBinding headerBinding, CheckableButtonBinding actionBinding, TextView titleText, TextView subtitleText, TextView dateText, TextView valueText, TextView countText, Button actionButton, ConstraintLayout footerLayout, View divider, TextView captionText, TextView detailText, TextView amountText, AnimatedImageView animationView, TextView hintText, TextView timeText, TextView nameText, TextView rankText, DetailLayoutBinding detailBinding, SwipeRefreshLayout refreshLayout) {
      // Reserves four local observable slots in which the binding can register observables.
      super(component, view, 4);
      this.rootLayout = rootLayout;
      this.headerBinding = headerBinding;
      this.actionBinding = actionBinding;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.dateText = dateText;
      this.valueText = valueText;
      this.countText = countText;
      this.actionButton = actionButton;
      this.footerLayout = footerLayout;
      this.divider = divider;
      this.captionText = captionText;
      this.detailText = detailText;
      this.amountText = amountText;
      this.animationView = animationView;
      this.hintText = hintText;
      this.timeText = timeText;
      this.nameText = nameText;
      this.rankText = rankText;
      this.detailBinding = detailBinding;
      this.refreshLayout = refreshLayout;
      // From here down, the aliases share objects with the fields above, so a change made through
      // either name acts on the same view; for example, textNotice and dateText are one TextView,
      // and swipeRefresh is refreshLayout.
      this.swipeRefresh = refreshLayout;
      this.includeInfo = headerBinding;
      this.includeDataUnavailable = actionBinding;
      this.includeOutageTracker = detailBinding;
      this.textNotice = dateText;
      this.textStatusHeadline = valueText;
      this.textStatusMessage = countText;
      this.buttonNonPay = actionButton;
      this.layoutReportOutage = footerLayout;
      this.outageDivider = divider;
      this.textStatusAccessibility = captionText;
      this.textAddress = detailText;
      this.textPres = amountText;
      this.imageStatus = animationView;
      this.textStatusDescription = hintText;
      this.textAlert = timeText;
      this.text = nameText;
      this.label = rankText;
      // These views are not constructor arguments, so they are found by id under the root;
      // findViewById searches the whole subtree and gives null for an id the layout lacks, which
      // leaves that field null.
      this.outageFooter = view.findViewById(R.id.outage_footer);
      this.outageGasBody = view.findViewById(R.id.outage_gas_body);
      this.outageNonserviceBody = view.findViewById(R.id.outage_nonservice_body);
      this.refreshButton = view.findViewById(R.id.refresh_button);
      this.streetlightMapButton = view.findViewById(R.id.streetlight_map_button);
      this.mapButton = view.findViewById(R.id.map_button);
      this.clickHandlerButton = view.findViewById(R.id.click_handler_button);
      this.bankChangeButton = view.findViewById(R.id.bank_change_button);
      // Both holders search the same root, so the footer and settings row must sit inside this
      // view for their fields to be non-null.
      this.maintenanceFooter = new MaintenanceFooter(view);
      this.settingsRow = new SettingsRow(view);
   }

   public abstract void setViewModel(AccountViewModel viewModel);

   /**
    * Returns mViewModel as it was last stored; the constructor never sets it, so it is null until
    * a subclass assigns it.
    */
   public AccountViewModel getViewModel() {
      return mViewModel;
   }
}
