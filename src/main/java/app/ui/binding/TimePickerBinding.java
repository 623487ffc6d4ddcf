/*
 * Binds a ClickState to a three-wheel time picker (an hour wheel, a minute wheel counted in steps
 * and an AM/PM wheel) and to cancel and save buttons. Values flow both ways. executeBindings
 * pushes ranges, formatters and values from the state into the NumberPickers according to the bits
 * in dirtyFlags. The three InverseBindingListener fields, installed on the full rebind, write
 * wheel changes back into the state and raise property changes. Those changes come back through
 * onFieldChange, which ORs the dependent bits and schedules another pass, so the minute and AM/PM
 * bounds follow the chosen hour.
 */
package app.ui.binding;

import app.binding.PickerChangeListener;
import app.tordalor.ClickState;
import app.tordalor.ClickState.OptionFormatter;
import app.tordalor.ClickState.PickerFormatter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * ClickableBinding supplies stateHolder, firstClickListener and secondClickListener.
 */
public final class TimePickerBinding extends ClickableBinding {
   /**
    * Copies the hour wheel into state.hour and raises id 403. With no state attached the change is
    * dropped.
    */
   public final InverseBindingListener hourListener = new InverseBindingListener() {
      @Override
      public final void onChange() {
         int value = TimePickerBinding.this.hourPicker.getValue();
         ClickState state = TimePickerBinding.this.stateHolder;
         if (state != null) {
            state.hour = value;
            state.notifyPropertyChanged(403);
         }

      }
   };
   public final NumberPicker hourPicker;
   /**
    * The minute wheel's range is in units of minuteStep, so the number written to state.minute is
    * the wheel position, not converted here.
    */
   public final InverseBindingListener minuteListener = new InverseBindingListener() {
      @Override
      public final void onChange() {
         int value = TimePickerBinding.this.minutePicker.getValue();
         ClickState state = TimePickerBinding.this.stateHolder;
         if (state != null) {
            state.minute = value;
            state.notifyPropertyChanged(533);
         }

      }
   };
   public final NumberPicker minutePicker;
   /**
    * Wheel value 0 is AM and 1 is PM. The listener moves state.hour into that half of the day and
    * then clamps it to the allowed hours.
    */
   public final InverseBindingListener amPmListener = new InverseBindingListener() {
      @Override
      public final void onChange() {
         int value = TimePickerBinding.this.amPmPicker.getValue();
         ClickState state = TimePickerBinding.this.stateHolder;
         if (state != null) {
            boolean isAm;
            if (value == 0) {
               isAm = true;
            } else {
               isAm = false;
            }

            // Example: hour 15 switched to AM becomes 3, and hour 9 switched to PM becomes 21.
            if (isAm) {
               int hour = state.hour;
               if (hour >= 12) {
                  state.hour = hour - 12;
               }
            }

            if (!isAm) {
               int hour = state.hour;
               if (hour < 12) {
                  state.hour = hour + 12;
               }
            }

            // keep the hour within the allowed range
            int hour = state.hour;
            int minHour = state.minHour;
            if (hour < minHour) {
               state.hour = minHour;
            }

            hour = state.hour;
            // Example: with minHour 8 and maxHour 20, hour 9 switched to PM becomes 21 and is then
            // clamped to 20.
            int maxHour = state.maxHour;
            if (hour > maxHour) {
               state.hour = maxHour;
            }

            state.hour = state.hour;
            state.notifyPropertyChanged(403);
         }

      }
   };
   public final NumberPicker amPmPicker;
   public final Button cancelButton;
   public final Button saveButton;
   /**
    * Starts with every bit set, but the constructor's invalidateAll replaces it with 32768.
    */
   public long dirtyFlags = -1L;

   public TimePickerBinding(DataBindingComponent component, View root) {
      // mapBindings collects six views: the root layout, three wheels and two buttons, in that
      // index order.
      this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, null));
   }

   private TimePickerBinding(DataBindingComponent component, View root, Object[] bindings) {
      // Reserves one observable slot, which setClickState uses for the state.
      super(component, root, 1);
      ((LinearLayout) bindings[0]).setTag(null);
      this.hourPicker = (NumberPicker) bindings[1];
      this.hourPicker.setTag(null);
      this.minutePicker = (NumberPicker) bindings[2];
      this.minutePicker.setTag(null);
      this.amPmPicker = (NumberPicker) bindings[3];
      this.amPmPicker.setTag(null);
      this.cancelButton = (Button) bindings[4];
      this.cancelButton.setTag(null);
      this.saveButton = (Button) bindings[5];
      this.saveButton.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Unknown ids return false so the caller knows the variable was not taken.
      if (variableId == 560) {
         this.setSecondClickListener((View.OnClickListener) value);
      } else if (variableId == 562) {
         this.setFirstClickListener((View.OnClickListener) value);
      } else if (variableId == 997) {
         this.setClickState((ClickState) value);
      } else {
         return false;
      }
      return true;
   }

   @Override
   public final void setSecondClickListener(View.OnClickListener listener) {
      this.secondClickListener = listener;
      synchronized (this) {
         // Bit 4 only affects the save button's listener.
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(560);
      this.requestRebind();
   }

   @Override
   public final void setFirstClickListener(View.OnClickListener listener) {
      this.firstClickListener = listener;
      synchronized (this) {
         // Bit 2 only affects the cancel button's listener.
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(562);
      this.requestRebind();
   }

   @Override
   public final void setClickState(ClickState state) {
      // Moves the slot 0 listener to the new state, so onFieldChange only hears changes from it.
      this.updateRegistration(0, state);
      this.stateHolder = state;
      synchronized (this) {
         // Bit 1 is in every picker mask but in neither button mask, so a new state reapplies
         // every range, value and formatter but leaves the buttons alone.
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(997);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      View.OnClickListener firstListener = this.firstClickListener;
      View.OnClickListener secondListener = this.secondClickListener;
      ClickState state = this.stateHolder;
      // Bit 32768 is the full-rebind bit set by invalidateAll(); each mask below includes it, so a rebind
      // refreshes everything.
      boolean firstListenerChanged = (dirty & 32770L) != 0L;
      boolean secondListenerChanged = (dirty & 32772L) != 0L;
      int hourValue;
      int amPmMin;
      int hourMax;
      int hourMin;
      NumberPicker.Formatter minuteFormatter;
      PickerFormatter hourFormatter;
      int amPmMax;
      int minuteMax;
      OptionFormatter amPmFormatter;
      int minuteValue;
      int minuteMin;
      int amPmValue;
      // 65529 covers every bit except the two listener bits, so a listener-only change skips all
      // picker work.
      if ((dirty & 65529L) != 0L) {
         if ((dirty & 32801L) != 0L && state != null) {
            hourValue = state.hour;
         } else {
            hourValue = 0;
         }

         amPmMax = 1;
         // Example: minHour 13 gives amPmMin 1, so the AM position cannot be reached.
         if ((dirty & 36865L) != 0L && state != null && state.minHour >= 12) {
            amPmMin = 1;
         } else {
            amPmMin = 0;
         }

         if ((dirty & 32785L) != 0L && state != null) {
            hourMax = state.maxHour;
         } else {
            hourMax = 0;
         }

         // The wheel shows PM (position 1) for any hour from 12 up.
         if ((dirty & 49153L) != 0L && state != null && state.hour >= 12) {
            amPmValue = 1;
         } else {
            amPmValue = 0;
         }

         if ((dirty & 32777L) != 0L && state != null) {
            hourMin = state.minHour;
         } else {
            hourMin = 0;
         }

         // amPmMax stays 1 only when maxHour is at least 12. Example: minHour 6 and maxHour 11
         // give the range 0..0, so only AM is offered.
         if ((dirty & 40961L) == 0L || state == null || state.maxHour < 12) {
            amPmMax = 0;
         }

         if ((dirty & 33793L) != 0L && state != null) {
            minuteValue = state.getMinutePickerValue();
         } else {
            minuteValue = 0;
         }

         // Both branches divide by minuteStep, so it must be non-zero. Example: step 15 gives max
         // 59/15 = 3; at maxHour with maxMinute 30 it gives 2.
         if ((dirty & 33025L) != 0L && state != null) {
            if (state.hour == state.maxHour) {
               minuteMax = state.maxMinute / state.minuteStep;
            } else {
               minuteMax = 59 / state.minuteStep;
            }
         } else {
            minuteMax = 0;
         }

         // The lower minute bound applies only at minHour; every other hour starts at wheel
         // position 0.
         if ((dirty & 32897L) != 0L && state != null && state.hour == state.minHour) {
            minuteMin = state.minMinute / state.minuteStep;
         } else {
            minuteMin = 0;
         }

         if ((dirty & 33281L) != 0L && state != null) {
            minuteFormatter = state.minuteFormatter;
         } else {
            minuteFormatter = null;
         }

         if ((dirty & 34817L) != 0L && state != null) {
            amPmFormatter = state.amPmFormatter;
         } else {
            amPmFormatter = null;
         }

         if ((dirty & 32833L) != 0L && state != null) {
            hourFormatter = state.hourFormatter;
         } else {
            hourFormatter = null;
         }
      } else {
         amPmMax = 0;
         minuteValue = 0;
         amPmFormatter = null;
         minuteMin = 0;
         hourFormatter = null;
         minuteMax = 0;
         hourValue = 0;
         minuteFormatter = null;
         amPmMin = 0;
         hourMax = 0;
         amPmValue = 0;
         hourMin = 0;
      }

      // Each wheel gets its min, then its max, then its value, and the current value is clamped
      // explicitly after each bound changes.
      if ((dirty & 32777L) != 0L) {
         this.hourPicker.setMinValue(hourMin);
         if (this.hourPicker.getValue() < hourMin) {
            this.hourPicker.setValue(hourMin);
         }
      }

      if ((dirty & 32785L) != 0L) {
         this.hourPicker.setMaxValue(hourMax);
         if (this.hourPicker.getValue() > hourMax) {
            this.hourPicker.setValue(hourMax);
         }
      }

      if ((dirty & 32801L) != 0L) {
         this.hourPicker.setValue(hourValue);
         this.hourPicker.postInvalidate();
      }

      // The first child view of the wheel is hidden each time its formatter is set.
      if ((dirty & 32833L) != 0L) {
         this.hourPicker.setFormatter(hourFormatter);
         this.hourPicker.postInvalidate();
         this.hourPicker.getChildAt(0).setVisibility(View.GONE);
      }

      if ((dirty & 32768L) != 0L) {
         // setWrapSelectorWheel is only called when the value of ViewDataBinding.SDK_INT is at least 11.
         if (ViewDataBinding.SDK_INT >= 11) {
            this.hourPicker.setWrapSelectorWheel(false);
            this.minutePicker.setWrapSelectorWheel(false);
         }

         // Each inverse listener is wrapped in a PickerChangeListener and installed only on the
         // full rebind. The AM/PM wheel keeps its wrap setting untouched.
         NumberPicker picker = this.hourPicker;
         InverseBindingListener listener = this.hourListener;
         NumberPicker.OnValueChangeListener changeListener;
         if (listener == null) {
            changeListener = null;
         } else {
            changeListener = new PickerChangeListener(listener);
         }

         picker.setOnValueChangedListener(changeListener);
         picker = this.minutePicker;
         listener = this.minuteListener;
         if (listener == null) {
            changeListener = null;
         } else {
            changeListener = new PickerChangeListener(listener);
         }

         picker.setOnValueChangedListener(changeListener);
         picker = this.amPmPicker;
         listener = this.amPmListener;
         if (listener == null) {
            changeListener = null;
         } else {
            changeListener = new PickerChangeListener(listener);
         }

         picker.setOnValueChangedListener(changeListener);
      }

      if ((dirty & 32897L) != 0L) {
         this.minutePicker.setMinValue(minuteMin);
         if (this.minutePicker.getValue() < minuteMin) {
            this.minutePicker.setValue(minuteMin);
         }
      }

      if ((dirty & 33025L) != 0L) {
         this.minutePicker.setMaxValue(minuteMax);
         if (this.minutePicker.getValue() > minuteMax) {
            this.minutePicker.setValue(minuteMax);
         }
      }

      if ((dirty & 33281L) != 0L) {
         this.minutePicker.setFormatter(minuteFormatter);
         this.minutePicker.postInvalidate();
         this.minutePicker.getChildAt(0).setVisibility(View.GONE);
      }

      if ((dirty & 33793L) != 0L) {
         this.minutePicker.setValue(minuteValue);
         this.minutePicker.postInvalidate();
      }

      if ((dirty & 34817L) != 0L) {
         this.amPmPicker.setFormatter(amPmFormatter);
         this.amPmPicker.postInvalidate();
         this.amPmPicker.getChildAt(0).setVisibility(View.GONE);
      }

      if ((dirty & 36865L) != 0L) {
         this.amPmPicker.setMinValue(amPmMin);
         if (this.amPmPicker.getValue() < amPmMin) {
            this.amPmPicker.setValue(amPmMin);
         }
      }

      if ((dirty & 40961L) != 0L) {
         this.amPmPicker.setMaxValue(amPmMax);
         if (this.amPmPicker.getValue() > amPmMax) {
            this.amPmPicker.setValue(amPmMax);
         }
      }

      if ((dirty & 49153L) != 0L) {
         this.amPmPicker.setValue(amPmValue);
         this.amPmPicker.postInvalidate();
      }

      // The buttons are rebound only when their own listener bit or the full bit is set.
      if (firstListenerChanged) {
         this.cancelButton.setOnClickListener(firstListener);
      }

      if (secondListenerChanged) {
         this.saveButton.setOnClickListener(secondListener);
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
         this.dirtyFlags = 32768L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      if (localFieldId != 0) {
         return false;
      } else {
         ClickState state = (ClickState) observable;
         boolean handled;
         // Field id 0 sets bit 1 and so refreshes every picker property.
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
            }

            handled = true;
         } else if (fieldId == 403) {
            synchronized (this) {
               // Id 403, raised by the hour and AM/PM listeners, refreshes the hour bounds and
               // value, the minute bounds and value, and the AM/PM bounds and value. It does not
               // refresh the formatters.
               this.dirtyFlags |= 30136L;
            }

            handled = true;
         } else if (fieldId == 530) {
            synchronized (this) {
               this.dirtyFlags |= 8L;
            }

            handled = true;
         } else if (fieldId == 518) {
            synchronized (this) {
               this.dirtyFlags |= 16L;
            }

            handled = true;
         } else if (fieldId == 404) {
            synchronized (this) {
               this.dirtyFlags |= 64L;
            }

            handled = true;
         } else if (fieldId == 532) {
            synchronized (this) {
               this.dirtyFlags |= 128L;
            }

            handled = true;
         } else if (fieldId == 520) {
            synchronized (this) {
               this.dirtyFlags |= 256L;
            }

            handled = true;
         } else if (fieldId == 534) {
            synchronized (this) {
               this.dirtyFlags |= 512L;
            }

            handled = true;
         } else if (fieldId == 533) {
            // Id 533, raised by minuteListener, refreshes only the minute wheel's value.
            synchronized (this) {
               this.dirtyFlags |= 1024L;
            }

            handled = true;
         } else if (fieldId == 62) {
            synchronized (this) {
               this.dirtyFlags |= 2048L;
            }

            handled = true;
         } else if (fieldId == 529) {
            synchronized (this) {
               this.dirtyFlags |= 4096L;
            }

            handled = true;
         } else if (fieldId == 517) {
            synchronized (this) {
               this.dirtyFlags |= 8192L;
            }

            handled = true;
         } else if (fieldId == 61) {
            synchronized (this) {
               this.dirtyFlags |= 16384L;
            }

            handled = true;
         } else {
            // Unknown ids return false, so no rebind is requested for them.
            handled = false;
         }

         return handled;
      }
   }
}
