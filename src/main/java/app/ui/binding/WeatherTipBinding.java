/*
 * Binds a WeatherTip to a tip card. It sets the visibility of two layouts, two images, the title,
 * link and greeting texts, accessibility settings and a click handler on the link. setVariable and
 * the tip's property callbacks set bits in dirtyFlags and request a rebind; executeBindings takes
 * and clears them and updates only the views whose masks match. None of the bound values read the
 * tip's properties. Texts and descriptions are constants when a tip is set and null when not,
 * layouts are made visible and images reset to resource 0 whenever their bits are set, and the
 * greeting comes from the current hour.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draratix.mobile.R;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import actions.ActionHandler;
import dates.DateUtil;
import tips.TipTarget;
import weather.WeatherTip;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class WeatherTipBinding extends FrameImageBinding {
    public WeatherTipClickListener clickListener;
    /**
     * Bit 0x1 means the tip was replaced, 0x2 to 0x400 mean single properties changed, and 0x1000
     * means a full rebind. The constructor's invalidateAll() replaces the all-ones start value
     * with 0x1000.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final LinearLayout infoLayout;
    public final ImageView imageView;

    public WeatherTipBinding(DataBindingComponent bindingComponent, View view) {
        // Maps eight views with no includes. Indices 0 and 4 to 7 go to the base class, and
        // indices 1 to 3 are stored here.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null));
    }

    private WeatherTipBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[7],
                (FrameLayout) bindings[0], (ImageView) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.infoLayout = (LinearLayout) bindings[2];
        this.infoLayout.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.linkView.setTag(null);
        this.greetingView.setTag(null);
        this.container.setTag(null);
        this.iconView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // The id is not checked: any value is cast to WeatherTip and registered as observable slot
        // 0.
        WeatherTip model = (WeatherTip) value;
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(997);
        this.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WeatherTip model = (WeatherTip) this.model;
        String iconDescription = null;
        int greeting;
        WeatherTipClickListener clickListener;
        int importance;
        String linkText;
        String titleDescription;
        String titleText;
        // 0x1000 is the full-rebind bit set by invalidateAll(), and bit 0x1 means the whole model changed;
        // each mask below pairs those two with one property bit.
        if ((0x1FFFL & dirtyFlags) != 0L) {
            titleDescription = (dirtyFlags & 0x1201L) != 0L && model != null ? "" : null;
            // Importance is 4 with a tip and 0 without, and it is applied only under mask 0x1005.
            if ((dirtyFlags & 0x1005L) != 0L && model != null) {
                importance = 4;
            } else {
                importance = 0;
            }
            if ((dirtyFlags & 0x1021L) != 0L && model != null) {
                linkText = "";
            } else {
                linkText = null;
            }
            if ((dirtyFlags & 0x1001L) != 0L && model != null) {
                // The listener object is created once and reused; each bind only replaces its
                // model.
                clickListener = this.clickListener;
                if (clickListener == null) {
                    clickListener = new WeatherTipClickListener();
                    this.clickListener = clickListener;
                }
                clickListener.model = model;
            } else {
                clickListener = null;
            }
            titleText = (dirtyFlags & 0x1101L) != 0L && model != null ? "" : null;
            if ((dirtyFlags & 0x1081L) != 0L && model != null) {
                iconDescription = "";
            }
            if ((dirtyFlags & 0x1401L) != 0L && model != null) {
                SimpleDateFormat dateFormat = DateUtil.DATE_FORMAT;
                // Hours 4 to 11 give morning, 12 to 15 afternoon, and 16 to 23 or 0 to 3 evening;
                // for example, 15 gives afternoon and 2 gives evening. The hour is read only when
                // this mask is hit, so the greeting does not change by itself as time passes.
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                // Greeting text depends on the time of day
                greeting = hour >= 4 && hour < 12 ? R.string.greeting_good_morning
                        : hour >= 12 && hour < 16 ? R.string.greeting_good_afternoon : R.string.greeting_good_evening;
            } else {
                greeting = 0;
            }
        } else {
            titleText = null;
            titleDescription = null;
            clickListener = null;
            linkText = null;
            iconDescription = null;
            greeting = 0;
            importance = 0;
        }

        if ((dirtyFlags & 0x1003L) != 0L) {
            // Mask 0x1003 adds property bit 0x2. The layout is made visible whether or not a tip
            // is set.
            this.rootLayout.setVisibility(View.VISIBLE);
        }

        // The accessibility call is guarded by the platform level held in ViewDataBinding.SDK_INT.
        if ((dirtyFlags & 0x1005L) != 0L && ViewDataBinding.SDK_INT >= 16) {
            this.infoLayout.setImportantForAccessibility(importance);
        }

        if ((dirtyFlags & 0x1009L) != 0L) {
            this.infoLayout.setVisibility(View.VISIBLE);
        }

        if ((dirtyFlags & 0x1011L) != 0L) {
            // Resets the image under mask 0x1011, which property bit 0x10, also set by field 171,
            // triggers.
            this.imageView.setImageResource(0);
        }

        if ((dirtyFlags & 0x1101L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }

        if ((dirtyFlags & 0x1201L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.titleView.setContentDescription(titleDescription);
        }

        if ((dirtyFlags & 0x1001L) != 0L) {
            // With no tip the listener is null, which removes click handling from the link.
            this.linkView.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0x1021L) != 0L) {
            TextViewBindingAdapter.setText(this.linkView, linkText);
        }

        if ((dirtyFlags & 0x1401L) != 0L) {
            // Resource id 0 is never a valid string, so a missing greeting is bound as null text
            // instead.
            if (greeting != 0) {
                this.greetingView.setText(greeting);
            } else {
                TextViewBindingAdapter.setText(this.greetingView, null);
            }
        }

        if ((dirtyFlags & 0x1041L) != 0L) {
            this.iconView.setImageResource(0);
        }

        if ((dirtyFlags & 0x1081L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.iconView.setContentDescription(iconDescription);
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
            // Every mask in executeBindings includes 0x1000, so this refreshes all views.
            this.dirtyFlags = 4096L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        WeatherTip model = (WeatherTip) observable;
        // Field id 0 marks the whole tip as changed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else if (fieldId == 151) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        } else if (fieldId == 1011) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
        } else if (fieldId == 1014) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
        } else if (fieldId == 171) {
            synchronized (this) {
                // Field 171 sets the seven bits from 0x10 to 0x400 at once. Both images, the link
                // and title texts, the title and icon descriptions and the greeting are then
                // refreshed together.
                this.dirtyFlags |= 0x7F0L;
            }
        } else if (fieldId == 1013) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        } else if (fieldId == 1012) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        } else if (fieldId == 1010) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
        } else if (fieldId == 1007) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
        } else if (fieldId == 934) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
        } else if (fieldId == 935) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
        } else {
            // Any other id returns false and schedules nothing.
            if (fieldId != 365) {
                return changed;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
        }

        return true;
    }

    public static final class WeatherTipClickListener implements View.OnClickListener {
        public WeatherTip model;

        @Override
        public final void onClick(View view) {
            // Sends the same weather tip action to ActionHandler on every click; neither the view
            // nor the stored model is read.
            ActionHandler.handle(TipTarget.INSTANCE, TipTarget.Tip.weather_tip);
        }
    }
}
