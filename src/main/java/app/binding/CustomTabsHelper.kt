/*
 * Finds a browser that supports Custom Tabs, binds to its service and builds the CustomTabsIntent
 * the app launches pages with. Binding uses a single connection object held in the companion. When
 * the service connects, that connection acts on whichever helper is currently stored in instance:
 * it warms the browser up, opens a session and sends the otherUrls hints. Finalizing a helper
 * unbinds and clears that shared connection.
 */
package app.binding

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import com.draratix.mobile.R
import java.lang.ref.WeakReference

class CustomTabsHelper(context: Context) {
    /**
     * The context is held weakly so that the helper does not keep it alive. During init it is
     * still referenced by the constructor parameter, so the get()!! calls there find it.
     */
    private val contextRef: WeakReference<Context> = WeakReference<Context>(context)
    private var serviceBinder: CustomTabsClient? = null

    private var session: CustomTabsSession? = null
    val customTabsIntent: CustomTabsIntent

    /**
     * Fill this before the service connects to get the URLs hinted. The first URL is the main hint
     * and the rest are extras.
     */
    val otherUrls = ArrayList<Uri>()

    fun mayLaunchOtherUrls() {
        val session = session
        // Does nothing without a session or with an empty list.
        if (session == null || otherUrls.size <= 0) return

        val urls: MutableList<Bundle?> = ArrayList()
        // Starts at 1 because index 0 is passed separately. With three URLs, index 0 becomes the
        // main hint and indices 1 and 2 become one bundle each.
        for (i in 1 until otherUrls.size) {
            val bundle = Bundle()
            bundle.putParcelable("android.support.customtabs.otherurls.URL", otherUrls[i])
            urls.add(bundle)
        }
        if (session != null) {
            val url = otherUrls[0]
            val extras = Bundle()
            try {
                // A RemoteException only loses the prefetch hint, so it is ignored.
                session.mayLaunchUrl(url, extras, urls)
            } catch (ignored: RemoteException) {
                // Ignore.
            }
        }
    }

    protected fun finalize() {
        if (serviceConnection != null) {
            val context = contextRef.get()
            // The connection lives in the companion, so clearing it affects every helper.
            // Constructors run after this skip binding at the check below.
            context?.unbindService(serviceConnection!!)
        }
        serviceConnection = null
    }

    companion object {
        private var serviceConnection: CustomTabsServiceConnection? =
            object : CustomTabsServiceConnection() {
                override fun onCustomTabsServiceConnected(
                    name: ComponentName,
                    client: CustomTabsClient
                ) {
                    // Only the helper held in instance receives the client and session. Other
                    // helpers keep a null session.
                    instance?.let {
                        it.serviceBinder = client
                        client.warmup(0)
                        it.session = client.newSession(null)
                        it.mayLaunchOtherUrls()
                    }
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    instance?.let {
                        it.serviceBinder = null
                    }
                }
            }

        /**
         * Assigned from outside this class. The connection callbacks do nothing while it is null.
         */
        var instance: CustomTabsHelper? = null
    }

    init {
        val packageManager = context.packageManager
        val activityIntent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null))
        val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService")
        var packageName: String? = null
        // A Resolve Info corresponds to Activity.
        var info = ArrayList<ResolveInfo?>()

        // Keeps only the browsers that handle http views and also answer the Custom Tabs service
        // action. The same serviceIntent is re-targeted at each browser's package in turn.
        for (resolveInfo in packageManager.queryIntentActivities(activityIntent, 0)) {
            serviceIntent.setPackage(resolveInfo.activityInfo.packageName)
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                info.add(resolveInfo)
            }
        }

        // The first qualifying browser is chosen.
        if (info.size != 0) {
            val resolveInfo = info[0]
            packageName = resolveInfo!!.activityInfo.packageName
        }

        if (packageName != null) {
            // Bind custom tabs service
            if (serviceConnection != null) {
                CustomTabsClient.bindCustomTabsService(context, packageName, serviceConnection!!)
            }
        }

        // This reads the session field as it is when the constructor runs. A session opened later
        // by the connection callback is not added to customTabsIntent.
        val session = this.session
        // OR-ing with 0xFF000000 forces full alpha on the toolbar and navigation bar colours, so
        // 0x80FF0000 becomes 0xFFFF0000.
        val builder: CustomTabsIntent.Builder = CustomTabsIntent.Builder(session)
            .setShowTitle(true) 
            .enableUrlBarHiding()
            .setToolbarColor ( contextRef.get()!!.resources.getColor(R.color.availability_status_unavailable_text) or 0xFF000000.toInt())
            .setSecondaryToolbarColor(contextRef.get()!!.resources.getColor(R.color.availability_status_unavailable_text))
            .setNavigationBarColor ( contextRef.get()!!.resources.getColor(R.color.availability_status_unavailable_text) or 0xFF000000.toInt())
            .setNavigationBarDividerColor(contextRef.get()!!.resources.getColor(R.color.availability_status_unavailable_text))
            .setShareState(CustomTabsIntent.SHARE_STATE_OFF)

        customTabsIntent = builder.build()
    }
}
