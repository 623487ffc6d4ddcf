/*
 * Abstract binding for a card row that keeps five views handed in by a subclass and a public
 * BillingEntryListItem presenter field, with no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import history.BillingEntryListItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;

  public BillingEntryListItem mPresenter;

  public final TextView arrowView;

  public final ImageView hintView;

  public final TextView iconView;

  public final ImageView labelView;

  public final TextView titleView;

  public CardItemBinding(DataBindingComponent _bindingComponent, View _root,
      TextView arrowView, ImageView hintView,
      TextView iconView, ImageView labelView, TextView titleView) {
    // Reserves one observable local field slot with the base class, then stores each view as
    // given.
    super(_bindingComponent, _root, 1);
    this.arrowView = arrowView;
    this.hintView = hintView;
    this.iconView = iconView;
    this.labelView = labelView;
    this.titleView = titleView;
  }
}
