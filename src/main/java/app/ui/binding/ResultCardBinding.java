/*
 * Binds a BubbleModel to a result card made of a loading animation, a bar graph with a speech
 * bubble over the selected bar, several text rows and an action button. Setting the model
 * registers it as observable slot 0. Each property change it reports then ORs bits into dirtyFlags
 * in onFieldChange and schedules a rebind. executeBindings takes and clears those bits, computes
 * only the values whose masks match, and then pushes them to their views. Bit 1 means the model
 * object itself was replaced and bit 131072 means a full rebind; every mask contains both. The bar
 * graph's selection handler writes back into the model, which sends a change through onFieldChange
 * again.
 */
package app.ui.binding;

import app.billing.flow.PaymentCallbackRouter;
import com.draratix.mobile.R;
import usage.BubbleModel;
import app.util.CalendarFactory;

import app.binding.SegmentedControlUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.control.BarGraphView;
import com.draratix.mobile.ui.common.control.SpeechBubbleView;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

/**
 * The superclass supplies bubbleView and the bubbleModel field that setBubbleModel assigns.
 */
public final class ResultCardBinding extends SpeechBubbleBinding {
   public final LottieAnimationView animationView;
   public final TextView valueText;
   public final Button actionButton;
   public final LinearLayout extraRow;
   /**
    * Created on the first bind that has a model and reused afterwards; only its item is
    * retargeted.
    */
   public BarSelectionHandler barHandler;
   public final TextView warningRow;
   public final LinearLayout progressRow;
   public final TextView nameText;
   public final BarGraphView barGraph;
   public final TextView timeText;
   public final TextView totalText;
   public final TextView detailText;
   /**
    * Created lazily in executeBindings and reused, like barHandler.
    */
   public ClickHandler clickHandler;
   public final TextView noteText;
   /**
    * Starts with every bit set, but the constructor's invalidateAll replaces it with 131072 before
    * any binding runs.
    */
   public long dirtyFlags = -1L;

   public ResultCardBinding(DataBindingComponent component, View root) {
      // mapBindings collects 14 views from the layout; the private constructor reads them by their
      // array index.
      this(component, root, ViewDataBinding.mapBindings(component, root, 14, null, null));
   }

   private ResultCardBinding(DataBindingComponent component, View root, Object[] bindings) {
      // Index 5 is the speech bubble, which the superclass keeps; index 0 is the root frame.
      super(component, root, (SpeechBubbleView) bindings[5]);
      // Clears the tag each view carried so that mapBindings could find it.
      this.bubbleView.setTag(null);
      ((FrameLayout) bindings[0]).setTag(null);
      this.animationView = (LottieAnimationView) bindings[1];
      this.animationView.setTag(null);
      this.valueText = (TextView) bindings[10];
      this.valueText.setTag(null);
      this.actionButton = (Button) bindings[11];
      this.actionButton.setTag(null);
      this.extraRow = (LinearLayout) bindings[12];
      this.extraRow.setTag(null);
      this.warningRow = (TextView) bindings[13];
      this.warningRow.setTag(null);
      this.progressRow = (LinearLayout) bindings[2];
      this.progressRow.setTag(null);
      this.nameText = (TextView) bindings[3];
      this.nameText.setTag(null);
      this.barGraph = (BarGraphView) bindings[4];
      this.barGraph.setTag(null);
      this.timeText = (TextView) bindings[6];
      this.timeText.setTag(null);
      this.totalText = (TextView) bindings[7];
      this.totalText.setTag(null);
      this.detailText = (TextView) bindings[8];
      this.detailText.setTag(null);
      this.noteText = (TextView) bindings[9];
      this.noteText.setTag(null);
      // Links the root view to this binding so the binding can be looked up from the view.
      this.setRootTag(root);
      // Makes the first executeBindings compute and apply every view.
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Every variable id is routed to setBubbleModel, so the value must be a BubbleModel or null.
      this.setBubbleModel((BubbleModel) value);
      return true;
   }

   @Override
   public final void setBubbleModel(BubbleModel model) {
      // Moves the slot 0 listener from the previous model to this one, so onFieldChange only hears
      // changes from the current model.
      this.updateRegistration(0, model);
      this.bubbleModel = model;
      synchronized (this) {
         // Bit 1 is in every mask, so a new model refreshes the whole card.
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(997);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized (this) {
         // Takes a snapshot and clears the bits under the lock, so changes that arrive while
         // binding are kept for the next pass instead of being lost.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      BubbleModel model = this.bubbleModel;
      String valueString = null;
      float position = 0.0F;
      boolean showWarning;
      ClickHandler clickListener;
      BarSelectionHandler selectionListener;
      boolean showProgress;
      PaymentCallbackRouter accessibilityProvider;
      String timeString;
      String detailString;
      String noteString;
      String totalString;
      boolean showExtra;
      int selection;
      boolean loading;
      ArrayList bars;
      String nameString;
      // Bit 131072 is the full-rebind bit and is part of every mask, so invalidateAll() refreshes all views.
      if ((262143L & dirty) != 0L) {
         // With a null model, loading is false and the animation is hidden.
         if ((dirty & 131075L) != 0L && model != null) {
            loading = model.loading;
         } else {
            loading = false;
         }

         if ((dirty & 133121L) != 0L && model != null) {
            totalString = model.getTotalText();
         } else {
            totalString = null;
         }

         showExtra = true;
         // The warning shows only when the model is not loading and reports an error.
         showWarning = (dirty & 196609L) != 0L && model != null && !model.loading && model.error;
         if ((dirty & 131105L) != 0L && model != null) {
            bars = model.bars;
         } else {
            bars = null;
         }

         if ((dirty & 131201L) != 0L && model != null) {
            // position keeps 0.0F when the model is null, so the bubble is moved to 0 in that
            // case.
            position = model.getBubblePosition();
         }

         // Fills the three placeholders of the event-time string with day, start and end. Without
         // a selected bar each becomes "--"; a null model passes nulls to getString.
         if ((dirty & 132865L) != 0L) {
            String dayText;
            String startText;
            String endText;
            if (model != null) {
               if (model.getSelectedBar() == null) {
                  endText = "--";
               } else {
                  // The start and end times are formatted through CalendarFactory and upper-cased,
                  // while the day is formatted from end directly.
                  endText = BubbleModel.TIME_FORMAT.format(CalendarFactory.create(model.getSelectedBar().end)).toUpperCase();
               }

               if (model.getSelectedBar() == null) {
                  dayText = "--";
               } else {
                  dayText = BubbleModel.DATE_FORMAT.format(model.getSelectedBar().end);
               }

               if (model.getSelectedBar() == null) {
                  startText = "--";
               } else {
                  startText = BubbleModel.TIME_FORMAT.format(CalendarFactory.create(model.getSelectedBar().start)).toUpperCase();
               }
            } else {
               dayText = null;
               startText = null;
               endText = null;
            }

            timeString = this.timeText.getResources().getString(R.string.ser_pts_event_time, dayText, startText, endText);
         } else {
            timeString = null;
         }

         // Both handlers are only given a model here; when the model is null the apply step
         // detaches them by setting null listeners.
         if ((dirty & 131073L) != 0L && model != null) {
            if (this.clickHandler == null) {
               this.clickHandler = new ClickHandler();
            }

            clickListener = this.clickHandler;
            clickListener.item = model;
            if (this.barHandler == null) {
               this.barHandler = new BarSelectionHandler();
            }

            selectionListener = this.barHandler;
            selectionListener.item = model;
         } else {
            clickListener = null;
            selectionListener = null;
         }

         if ((dirty & 135169L) != 0L && model != null) {
            detailString = model.getDetailText();
         } else {
            detailString = null;
         }

         if ((dirty & 131081L) != 0L) {
            String name;
            if (model != null) {
               name = model.year;
            } else {
               name = null;
            }

            nameString = this.nameText.getResources().getString(R.string.ser_pts_events_year, name);
         } else {
            nameString = null;
         }

         // The progress row shows only when the model is not loading and hasData() is true.
         showProgress = (dirty & 131077L) != 0L && model != null && !model.loading && model.hasData();
         if ((dirty & 131089L) != 0L && model != null) {
            // A new provider is built on each pass that has bit 4, bit 1 or the full bit set.
            accessibilityProvider = new PaymentCallbackRouter(2, model);
         } else {
            accessibilityProvider = null;
         }

         if ((dirty & 139265L) != 0L && model != null) {
            noteString = model.getNoteText();
         } else {
            noteString = null;
         }

         if ((dirty & 147457L) != 0L && model != null) {
            if (model.getSelectedBar() == null) {
               valueString = "--";
            } else {
               valueString = BubbleModel.VALUE_FORMAT.format(model.getSelectedBar().offPeak);
            }
         }

         // showExtra starts true and stays true only if the mask matches, the model exists and it
         // is not loading, has no data and no error. Example: loading=false, hasData()=false,
         // error=false keeps it true and the extra row shows; any one of them true hides it.
         if ((dirty & 163841L) == 0L || model == null || model.loading || model.hasData() || model.error) {
            showExtra = false;
         }

         if ((dirty & 131137L) != 0L && model != null) {
            selection = model.selectedIndex;
         } else {
            selection = 0;
         }
      } else {
         // Reached only when no bit is set. Every apply step below is then skipped, so these
         // defaults are never pushed to a view.
         loading = false;
         showExtra = false;
         showWarning = false;
         showProgress = false;
         selection = 0;
         valueString = null;
         clickListener = null;
         selectionListener = null;
         bars = null;
         nameString = null;
         accessibilityProvider = null;
         timeString = null;
         totalString = null;
         detailString = null;
         noteString = null;
      }

      // Apply phase: each view is touched only when its own mask matches, the same mask that
      // guarded the computation of its value.
      if ((dirty & 131201L) != 0L) {
         this.bubbleView.setPosition(position);
      }

      if ((dirty & 131075L) != 0L) {
         SegmentedControlUtils.setVisibleIf(this.animationView, loading);
      }

      if ((dirty & 147457L) != 0L) {
         TextViewBindingAdapter.setText(this.valueText, valueString);
      }

      // The click and selection listeners are attached, or detached with null, together.
      if ((dirty & 131073L) != 0L) {
         this.actionButton.setOnClickListener(clickListener);
         this.barGraph.setOnSelectionChangedListener(selectionListener);
      }

      if ((dirty & 163841L) != 0L) {
         SegmentedControlUtils.setVisibleIf(this.extraRow, showExtra);
      }

      if ((dirty & 196609L) != 0L) {
         SegmentedControlUtils.setVisibleIf(this.warningRow, showWarning);
      }

      if ((dirty & 131077L) != 0L) {
         SegmentedControlUtils.setVisibleIf(this.progressRow, showProgress);
      }

      if ((dirty & 131081L) != 0L) {
         TextViewBindingAdapter.setText(this.nameText, nameString);
      }

      if ((dirty & 131089L) != 0L) {
         this.barGraph.setAccessibilityProvider(accessibilityProvider);
      }

      if ((dirty & 131105L) != 0L) {
         this.barGraph.setBarData(bars);
      }

      if ((dirty & 131137L) != 0L) {
         this.barGraph.setSelection(selection);
      }

      if ((dirty & 132865L) != 0L) {
         TextViewBindingAdapter.setText(this.timeText, timeString);
      }

      if ((dirty & 133121L) != 0L) {
         TextViewBindingAdapter.setText(this.totalText, totalString);
      }

      if ((dirty & 135169L) != 0L) {
         TextViewBindingAdapter.setText(this.detailText, detailString);
      }

      if ((dirty & 139265L) != 0L) {
         TextViewBindingAdapter.setText(this.noteText, noteString);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Replaces the flags instead of ORing them; the full bit alone matches every mask.
         this.dirtyFlags = 131072L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      // Only slot 0 (the bubble model) is registered, so changes from any other slot are ignored.
      if (localFieldId != 0) {
         return false;
      } else {
         BubbleModel model = (BubbleModel) observable;
         boolean handled;
         // Field id 0 sets bit 1, which is in every mask, so the whole card is recomputed.
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
            }

            handled = true;
         } else if (fieldId == 480) {
            synchronized (this) {
               // This field dirties the loading animation and the warning, progress and extra rows.
               this.dirtyFlags |= 98310L;
            }

            handled = true;
         } else if (fieldId == 802) {
            synchronized (this) {
               this.dirtyFlags |= 4L;
            }

            handled = true;
         } else if (fieldId == 733) {
            synchronized (this) {
               // Id 733, which BarSelectionHandler raises, refreshes the progress, name,
               // selection, bubble position, time, total, detail, note, value and extra views. It
               // leaves the animation, warning, bar data and accessibility provider alone.
               this.dirtyFlags |= 65484L;
            }

            handled = true;
         } else if (fieldId == 1019) {
            synchronized (this) {
               this.dirtyFlags |= 8L;
            }

            handled = true;
         } else if (fieldId == 3) {
            synchronized (this) {
               this.dirtyFlags |= 16L;
            }

            handled = true;
         } else if (fieldId == 107) {
            synchronized (this) {
               this.dirtyFlags |= 32L;
            }

            handled = true;
         } else if (fieldId == 134) {
            synchronized (this) {
               this.dirtyFlags |= 128L;
            }

            handled = true;
         } else if (fieldId == 742) {
            synchronized (this) {
               this.dirtyFlags |= 256L;
            }

            handled = true;
         } else if (fieldId == 759) {
            synchronized (this) {
               this.dirtyFlags |= 512L;
            }

            handled = true;
         } else if (fieldId == 745) {
            synchronized (this) {
               this.dirtyFlags |= 1024L;
            }

            handled = true;
         } else if (fieldId == 967) {
            synchronized (this) {
               this.dirtyFlags |= 2048L;
            }

            handled = true;
         } else if (fieldId == 41) {
            synchronized (this) {
               this.dirtyFlags |= 4096L;
            }

            handled = true;
         } else if (fieldId == 297) {
            synchronized (this) {
               this.dirtyFlags |= 8192L;
            }

            handled = true;
         } else if (fieldId == 109) {
            synchronized (this) {
               this.dirtyFlags |= 16384L;
            }

            handled = true;
         } else if (fieldId == 816) {
            synchronized (this) {
               this.dirtyFlags |= 32768L;
            }

            handled = true;
         } else if (fieldId == 823) {
            synchronized (this) {
               this.dirtyFlags |= 65536L;
            }

            handled = true;
         } else {
            // Unknown ids return false, so no rebind is requested for them.
            handled = false;
         }

         return handled;
      }
   }

   /**
    * item is always set before this listener is attached, because executeBindings sets it only
    * when the model is non-null and otherwise attaches null.
    */
   public static final class ClickHandler implements View.OnClickListener {
      public BubbleModel item;

      @Override
      public final void onClick(View view) {
         this.item.onActionClick(view);
      }
   }

   /**
    * Writes the user's bar choice back into the model, so the graph drives the model rather than
    * only showing it.
    */
   public static final class BarSelectionHandler implements BarGraphView.SelectionListener {
      public BubbleModel item;

      @Override
      public final void onSelected(int index) {
         BubbleModel model = this.item;
         model.selectedIndex = index;
         // The change comes back through onFieldChange as id 733, which re-renders every view that
         // depends on the selected bar.
         model.notifyPropertyChanged(733);
      }
   }
}
