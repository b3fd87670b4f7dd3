/*
 * Opens a URL in a custom tab once the browser's custom tabs service connects. The connected
 * client is stored in the shared Ref so the code holding that Ref can reach it. The browser is
 * then warmed up, and a VIEW intent carrying session, instant-apps, share-state and header extras
 * is started for url from context. Disconnection only logs.
 */
package app.util2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import com.pelnelio.scm.application.GlobalAccess
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref

class CustomTabsConnection : CustomTabsServiceConnection {

    private val client: Ref.ObjectRef<CustomTabsClient>
    private val headers: Map<String, String>
    private val context: Context
    private val url: String

    constructor(
        client: Ref.ObjectRef<CustomTabsClient>,
        headers: Map<String, String>,
        context: Context,
        url: String
    ) : super() {
        this.client = client
        this.headers = headers
        this.context = context
        this.url = url
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
        Log.d("Service", "Disconnected")
    }

    override fun onCustomTabsServiceConnected(
        componentName: ComponentName,
        customTabsClient: CustomTabsClient
    ) {
        val intent = Intent("android.intent.action.VIEW")
        // Throws NullPointerException if GlobalAccess.instance has not been set, before the client
        // is stored.
        GlobalAccess.instance!!
        client.element = customTabsClient
        try {
            // A RemoteException from warmup is ignored, so the tab still opens.
            customTabsClient.warmup(0L)
        } catch (e: RemoteException) {
        }

        // The intent was just created without extras, so this branch always runs and puts a null
        // binder under the session key.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val bundle = Bundle()
            BundleCompat.putBinder(
                bundle,
                "android.support.customtabs.extra.SESSION",
                null
            )
            intent.putExtras(bundle)
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        intent.putExtras(Bundle()) // the default colour scheme sets no colours, so its bundle is empty
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        val customTabsIntent = intent
        val bundle = Bundle()
        // Each header becomes a string entry in one bundle, which is attached under
        // com.android.browser.headers.
        headers.forEach {
            bundle.putString(it.key, it.value)
        }
        customTabsIntent.putExtra("com.android.browser.headers", bundle)
        customTabsIntent.data = Uri.parse(url)
        ContextCompat.startActivity(context, customTabsIntent, null)
    }
}
