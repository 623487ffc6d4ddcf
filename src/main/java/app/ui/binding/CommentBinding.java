/*
 * Shows a PeriodViewModel as either a loading animation or a content block whose title describes
 * the first usage period. Bits in pendingFlags track what changed: 0x1 the item itself, 0x2 and
 * 0x4 single item fields, and 0x8 a full invalidate. executeBindings takes a snapshot and updates
 * visibility under mask 0xb and the text under mask 0xd. setItem observes the item in slot 0 so
 * that onFieldChange can set those bits, and setVariable forwards to setItem.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import com.draratix.mobile.R;
import java.util.List;

import app.billing3.UsagePeriod;
import app.binding.DateFormatType;
import app.binding.SegmentedControlUtils;
import app.period.PeriodViewModel;
import app.service.StringResolver;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class CommentBinding extends AbstractCommentBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public final LottieAnimationView animationView;
   public final LinearLayout contentLayout;
   public long pendingFlags = -1L;

   static {
      // The image is found by id rather than by tag and lands in slot 4 of the five-slot bindings
      // array.
      VIEW_IDS.put(R.id.pesc_widget_image, 4);
   }

   public CommentBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, VIEW_IDS));
   }

   private CommentBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (TextView)bindings[2]);
      ImageView imageView = (ImageView)bindings[4];
      ((FrameLayout)bindings[0]).setTag(null);
      this.contentLayout = (LinearLayout)bindings[1];
      this.contentLayout.setTag(null);
      this.animationView = (LottieAnimationView)bindings[3];
      this.animationView.setTag(null);
      this.titleText.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.pendingFlags;
         this.pendingFlags = 0L;
      }

      PeriodViewModel item = this.item;
      boolean contentVisible = false;
      String text = null;
      boolean loading;
      if ((0xfL & flags) != 0L) {
         // loading and contentVisible are always opposites here; a null item counts as not
         // loading, so the content shows and the animation hides.
         if ((flags & 0xbL) != 0L) {
            if (item != null) {
               loading = item.loading;
            } else {
               loading = false;
            }

            contentVisible = !loading;
         } else {
            loading = false;
            contentVisible = false;
         }

         if ((flags & 0xdL) != 0L && item != null) {
            List<UsagePeriod> periods = item.periods;
            StringResolver strings = item.strings;
            // There are three outcomes: a null list gives the error string, an empty list gives
            // the none string, and otherwise the first period alone fills four arguments in order:
            // kwh, the start's day and date, the start time, and the end time.
            if (periods != null) {
               if (periods.size() == 0) {
                  text = strings.getString(R.string.pesc_events_none);
               } else {
                  Object[] args = new Object[4];
                  UsagePeriod period = item.periods.get(0);
                  args[0] = period.kwh;
                  args[1] = DateFormatType.DAY_NAME_MONTH_DATE_YEAR.format(period.start);
                  DateFormatType timeFormat = DateFormatType.TWELVE_HOUR_FORMAT;
                  args[2] = timeFormat.format(period.start);
                  args[3] = timeFormat.format(period.end);
                  text = strings.getString(R.string.pesc_event_description, args);
               }
            } else {
               text = strings.getString(R.string.pesc_events_error);
            }
         }
      } else {
         loading = false;
      }

      if ((flags & 0xbL) != 0L) {
         // Exactly one of the two views is left visible after this pass.
         SegmentedControlUtils.setVisibleIf(this.contentLayout, contentVisible);
         SegmentedControlUtils.setVisibleIf(this.animationView, loading);
      }

      if ((flags & 0xdL) != 0L) {
         TextViewBindingAdapter.setText(this.titleText, text);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.pendingFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // 0x8 lies in both 0xb and 0xd, so one invalidate refreshes the visibility and the text
         // together.
         this.pendingFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         return false;
      }

      PeriodViewModel item = (PeriodViewModel)observable;
      if (fieldId == 0) {
         synchronized(this) {
            this.pendingFlags |= 1L;
         }
      } else if (fieldId == 602) {
         synchronized(this) {
            this.pendingFlags |= 2L;
         }
      } else {
         if (fieldId != 108) {
            return changed;
         }

         synchronized(this) {
            this.pendingFlags |= 4L;
         }
      }

      return true;
   }

   @Override
   public final void setItem(PeriodViewModel item) {
      // Moves the slot 0 observation to the new item before storing it, so later field changes
      // come only from this item; null stops observing.
      this.updateRegistration(0, item);
      this.item = item;
      synchronized(this) {
         this.pendingFlags |= 1L;
      }

      this.notifyPropertyChanged(997);
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      this.setItem((PeriodViewModel)value);
      return true;
   }
}
