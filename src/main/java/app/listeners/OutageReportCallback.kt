/*
 * Function object that asks the wrapped fragment to report an outage when invoked.
 */
package app.listeners

class OutageReportCallback(val fragment: BaseOutageFragment<BaseViewModel>) : () -> Unit {
    override fun invoke() {
            fragment.reportOutage()
    }
}
