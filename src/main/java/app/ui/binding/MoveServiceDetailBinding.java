/*
 * Binds a start-date view model to a move-service form: an address label, service-type icons and
 * labels, a date field with a hint, a segmented control and a loading container. onFieldChange and
 * setItem OR bits into dirtyFlags and request a rebind. executeBindings takes the flags and works
 * out each value only when its mask matches. In a few cases it adds higher bits during the pass,
 * which steer later steps such as the date text and the second gas check. The segmented control is
 * two-way: executeBindings pushes usePremiseTypeIndex into it, and segmentListener writes the
 * user's choice back.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.SegmentedControlUtils;
import app.moving.StartDateViewModel;
import app.util.DateFormats;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel;

import java.time.LocalDate;

import kotlin.reflect.KProperty;

public final class MoveServiceDetailBinding extends FormFieldsBinding2 {
   public static final SparseIntArray viewIdIndexes = new SparseIntArray();
   // Writes the segment chosen by the user back into the view model.
   public final InverseBindingListener segmentListener = new InverseBindingListener() {
      @Override
      public final void onChange() {
         // Stores the selected segment index in usePremiseTypeIndex, which executeBindings reads
         // for premiseTypeIndex. Changes made here therefore round-trip through the binding.
         int selectedIndex = SegmentedControlUtils.getSelectedIndex(segmentedControl);
         StartDateViewModel viewModel = mItem;
         // With no bound item, the user's selection is not stored anywhere.
         if (viewModel != null) {
            Integer value = selectedIndex;
            viewModel.setUsePremiseTypeIndex(value);
         }
      }
   };
   /**
    * Starts with every bit set; the constructor's invalidateAll replaces this with bit 32768,
    * which is part of every mask in executeBindings.
    */
   public long dirtyFlags = -1L;
   public final TextView dateText;
   public final FrameLayout elecContainer;

   static {
      // Slots 13 to 22 are found by view id; slots 0 to 12 are the tagged views whose tags the
      // constructor clears.
      viewIdIndexes.put(2131363214, 13);
      viewIdIndexes.put(2131363238, 14);
      viewIdIndexes.put(2131363229, 15);
      viewIdIndexes.put(2131363216, 16);
      viewIdIndexes.put(2131363227, 17);
      viewIdIndexes.put(2131363219, 18);
      viewIdIndexes.put(R.id.move_start_date_info_icon, 19);
      viewIdIndexes.put(2131363221, 20);
      viewIdIndexes.put(2131362557, 21);
      viewIdIndexes.put(R.id.nickname_bottom_space, 22);
   }

   public MoveServiceDetailBinding(DataBindingComponent bindingComponent, View root) {
      // Uses 23 slots in all, matching the highest index 22 in viewIdIndexes.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, (ViewDataBinding.IncludedLayouts)null, viewIdIndexes));
   }

   private MoveServiceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass gets the input wrapper, info icon, label, segmented control and the label
      // and icon views in slots 1 to 7; the same array entries are also cast into locals here.
      super(bindingComponent, root, (DraratixButtonInputWrapper)bindings[10], (ImageView)bindings[19], (TextView)bindings[9], (DraratixSegmentedControl)bindings[8], (TextView)bindings[1], (ImageView)bindings[2], (TextView)bindings[3], (ImageView)bindings[4], (TextView)bindings[5], (ImageView)bindings[6], (TextView)bindings[7]);
      LottieAnimationView loadingAnimation = (LottieAnimationView)bindings[21];
      Space space = (Space)bindings[22];
      TextView titleText = (TextView)bindings[13];
      View divider = (View)bindings[16];
      DraratixButtonInputWrapper inputWrapper = (DraratixButtonInputWrapper)bindings[10];
      TextView infoTitle = (TextView)bindings[18];
      ImageView infoIcon = (ImageView)bindings[19];
      TextView infoText = (TextView)bindings[20];
      TextView label1 = (TextView)bindings[9];
      DraratixSegmentedControl segmentedControl = (DraratixSegmentedControl)bindings[8];
      TextView subtitleText = (TextView)bindings[17];
      TextView label2 = (TextView)bindings[1];
      Barrier barrier = (Barrier)bindings[15];
      ImageView icon2 = (ImageView)bindings[2];
      TextView label3 = (TextView)bindings[3];
      ImageView icon3 = (ImageView)bindings[4];
      TextView label4 = (TextView)bindings[5];
      ImageView icon4 = (ImageView)bindings[6];
      TextView label5 = (TextView)bindings[7];
      TextView headerText = (TextView)bindings[14];
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.dateText = (TextView)bindings[11];
      this.dateText.setTag((Object)null);
      this.elecContainer = (FrameLayout)bindings[12];
      this.elecContainer.setTag((Object)null);
      this.inputWrapper.setTag((Object)null);
      this.label1.setTag((Object)null);
      this.segmentedControl.setTag((Object)null);
      this.label2.setTag((Object)null);
      this.icon2.setTag((Object)null);
      this.label3.setTag((Object)null);
      this.icon3.setTag((Object)null);
      this.label4.setTag((Object)null);
      this.icon4.setTag((Object)null);
      this.label5.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Ignores variableId and casts, so a non-null value of another type throws
      // ClassCastException.
      this.setItem((StartDateViewModel)variable);
      return true;
   }

   @Override
   public final void setItem(StartDateViewModel item) {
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

      StartDateViewModel item = this.mItem;
      boolean showLoading;
      String addressText;
      boolean isElectric;
      boolean isGas;
      int noStartDate;
      String hintText;
      int premiseTypeIndex;
      boolean hasApiError;
      // Mask 65535 covers bits 1 through 32768, which are all the bits onFieldChange and
      // invalidateAll set; the bits above it are only added during this pass.
      if ((dirtyFlags & 65535L) != 0L) {
         // Needs bit 256 (fields 480, 482, 483, 490) or bit 1, and is true when any of the three
         // loading checks holds; it drives elecContainer visibility.
         showLoading = (dirtyFlags & 33025L) != 0L && item != null
                 && (item.isLoadingDates() || item.isUpdating() || item.isLoading());

         if ((dirtyFlags & 49153L) != 0L && item != null) {
            item.isLoading();
         }

         if ((dirtyFlags & 32801L) != 0L && item != null) {
            hasApiError = item.hasApiError();
         } else {
            hasApiError = false;
         }

         if ((dirtyFlags & 34817L) != 0L && item != null) {
            item.isLoadingDates();
         }

         if ((dirtyFlags & 33793L) != 0L && item != null) {
            item.getWorkdays();
         }

         if ((dirtyFlags & 36865L) != 0L && item != null) {
            item.getSelectedStartDate2();
         }

         if ((dirtyFlags & 32771L) != 0L && item != null) {
            addressText = MoveServiceViewModel.Companion.formatAddress(item.getActivityViewModel().mailingAddress);
         } else {
            addressText = null;
         }

         // Bits 4 and 8 (fields 210, 213, 279, 356, 483) trigger a case-insensitive search for
         // elec in accessCode; a null item or a null accessCode gives false.
         long elecFlags = dirtyFlags & 32781L;
         if (elecFlags != 0L) {
            String elecNote;
            if (item != null && (elecNote = item.getActivityViewModel().accessCode) != null) {
               isElectric = kotlin.text.StringsKt.contains(elecNote, "elec", true);
            } else {
               isElectric = false;
            }

            // Records whether the gas check still has to run after the electric one.
            if (elecFlags != 0L) {
               if (isElectric) {
                  // Bit 2097152 marks the service type as settled by the electric check; bit
                  // 1048576 sends the pass to the gas check further down.
                  dirtyFlags |= 2097152L;
               } else {
                  dirtyFlags |= 1048576L;
               }
            }
         } else {
            isElectric = false;
         }

         String gasNote;
         // Only bit 8 recomputes isGas here, so a change that marks only bit 4 leaves it false
         // until the later check.
         if ((dirtyFlags & 32777L) != 0L && item != null && (gasNote = item.getActivityViewModel().accessCode) != null) {
            isGas = kotlin.text.StringsKt.contains(gasNote, "gas", true);
         } else {
            isGas = false;
         }

         if ((dirtyFlags & 40961L) != 0L && item != null) {
            item.isUpdating();
         }

         if ((dirtyFlags & 32961L) != 0L) {
            // A null item counts the same as having no start date.
            if ((item != null ? item.getSelectedStartDate2() : null) == null) {
               noStartDate = 1;
            } else {
               noStartDate = 0;
            }

            if ((dirtyFlags & 32833L) != 0L) {
               dirtyFlags |= noStartDate != 0 ? 131072L : 65536L;
            }

            if ((dirtyFlags & 32961L) != 0L) {
               if (noStartDate != 0) {
                  dirtyFlags |= 524288L;
               } else {
                  dirtyFlags |= 262144L;
               }
            }

            // The hint is set only under bit 64 (field 758): empty_text when no date is chosen,
            // move_start_date_select once one is; the date text below uses these in the opposite
            // way.
            hintText = (dirtyFlags & 32833L) != 0L
                    ? noStartDate != 0 ? this.inputWrapper.getResources().getString(R.string.empty_text)
                    : this.inputWrapper.getResources().getString(R.string.move_start_date_select) : null;
         } else {
            hintText = null;
            noStartDate = 0;
         }

         if ((dirtyFlags & 33281L) != 0L && item != null) {
            item.getApiErrorState();
         }

         if ((dirtyFlags & 32785L) != 0L && item != null) {
            // The same property segmentListener writes to.
            premiseTypeIndex = item.getUsePremiseTypeIndex();
         } else {
            premiseTypeIndex = 0;
         }
      } else {
         addressText = null;
         hintText = null;
         showLoading = false;
         isElectric = false;
         isGas = false;
         premiseTypeIndex = 0;
         noStartDate = 0;
         hasApiError = false;
      }

      LocalDate startDate;
      String formattedDate;
      // Bit 262144 is added above only when a start date exists, so the date is formatted with the
      // US date pattern only in that case.
      if ((dirtyFlags & 262144L) != 0L && item != null && (startDate = item.getSelectedStartDate2()) != null) {
         formattedDate = startDate.format(DateFormats.INSTANCE.getUsDate());
      } else {
         formattedDate = null;
      }

      boolean serviceTypeKnown;
      // Bit 1048576 means the electric check was false; isGas is recomputed here, so
      // serviceTypeKnown is right even when only bit 4 was dirty. For example, an accessCode of
      // Gas meter gives true.
      if ((dirtyFlags & 1048576L) != 0L && item != null) {
         String note = item.getActivityViewModel().accessCode;
         if (note != null) {
            serviceTypeKnown = true;
            isGas = kotlin.text.StringsKt.contains(note, "gas", true);
         } else {
            serviceTypeKnown = true;
            isGas = false;
         }
      } else {
         serviceTypeKnown = true;
      }

      long dateFlags = dirtyFlags & 32961L;
      // With no date chosen, dateText shows move_start_date_select; with a date, it shows the
      // formatted date.
      String dateValue = dateFlags != 0L
              ? noStartDate != 0 ? this.dateText.getResources().getString(R.string.move_start_date_select) : formattedDate : null;
      long serviceTypeFlags = dirtyFlags & 32781L;
      // serviceTypeKnown ends up as isElectric or isGas; a null accessCode gives false, so icon4
      // and label5 are not marked gone.
      if (serviceTypeFlags != 0L) {
         if (!isElectric) {
            serviceTypeKnown = isGas;
         }
      } else {
         serviceTypeKnown = false;
      }

      if (dateFlags != 0L) {
         TextViewBindingAdapter.setText(this.dateText, dateValue);
      }

      if ((dirtyFlags & 33025L) != 0L) {
         SegmentedControlUtils.setVisibleIf(this.elecContainer, showLoading);
      }

      if ((dirtyFlags & 32833L) != 0L) {
         this.inputWrapper.setHint(hintText);
      }

      if ((dirtyFlags & 32801L) != 0L) {
         SegmentedControlUtils.setGoneIf(this.label1, hasApiError);
      }

      if ((dirtyFlags & 32785L) != 0L) {
         SegmentedControlUtils.setSelectedIndexIfChanged(this.segmentedControl, premiseTypeIndex);
      }

      // Only invalidateAll sets bit 32768, so the listener is attached on full rebinds and not on
      // every change.
      if ((dirtyFlags & 32768L) != 0L) {
         SegmentedControlUtils.setSelectionListener(this.segmentedControl, this.segmentListener);
      }

      if ((dirtyFlags & 32771L) != 0L) {
         // setContentDescription exists from API level 4 onward, which is why the call is guarded.
         if (getBuildSdkInt() >= 4) {
            this.label2.setContentDescription(addressText);
         }

         TextViewBindingAdapter.setText(this.label2, addressText);
      }

      if ((dirtyFlags & 32773L) != 0L) {
         // The electric flag controls icon2 and label3 and the gas flag controls icon3 and label4,
         // each pair only under its own mask.
         SegmentedControlUtils.setVisibleIf(this.icon2, isElectric);
         SegmentedControlUtils.setVisibleIf(this.label3, isElectric);
      }

      if ((dirtyFlags & 32777L) != 0L) {
         SegmentedControlUtils.setVisibleIf(this.icon3, isGas);
         SegmentedControlUtils.setVisibleIf(this.label4, isGas);
      }

      if (serviceTypeFlags != 0L) {
         SegmentedControlUtils.setGoneIf(this.icon4, serviceTypeKnown);
         SegmentedControlUtils.setGoneIf(this.label5, serviceTypeKnown);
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
         this.dirtyFlags = 32768L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only slot 0, the bound item, is observed.
      if (localFieldId != 0) {
         return false;
      } else {
         StartDateViewModel viewModel = (StartDateViewModel)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
            }

            return true;
         } else if (fieldId == 543) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
            }

            return true;
         } else if (fieldId == 213) {
            synchronized(this) {
               // Fields 210 and 213 mark bits 4, 8 and 32, so the electric, gas and error outputs
               // refresh together.
               this.dirtyFlags |= 44L;
            }

            return true;
         } else if (fieldId == 210) {
            synchronized(this) {
               this.dirtyFlags |= 44L;
            }

            return true;
         } else if (fieldId == 279) {
            synchronized(this) {
               this.dirtyFlags |= 4L;
            }

            return true;
         } else if (fieldId == 483) {
            synchronized(this) {
               // Field 483 marks bits 4, 8, 32 and 256: the service type, the error label and the
               // loading container.
               this.dirtyFlags |= 300L;
            }

            return true;
         } else if (fieldId == 356) {
            synchronized(this) {
               this.dirtyFlags |= 8L;
            }

            return true;
         } else if (fieldId == 986) {
            synchronized(this) {
               this.dirtyFlags |= 16L;
            }

            return true;
         } else if (fieldId == 1) {
            synchronized(this) {
               this.dirtyFlags |= 32L;
            }

            return true;
         } else if (fieldId == 212) {
            synchronized(this) {
               this.dirtyFlags |= 32L;
            }

            return true;
         } else if (fieldId == 758) {
            synchronized(this) {
               // Field 758 marks bits 64 and 128, so both the hint and the date text refresh;
               // field 352 marks only bit 128 and leaves the hint as it is.
               this.dirtyFlags |= 192L;
            }

            return true;
         } else if (fieldId == 352) {
            synchronized(this) {
               this.dirtyFlags |= 128L;
            }

            return true;
         } else if (fieldId == 490) {
            synchronized(this) {
               // Fields 490, 482 and 480 all mark bit 256, which refreshes only the loading
               // container.
               this.dirtyFlags |= 256L;
            }

            return true;
         } else if (fieldId == 482) {
            synchronized(this) {
               this.dirtyFlags |= 256L;
            }

            return true;
         } else if (fieldId == 480) {
            synchronized(this) {
               this.dirtyFlags |= 256L;
            }

            return true;
         } else {
            return false;
         }
      }
   }
}
