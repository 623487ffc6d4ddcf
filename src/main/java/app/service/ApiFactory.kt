package app.service

import com.draratix.mobile.DraratixMobileApplication

/** The callback-era APIs as older screens fetch them. */
object ApiFactory {
    @JvmStatic fun reportApi(): ReportApi = DraratixMobileApplication.serviceFactory.reportApi.value
}
