/*
 * Binds a BubbleModel to a bar chart card: the graph's bars, selection and accessibility provider,
 * the speech bubble's position, and several date, price and amount texts. Changes are tracked in
 * pendingFlags, a bit set in which 0x1 means the model itself changed, bits 0x2 to 0x4000 are set
 * by individual field ids, and 0x8000 means invalidate everything. onFieldChange and setVariable
 * OR bits in, executeBindings takes and clears them, and each view is written only when its mask
 * meets the snapshot. The two nested listeners carry the model back from the views, so a new bar
 * selection writes selectedIndex and calls o(733).
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.draratix.mobile.ui.common.control.BarGraphView;
import com.draratix.mobile.ui.common.control.SpeechBubbleView;

import app.accessibility.BarAccessibilityProvider;
import app.base.Environments;
import app.binding.SegmentedControlUtils;
import app.config.service.Brand;
import app.usage.BubbleModel;
import app.util.CalendarFactory;

import java.text.NumberFormat;
import java.util.ArrayList;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class BarChartItemBinding extends OwnerBinding {
   public final Button actionButton;
   public final TextView amountText;
   public final FrameLayout bubbleFrame;
   public BarChartItemBinding.ButtonClickListener clickListener;
   public final TextView dateText;
   public final TextView detailText;
   public final FrameLayout rootFrame;
   public BarChartItemBinding.BarSelectionListener selectionListener;
   public final BarGraphView barGraph;
   public final SpeechBubbleView speechBubble;
   public final TextView priceText;
   public final TextView rangeText;
   public final TextView titleText;
   public final TextView valueText;
   /**
    * Starting at -1 sets every bit, so the first d() refreshes every view even before invalidateAll() runs.
    */
   public long pendingFlags = -1L;

   public BarChartItemBinding(DataBindingComponent component, View view) {
      // mapBindings fills 13 slots, 0 to 12, from the root's tagged views; no id map is passed, so
      // each view the constructor reads must be found by its tag.
      this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, null));
   }

   private BarChartItemBinding(DataBindingComponent component, View view, Object[] bindings) {
      // One local observable slot, index 0, holds the BubbleModel that setVariable registers.
      super(component, view, 1);
      ((FrameLayout)bindings[0]).setTag(null);
      this.actionButton = (Button)bindings[10];
      this.actionButton.setTag(null);
      this.bubbleFrame = (FrameLayout)bindings[11];
      this.bubbleFrame.setTag(null);
      this.rootFrame = (FrameLayout)bindings[1];
      this.rootFrame.setTag(null);
      this.valueText = (TextView)bindings[12];
      this.valueText.setTag(null);
      this.titleText = (TextView)bindings[2];
      this.titleText.setTag(null);
      this.barGraph = (BarGraphView)bindings[3];
      this.barGraph.setTag(null);
      this.speechBubble = (SpeechBubbleView)bindings[4];
      this.speechBubble.setTag(null);
      this.rangeText = (TextView)bindings[5];
      this.rangeText.setTag(null);
      this.priceText = (TextView)bindings[6];
      this.priceText.setTag(null);
      this.dateText = (TextView)bindings[7];
      this.dateText.setTag(null);
      this.detailText = (TextView)bindings[8];
      this.detailText.setTag(null);
      this.amountText = (TextView)bindings[9];
      this.amountText.setTag(null);
      this.setRootTag(view);
      // invalidateAll runs last, after every field is assigned, because the rebind it requests
      // reads those fields.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      // Flags are copied and cleared under the lock, so bits set by a change that arrives while
      // views are being written survive for the next pass instead of being lost.
      synchronized(this) {
         flags = this.pendingFlags;
         this.pendingFlags = 0L;
      }

      BubbleModel model = this.viewModel;
      String amount = null;
      float position = 0.0F;
      ArrayList barData;
      BarChartItemBinding.ButtonClickListener clickHandler;
      BarChartItemBinding.BarSelectionListener selectionHandler;
      boolean visible;
      int valueTextRes;
      int selection;
      String detail;
      String price;
      String title;
      String date;
      String range;
      BarAccessibilityProvider accessibilityProvider;
      // Every bit that can be set lies within 0xffff, so this branch runs whenever anything is
      // pending; the else branch only supplies defaults for a pass with nothing to do.
      if ((0xffffL & flags) != 0L) {
         // Each value is recomputed only when its own mask hits, and stays null, false or zero for
         // a null model, so the view it feeds is set to that empty value.
         price = (flags & 0x8401L) != 0L && model != null ? model.getPriceText() : null;
         barData = (flags & 0x8009L) != 0L && model != null ? model.barData : null;
         if ((flags & 0x8041L) != 0L && model != null) {
            position = model.getBubblePosition();
         }

         if ((flags & 0x8381L) != 0L) {
            String endLabel;
            String endDate;
            String startLabel;
            if (model != null) {
               endLabel = model.getSelectedBar() == null ? "--" : BubbleModel.LABEL_DATE_FORMAT.format(CalendarFactory.create(model.getSelectedBar().end)).toUpperCase();
               endDate = model.getSelectedBar() == null ? "--" : BubbleModel.DATE_FORMAT.format(model.getSelectedBar().end);
               startLabel = model.getSelectedBar() == null ? "--" : BubbleModel.LABEL_DATE_FORMAT.format(CalendarFactory.create(model.getSelectedBar().start)).toUpperCase();
            } else {
               endLabel = null;
               endDate = null;
               startLabel = null;
            }

            // With no selected bar, all three parts are "--"; with a null model they are null, yet
            // the string is still formatted. The arguments go in the order endDate, start label,
            // end label, and both labels are upper-cased.
            range = this.rangeText.getResources().getString(2132017707, endDate, startLabel, endLabel);
         } else {
            range = null;
         }

         // The listeners are created once and then reused: each pass only swaps in the current
         // model, so the same instances stay attached. With a null model both are null, and null
         // is then passed to both setters.
         if ((flags & 0x8001L) != 0L && model != null) {
            clickHandler = this.clickListener;
            if (clickHandler == null) {
               clickHandler = new BarChartItemBinding.ButtonClickListener();
               this.clickListener = clickHandler;
            }

            clickHandler.viewModel = model;
            selectionHandler = this.selectionListener;
            if (selectionHandler == null) {
               selectionHandler = new BarChartItemBinding.BarSelectionListener();
               this.selectionListener = selectionHandler;
            }

            selectionHandler.viewModel = model;
         } else {
            clickHandler = null;
            selectionHandler = null;
         }

         date = (flags & 0x8801L) != 0L && model != null ? model.getDateText() : null;
         if ((flags & 0x8003L) != 0L && model != null) {
            visible = model.isContentVisible();
         } else {
            visible = false;
         }

         if ((flags & 0x8005L) != 0L) {
            String name = model != null ? model.title : null;
            // The title is formatted even for a null model, with a null name argument.
            title = this.titleText.getResources().getString(2132017706, name);
         } else {
            title = null;
         }

         if ((flags & 0x8021L) != 0L && model != null) {
            accessibilityProvider = new BarAccessibilityProvider(2, model);
         } else {
            accessibilityProvider = null;
         }

         if ((flags & 0xc001L) != 0L && model != null) {
            NumberFormat amountFormat = BubbleModel.AMOUNT_FORMAT;
            // Only a string resource id is chosen here, by comparing Environments.brand with one
            // Brand constant; setText(int) below resolves the text.
            valueTextRes = Environments.brand == Brand.COMED ? 2132017674 : 2132017701;
         } else {
            valueTextRes = 0;
         }

         if ((flags & 0x9001L) != 0L && model != null) {
            detail = model.getDetailText();
         } else {
            detail = null;
         }

         if ((flags & 0xa001L) != 0L && model != null) {
            // No selected bar shows "--"; with a null model, amount keeps its initial null.
            if (model.getSelectedBar() == null) {
               amount = "--";
            } else {
               double value = model.getSelectedBar().amount;
               amount = BubbleModel.AMOUNT_FORMAT.format(value);
            }
         }

         if ((flags & 0x8011L) != 0L && model != null) {
            selection = model.selectedIndex;
         } else {
            selection = 0;
         }
      } else {
         selection = 0;
         visible = false;
         valueTextRes = 0;
         title = null;
         barData = null;
         accessibilityProvider = null;
         clickHandler = null;
         selectionHandler = null;
         range = null;
         price = null;
         date = null;
         detail = null;
         amount = null;
         position = 0.0F;
      }

      if ((flags & 0x8003L) != 0L) {
         SegmentedControlUtils.setVisible(this.rootFrame, visible);
         SegmentedControlUtils.bindVisibility(this.bubbleFrame, visible);
      }

      // Listeners are rebound only on the model bit or a full invalidate, because only a model
      // swap changes which model they hold.
      if ((flags & 0x8001L) != 0L) {
         this.actionButton.setOnClickListener(clickHandler);
         this.barGraph.setOnSelectionChangedListener(selectionHandler);
      }

      if ((0xc001L & flags) != 0L) {
         this.valueText.setText(valueTextRes);
      }

      if ((flags & 0x8005L) != 0L) {
         TextViewBindingAdapter.setText(this.titleText, title);
      }

      if ((flags & 0x8009L) != 0L) {
         this.barGraph.setBarData(barData);
      }

      if ((0x8011L & flags) != 0L) {
         this.barGraph.setSelection(selection);
      }

      if ((0x8021L & flags) != 0L) {
         this.barGraph.setAccessibilityProvider(accessibilityProvider);
      }

      if ((flags & 0x8041L) != 0L) {
         this.speechBubble.setPosition(position);
      }

      if ((flags & 0x8381L) != 0L) {
         TextViewBindingAdapter.setText(this.rangeText, range);
      }

      if ((flags & 0x8401L) != 0L) {
         TextViewBindingAdapter.setText(this.priceText, price);
      }

      if ((flags & 0x8801L) != 0L) {
         TextViewBindingAdapter.setText(this.dateText, date);
      }

      if ((0x9001L & flags) != 0L) {
         TextViewBindingAdapter.setText(this.detailText, detail);
      }

      if ((flags & 0xa001L) != 0L) {
         TextViewBindingAdapter.setText(this.amountText, amount);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // True while any bit is pending, including the initial -1 before the first pass.
         if (this.pendingFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // 0x8000 is part of every mask in executeBindings, so this one bit rewrites every view,
         // the listeners included.
         this.pendingFlags = 32768L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      boolean changed = false;
      // Slot 0 is the only registered observable; any other slot is not handled and reports no
      // change.
      if (localFieldId != 0) {
         return false;
      }

      BubbleModel model = (BubbleModel)observable;
      // fieldId 0 marks the whole model as changed; bit 0x1 is in every mask, so every view is
      // rebound.
      if (fieldId == 0) {
         synchronized(this) {
            this.pendingFlags |= 1L;
         }
      } else if (fieldId == 733) {
         synchronized(this) {
            this.pendingFlags |= 0x3fd6L;
         }
      } else if (fieldId == 231) {
         synchronized(this) {
            this.pendingFlags |= 2L;
         }
      } else if (fieldId == 1019) {
         synchronized(this) {
            this.pendingFlags |= 4L;
         }
      } else if (fieldId == 107) {
         synchronized(this) {
            this.pendingFlags |= 8L;
         }
      } else if (fieldId == 3) {
         synchronized(this) {
            this.pendingFlags |= 0x20L;
         }
      } else if (fieldId == 134) {
         synchronized(this) {
            this.pendingFlags |= 0x40L;
         }
      } else if (fieldId == 742) {
         synchronized(this) {
            this.pendingFlags |= 0x80L;
         }
      } else if (fieldId == 759) {
         synchronized(this) {
            this.pendingFlags |= 0x100L;
         }
      } else if (fieldId == 745) {
         synchronized(this) {
            this.pendingFlags |= 0x200L;
         }
      } else if (fieldId == 967) {
         synchronized(this) {
            this.pendingFlags |= 0x400L;
         }
      } else if (fieldId == 41) {
         synchronized(this) {
            this.pendingFlags |= 0x800L;
         }
      } else if (fieldId == 297) {
         synchronized(this) {
            this.pendingFlags |= 0x1000L;
         }
      } else if (fieldId == 109) {
         synchronized(this) {
            this.pendingFlags |= 0x2000L;
         }
      } else {
         // Unknown ids return false, telling the caller that no rebind was scheduled.
         if (fieldId != 708) {
            return changed;
         }

         synchronized(this) {
            this.pendingFlags |= 0x4000L;
         }
      }

      return true;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // variableId is not checked: any value is cast to BubbleModel, so another type throws
      // ClassCastException, while null stops observing and the next pass writes empty values.
      BubbleModel model = (BubbleModel)value;
      // updateRegistration moves the slot 0 observation from the old model to the new one, so
      // onFieldChange only hears about the current model.
      this.updateRegistration(0, model);
      this.viewModel = model;
      synchronized(this) {
         this.pendingFlags |= 1L;
      }

      this.notifyPropertyChanged(997);
      this.requestRebind();
      return true;
   }

   public static final class BarSelectionListener implements BarGraphView.SelectionListener {
      public BubbleModel viewModel;

      @Override
      public final void onSelectionChanged(int selection) {
         // executeBindings assigns viewModel before it ever attaches this listener, so the model
         // is non-null when a selection arrives.
         BubbleModel model = this.viewModel;
         // The index is written straight into the model, then o(733) is called with the id that
         // onFieldChange maps to the selection-dependent views.
         model.selectedIndex = selection;
         model.o(733);
      }
   }

   public static final class ButtonClickListener implements View.OnClickListener {
      public BubbleModel viewModel;

      @Override
      public final void onClick(View view) {
         // Forwards each click, with the clicked view, to the current model's onActionClick.
         this.viewModel.onActionClick(view);
      }
   }
}
