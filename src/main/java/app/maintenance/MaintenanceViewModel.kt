package app.maintenance

import android.content.res.Resources
import androidx.databinding.BaseObservable
import app.billing3.Settings2

/** The maintenance page's data-binding model (layout activity_maintenance): the contact settings and the resources for its texts. */
class MaintenanceViewModel(
    @JvmField val resources: Resources,
    @JvmField var settings: Settings2? = null,
) : BaseObservable()
