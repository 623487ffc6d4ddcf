package app.service

import com.draratix.mobile.DraratixMobileApplication

/** The report API of the signed-in screens. */
object ReportApiFactory {
    @JvmStatic fun create(): ReportApi = DraratixMobileApplication.serviceFactory.reportApi.value
}
