/*
 * Maps a home profile response into a HomeProfile, turning the heat and dwelling strings into enum
 * values, and posts it with any error to the refresh callback on the main thread.
 * BillRepository.loadHomeProfile is the caller that enqueues it.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.bill.report.RefreshCallback
import app.billing3.HomeProfile
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.HomeProfileEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

internal class HomeProfileCallback(
    private val callback: RefreshCallback?
) : Function2<DraratixResponse<HomeProfileEntity>?, ServiceError?, Unit> {

    override fun invoke(response: DraratixResponse<HomeProfileEntity>?, error: ServiceError?) {
        val dto = response?.data

        // Map the raw profile entity to the HomeProfile model.
        val homeProfile = dto?.let { d ->
            HomeProfile().apply {
                numberOfChildren = d.numberOfChildren
                numberOfAdults = d.numberOfAdults
                squareFeet = d.squareFeet
                // Uppercasing makes the match case-insensitive, so "gas" and "Gas" both give Gas.
                heatType = when (d.heatType?.uppercase()) {
                    "GAS" -> HomeProfile.StatusType.Gas
                    "NONE" -> HomeProfile.StatusType.None
                    "OTHER" -> HomeProfile.StatusType.Other
                    else -> HomeProfile.StatusType.Electricity // anything else, including null
                }
                // Matching here is case-insensitive too: "multi_family" gives MultiFamily, and an
                // unknown value falls back to SingleFamily.
                dwellingType = when (d.dwellingType?.uppercase()) {
                    "MULTI_FAMILY" -> HomeProfile.HousingType.MultiFamily
                    "NON_RESIDENTIAL" -> HomeProfile.HousingType.NonResidential
                    else -> HomeProfile.HousingType.SingleFamily // anything else, including null
                }
            }
        }
        // The callback may be null and is passed to CallbackDispatch unchanged.
        Handler(Looper.getMainLooper())
            .post(CallbackDispatch(callback, ApiResponse(homeProfile, error)))
    }
}
