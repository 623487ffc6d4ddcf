/*
 * Fills an override form from an OverrideViewModel: row visibility, the active and scheduled
 * override texts, a device-id string, and either a date or a fixed label. Changes arrive as bits
 * in mDirtyFlags, set for the whole model by setViewModel and per field by onFieldChange.
 * executeBindings takes and clears those bits under the instance lock, derives only the values
 * whose mask matches, and writes only the matching views. invalidateAll sets 0x8000, which every
 * mask includes, so it refreshes every view, while each low bit selects a smaller group.
 */
package app.ui.binding;

import com.draratix.mobile.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;

import java.util.Calendar;

import app.binding.DateFormatType;
import app.binding.SegmentedControlUtils;
import app.billing3.DateRange;
import app.galberel.OverrideViewModel;
import com.draratix.mobile.R;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class FormContentBinding extends ButtonInputBinding3 {
  /**
   * Maps the R.id.ekgButton view to slot 13 of the mapBindings array, and the private constructor
   * casts that slot to the Button its base class takes.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ekgButton, 13);
  }

  // Pending rebind bits; 0x8000 requests a full rebind.
  public long mDirtyFlags = -1L;

  public final LinearLayout rowContainer;

  public final TextView amountView;

  public final FrameLayout actionContainer;

  public final FrameLayout footerContainer;

  public final TextView nameView;

  public final TextView dateView;

  public final ConstraintLayout optionsPanel;

  public final TextView title;

  public final TextView subtitle;

  public FormContentBinding(DataBindingComponent component, View root) {
    // mapBindings fills a 14-slot array, indices 0 to 13, from the tagged views and sViewsWithIds.
    this(component, root, ViewDataBinding.mapBindings(component, root, 14, null, sViewsWithIds));
  }

  private FormContentBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, (Button) bindings[13], (DraratixButtonInputWrapper) bindings[2],
        (TextView) bindings[7], (TextView) bindings[6]);
    // Each bound view's tag is cleared once it has been read from the array; setRootTag then ties
    // the root to this binding, and invalidateAll schedules the first full pass.
    inputWrapper.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    rowContainer = (LinearLayout) bindings[1];
    rowContainer.setTag(null);
    amountView = (TextView) bindings[10];
    amountView.setTag(null);
    actionContainer = (FrameLayout) bindings[11];
    actionContainer.setTag(null);
    footerContainer = (FrameLayout) bindings[12];
    footerContainer.setTag(null);
    nameView = (TextView) bindings[3];
    nameView.setTag(null);
    dateView = (TextView) bindings[4];
    dateView.setTag(null);
    optionsPanel = (ConstraintLayout) bindings[5];
    optionsPanel.setTag(null);
    title = (TextView) bindings[8];
    title.setTag(null);
    subtitle = (TextView) bindings[9];
    subtitle.setTag(null);
    subtitleView.setTag(null);
    titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    setViewModel((OverrideViewModel) variable);
    return true;
  }

  @Override
  public final void setViewModel(OverrideViewModel viewModel) {
    // updateRegistration moves listener slot 0 to the new model, so its property changes reach
    // onFieldChange with localFieldId 0; bit 0x1, present in every mask of executeBindings, makes
    // the next pass recompute everything from the new model.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(997);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and zeroed inside the lock, so a change that arrives during the pass
      // sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    OverrideViewModel viewModel = this.mViewModel;
    boolean noCalendar = false;
    String subtitleText;
    String errorText;
    boolean rowVisible;
    boolean actionVisible;
    boolean activeOverrideVisible;
    boolean footerVisible;
    String activeOverrideText;
    String scheduledOverrideText;
    boolean scheduledOverrideVisible;
    boolean fieldEnabled;

    // With no bits set, every derived value falls back to null or false, and noCalendar keeps its
    // initial false.
    if ((dirtyFlags & 0xffffL) != 0L) {
      if ((dirtyFlags & 0x8041L) != 0L) {
        String deviceId;
        if (viewModel != null) {
          deviceId = viewModel.deviceId;
        } else {
          deviceId = null;
        }
        // The subtitle and titleView texts both use the same format string with the model's
        // deviceId as the argument; a null model passes null.
        subtitleText = subtitle.getResources().getString(R.string.slk_Merlin_Partial_UCaseS, deviceId);
        errorText = titleView.getResources().getString(R.string.slk_Merlin_Partial_UCaseS, deviceId);
      } else {
        errorText = null;
        subtitleText = null;
      }
      // The row shows only for a model that is neither loading nor failed; the footer below shows
      // for a failed load that has finished, and the action container shows while loading.
      rowVisible = (dirtyFlags & 0x8003L) != 0L && viewModel != null && !viewModel.loadFailed && !viewModel.loading;
      actionVisible = (dirtyFlags & 0x8401L) != 0L && viewModel != null ? viewModel.loading : false;
      scheduledOverrideVisible = (dirtyFlags & 0x8021L) != 0L && viewModel != null && viewModel.scheduledOverride != null;
      activeOverrideVisible = (dirtyFlags & 0x8101L) != 0L && viewModel != null && viewModel.activeOverride != null;
      footerVisible = (dirtyFlags & 0x8801L) != 0L && viewModel != null && viewModel.loadFailed && !viewModel.loading;
      // Bits 0x8 and 0x10, together with 0x1 or the full bit, decide the name text. Example: a
      // model with a calendar and bit 0x8 set gives calendarNull false, so the local marker
      // 0x10000 is added and the date string is built below.
      long calendarFlags = dirtyFlags & 0x8019L;
      boolean calendarNull;
      if (calendarFlags != 0L) {
        calendarNull = (viewModel != null ? viewModel.calendar : null) == null;
        // Marks which branch of the name text is evaluated below.
        if (calendarFlags != 0L) {
          if (calendarNull) {
            // The 0x10000 and 0x20000 markers exist only in the local copy and are never stored
            // back into mDirtyFlags.
            dirtyFlags |= 0x20000L;
          } else {
            dirtyFlags |= 0x10000L;
          }
        }
      } else {
        calendarNull = false;
      }
      boolean scheduledOverrideNull = false;
      // A null model also counts as having no scheduled override, so with a null model the input
      // wrapper ends up enabled.
      if ((dirtyFlags & 0x8005L) != 0L && (viewModel != null ? viewModel.scheduledOverride : null) == null) {
        scheduledOverrideNull = true;
      }
      if ((dirtyFlags & 0x8201L) != 0L) {
        String activeOverrideStart;
        if (viewModel != null) {
          DateRange activeOverride = viewModel.activeOverride;
          // No active override gives an empty start and a null model gives null; either value is
          // passed as the argument of the override-until format string.
          activeOverrideStart = activeOverride == null ? "" : DateFormatType.OPCO_MONTH_DAY_YEAR_SLASH.format(activeOverride.start);
        } else {
          activeOverrideStart = null;
        }
        activeOverrideText = amountView.getResources().getString(R.string.slk_Merlin_DeviceEvent_HVACActiveOverrideUntil_Active, activeOverrideStart);
      } else {
        activeOverrideText = null;
      }
      if ((dirtyFlags & 0x8081L) != 0L) {
        String scheduledOverrideStart;
        if (viewModel != null) {
          DateRange scheduledOverride = viewModel.scheduledOverride;
          scheduledOverrideStart = scheduledOverride == null ? "" : DateFormatType.OPCO_MONTH_DAY_YEAR_SLASH.format(scheduledOverride.start);
        } else {
          scheduledOverrideStart = null;
        }
        // The scheduled override uses the same resource string as the active one but is written to
        // the base class's subtitleView.
        scheduledOverrideText = subtitleView.getResources().getString(R.string.slk_Merlin_DeviceEvent_HVACActiveOverrideUntil_Active, scheduledOverrideStart);
      } else {
        scheduledOverrideText = null;
      }
      fieldEnabled = scheduledOverrideNull;
      noCalendar = calendarNull;
    } else {
      activeOverrideText = null;
      scheduledOverrideText = null;
      errorText = null;
      subtitleText = null;
      rowVisible = false;
      fieldEnabled = false;
      actionVisible = false;
      activeOverrideVisible = false;
      footerVisible = false;
      scheduledOverrideVisible = false;
    }
    String calendarDate;
    // The date is formatted only when the 0x10000 marker was set, which happens only when the
    // calendar is non-null.
    if ((dirtyFlags & 0x10000L) != 0L && viewModel != null) {
      Calendar calendar = viewModel.calendar;
      if (calendar == null) {
        calendarDate = "";
      } else {
        calendarDate = DateFormatType.OPCO_MONTH_DAY_YEAR_SLASH.format(calendar.getTime());
      }
    } else {
      calendarDate = null;
    }
    long nameFlags = dirtyFlags & 0x8019L;
    // Without a calendar the name view shows the fixed override label; otherwise it shows the
    // formatted calendar date.
    String nameText = nameFlags != 0L
        ? noCalendar ? nameView.getResources().getString(R.string.slk_Merlin_DeviceEvent_HVAC_GetOverride_Label) : calendarDate
        : null;

    if ((dirtyFlags & 0x8005L) != 0L) {
      // The wrapper is made clickable and enabled together, and only while no scheduled override
      // exists.
      this.inputWrapper.setClickable(fieldEnabled);
      this.inputWrapper.setEnabled(fieldEnabled);
    }
    if ((dirtyFlags & 0x8003L) != 0L) {
      SegmentedControlUtils.setVisibleIf(this.rowContainer, rowVisible);
    }
    if ((dirtyFlags & 0x8101L) != 0L) {
      // The amount view and both title texts share one visibility, on only while an active
      // override exists.
      SegmentedControlUtils.setVisibleIf(this.amountView, activeOverrideVisible);
      SegmentedControlUtils.setVisibleIf(this.title, activeOverrideVisible);
      SegmentedControlUtils.setVisibleIf(this.subtitle, activeOverrideVisible);
    }
    if ((dirtyFlags & 0x8201L) != 0L) {
      TextViewBindingAdapter.setText(this.amountView, activeOverrideText);
    }
    if ((dirtyFlags & 0x8401L) != 0L) {
      SegmentedControlUtils.setVisibleIf(this.actionContainer, actionVisible);
    }
    if ((dirtyFlags & 0x8801L) != 0L) {
      SegmentedControlUtils.setVisibleIf(this.footerContainer, footerVisible);
    }
    if (nameFlags != 0L) {
      TextViewBindingAdapter.setText(this.nameView, nameText);
    }
    if ((dirtyFlags & 0x8021L) != 0L) {
      // dateView and optionsPanel follow the scheduled override in the same way.
      SegmentedControlUtils.setVisibleIf(this.dateView, scheduledOverrideVisible);
      SegmentedControlUtils.setVisibleIf(this.optionsPanel, scheduledOverrideVisible);
    }
    if ((dirtyFlags & 0x8041L) != 0L) {
      TextViewBindingAdapter.setText(this.subtitle, subtitleText);
      TextViewBindingAdapter.setText(this.titleView, errorText);
    }
    if ((dirtyFlags & 0x8081L) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleView, scheduledOverrideText);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing drops any pending partial bits, since 0x8000 already covers
        // them.
        mDirtyFlags = 0x8000L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the view model registered in setViewModel, is observed.
    if (localFieldId != 0) {
      return false;
    }
    OverrideViewModel viewModel = (OverrideViewModel) object;
    // Each known field id adds the bits of the views it feeds. Example: id 306 adds 0xc02, that is
    // 0x2, 0x400 and 0x800, so the next pass refreshes the row, action container and footer
    // visibility; id 480 also adds 0x40, which refreshes the two device-id texts.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
    } else if (fieldId == 306) {
      synchronized(this) {
        mDirtyFlags |= 0xc02L;
      }
    } else if (fieldId == 480) {
      synchronized(this) {
        mDirtyFlags |= 0xc42L;
      }
    } else if (fieldId == 801) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
    } else if (fieldId == 715) {
      synchronized(this) {
        mDirtyFlags |= 0xa4L;
      }
    } else if (fieldId == 742) {
      synchronized(this) {
        mDirtyFlags |= 0x18L;
      }
    } else if (fieldId == 238) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
    } else if (fieldId == 874) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
    } else if (fieldId == 767) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
    } else if (fieldId == 716) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
    } else if (fieldId == 775) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
    } else if (fieldId == 37) {
      synchronized(this) {
        mDirtyFlags |= 0x300L;
      }
    } else if (fieldId == 38) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
    } else if (fieldId == 843) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
    } else if (fieldId == 822) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
    } else {
      // An unrecognised field id is reported as unhandled, so no rebind is requested.
      return false;
    }
    return true;
  }
}
