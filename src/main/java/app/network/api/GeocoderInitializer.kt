package app.network.api

import android.location.Geocoder
import app.service.ServiceInitializer
import com.draratix.mobile.DraratixMobileApplication

class GeocoderInitializer : ServiceInitializer {
    companion object {
        /**
         * Runs once per process, on first access to the companion.
         */
        init {
            // init the coder once when the class is loaded
            Geocoder(DraratixMobileApplication.INSTANCE)
        }
    }
}
