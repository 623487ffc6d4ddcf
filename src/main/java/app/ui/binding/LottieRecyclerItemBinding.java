/*
 * Binds a billing history view model to a label, a loading container and a RecyclerView,
 * refreshing only the views whose inputs changed. Changes on the bound item arrive in
 * onFieldChange, which ORs bits into dirtyFlags; setItem and invalidateAll also set bits and
 * request a rebind. executeBindings then takes and clears the flags under the lock. From the
 * item's ledger it works out the loading state, the empty state and a new list adapter. It applies
 * each one only when its bit mask matches. Bit 32 is part of every mask, so invalidateAll forces a
 * full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingHistorySummaryViewModel;
import app.billing.ui.ListItemState;
import app.billing3.Activity2;
import app.billing3.Ledger;
import app.billing3.ListItem;
import app.binding.SegmentedControlUtils;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KProperty;

public final class LottieRecyclerItemBinding extends TextListBinding {
   /**
    * Maps one view id to binding slot 4, the animation view; the constructor clears the layout
    * tags of the views in slots 0 to 3.
    */
   public static final SparseIntArray viewIdIndexes = new SparseIntArray();
   /**
    * Starts with every bit set; the constructor's invalidateAll replaces this with bit 32, which
    * still matches every mask in executeBindings.
    */
   public long dirtyFlags = -1L;
   public final FrameLayout container;

   static {
      viewIdIndexes.put(2131362557, 4);
   }

   public LottieRecyclerItemBinding(DataBindingComponent bindingComponent, View root) {
      // Five slots: 0 the root frame, 1 the list, 2 the label, 3 the loading container, 4 the
      // animation view.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts)null, viewIdIndexes));
   }

   private LottieRecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView)bindings[2], (RecyclerView)bindings[1]);
      LottieAnimationView loadingAnimation = (LottieAnimationView)bindings[4];
      this.label.setTag((Object)null);
      ((FrameLayout)bindings[0]).setTag((Object)null);
      this.container = (FrameLayout)bindings[3];
      this.container.setTag((Object)null);
      this.recyclerView.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Ignores variableId and casts, so a non-null value of any other type throws
      // ClassCastException.
      this.setItem((BillingHistorySummaryViewModel)variable);
      return true;
   }

   @Override
   public final void setItem(BillingHistorySummaryViewModel item) {
      // Registration slot 0 routes the item's change callbacks to onFieldChange with localFieldId
      // 0.
      this.updateRegistration(0, item);
      this.mItem = item;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(997);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Reading and clearing under the lock keeps any bits set by another thread during this
         // pass for the next one.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      BillingHistorySummaryViewModel item = this.mItem;
      boolean loading;
      boolean showEmpty;
      ListItemState adapter;
      // Mask 63 covers bits 1 to 32; with none of them set, all three outputs keep their defaults
      // and nothing is applied below.
      if ((dirtyFlags & 63L) != 0L) {
         // Mask 41 (bits 1, 8, 32) drives loading; a null item leaves it false.
         if ((dirtyFlags & 41L) != 0L && item != null) {
            KProperty<Object> loadingProperty = BillingHistorySummaryViewModel.billingHistoryProperties[0];
            loading = (Boolean)item.loadingDelegate.getValue(loadingProperty, item);
         } else {
            loading = false;
         }

         if ((dirtyFlags & 49L) != 0L && item != null) {
            KProperty<Object> ledgerProperty = BillingHistorySummaryViewModel.billingHistoryProperties[1];
            Ledger ledger = (Ledger)item.billingHistoryDelegate.getValue(ledgerProperty, item);
         }

         // The list counts as empty only when not loading and the ledger is null or has no pending
         // and no posted entries; for example, 0 pending and 3 posted gives false.
         if ((dirtyFlags & 37L) != 0L && item != null) {
            KProperty<Object>[] properties = BillingHistorySummaryViewModel.billingHistoryProperties;
            KProperty<Object> loadingProperty = properties[0];
            if (!(Boolean)item.loadingDelegate.getValue(loadingProperty, item)) {
               KProperty<Object> ledgerProperty = properties[1];
               Ledger ledger = (Ledger)item.billingHistoryDelegate.getValue(ledgerProperty, item);
               boolean empty;
               if (ledger != null) {
                  int pendingCount = ledger.pending.size();
                  int capacity = ledger.posted.size() + pendingCount;
                  ArrayList<Activity2> entries = new ArrayList<>(capacity);
                  entries.addAll(ledger.pending);
                  entries.addAll(ledger.posted);
                  empty = entries.isEmpty();
               } else {
                  empty = true;
               }

               showEmpty = empty;
            } else {
               showEmpty = false;
            }
         } else {
            showEmpty = false;
         }

         // Mask 35 (bits 1, 2, 32) rebuilds the adapter; rows come from ledger.pending when
         // showLoading is true, otherwise from ledger.posted, and each row is wrapped with the
         // item's click listener.
         if ((dirtyFlags & 35L) != 0L && item != null) {
            KProperty<Object> ledgerProperty = BillingHistorySummaryViewModel.billingHistoryProperties[1];
            Ledger ledger = (Ledger)item.billingHistoryDelegate.getValue(ledgerProperty, item);
            if (ledger != null) {
               adapter = new ListItemState();
               ArrayList<ListItem> items = new ArrayList<>();
               adapter.items = items;
               adapter.listener = item.onBillingItemClicked;
               List<Activity2> source = item.showLoading ? ledger.pending : ledger.posted;
               items.clear();
               for (Activity2 entry : source) {
                  Object listener = adapter.listener;
                  items.add(new ListItem(entry, listener));
               }
            } else {
               // A null adapter passed to setAdapter detaches whatever adapter the list had.
               adapter = null;
            }
         } else {
            adapter = null;
         }
      } else {
         loading = false;
         showEmpty = false;
         adapter = null;
      }

      if ((dirtyFlags & 37L) != 0L) {
         SegmentedControlUtils.setVisibleIf(this.label, showEmpty);
      }

      if ((dirtyFlags & 41L) != 0L) {
         SegmentedControlUtils.setVisibleIf(this.container, loading);
      }

      if ((dirtyFlags & 35L) != 0L) {
         this.recyclerView.setAdapter(adapter);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Any bit still set means executeBindings has work left.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 32L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only slot 0, the bound item, is observed.
      if (localFieldId != 0) {
         return false;
      } else {
         BillingHistorySummaryViewModel viewModel = (BillingHistorySummaryViewModel)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
            }

            return true;
         } else if (fieldId == 6) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
            }

            return true;
         } else if (fieldId == 121) {
            // Field 121 marks bits 2 and 4, so the adapter and the empty label both refresh.
            synchronized(this) {
               this.dirtyFlags |= 6L;
            }

            return true;
         } else if (fieldId == 480) {
            // Field 480 marks bits 4 and 8, so the empty label and the loading container both
            // refresh.
            synchronized(this) {
               this.dirtyFlags |= 12L;
            }

            return true;
         } else if (fieldId == 477) {
            synchronized(this) {
               this.dirtyFlags |= 4L;
            }

            return true;
         } else {
            return false;
         }
      }
   }
}
