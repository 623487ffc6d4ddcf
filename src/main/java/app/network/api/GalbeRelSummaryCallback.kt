/*
 * Builds a BillHistory from a summary entity and posts it, with any error, to the consumer on the
 * main thread. A first pass makes one group per device. A second pass gives each group detail rows
 * for the programs that its device lists. A null response or null data leaves the summary null.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.service.AnyCallback as RefreshCallback
import app.billing3.BillHistory
import app.service.CallbackDispatch
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.GalbeRelSummaryEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse

class GalbeRelSummaryCallback(private val callback: RefreshCallback?) : Function2<DraratixResponse<*>?, ServiceError?, Unit> {
    override fun invoke(response: DraratixResponse<*>?, error: ServiceError?) {
        // The nullable cast turns a null response or missing data into a null result, which skips
        // the build.
        val result = response?.data as GalbeRelSummaryEntity?
        var summary: BillHistory? = null
        if (result != null) {
            summary = BillHistory()
            val deviceEntities = result.devices
            val items = ArrayList<BillHistory.Group2>()
            deviceEntities.forEach {
                items.add(BillHistory.Group2().apply {
                    // Title and deviceId both take the device id, and the second pass finds each
                    // group by this title.
                    title = it.deviceId
                    deviceId = it.deviceId
                    type = it.name
                    tags = it.programArray
                    status = it.type
                })
            }
            summary.items = items
            // Attach the matching programs to each device's group
            deviceEntities.forEach { device ->
                val children = ArrayList<BillHistory.Detail>()
                device.programArray.forEach { progId ->
                    val program = result.programs.firstOrNull { it.name == progId }
                    if (program != null) {
                        children.add(BillHistory.Detail().apply {
                            name = program.displayName
                            code = program.status
                            date = program.startDate
                        })
                    }
                }
                (summary.items as ArrayList<BillHistory.Group2>?)?.firstOrNull { it.title == device.deviceId }?.children = children
            }
        }
        Handler(Looper.getMainLooper()).post(CallbackDispatch(callback, ApiResponse(summary, error)))
    }
}
