package app.util2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import com.pelnelio.scm.application.GlobalAccess

/**
 * Opens url in a Custom Tab once the service connects, sending headers as extra request headers.
 */
class CustomTabsConnection : p.d_2 {

    private val client: dt.u_2<p.b_2>
    private val headers: Map<String, String>
    private val context: Context
    private val url: String

    constructor(
        client: dt.u_2<p.b_2>,
        headers: Map<String, String>,
        context: Context,
        url: String
    ){
        this.client = client
        this.headers = headers
        this.context = context
        this.url = url
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
        Log.d("Service", "Disconnected")
    }

    override fun a(
        componentName: ComponentName,
        customTabsClient: p.b_2
    ) {
        val intent = Intent("android.intent.action.VIEW")
        GlobalAccess.instance!!
        // Keeps the connected client in the shared holder so other code can reach it.
        client.q = customTabsClient
        try {
            customTabsClient.a.m1()
        } catch (e: RemoteException) {
        }

        // Puts a session key with a null value in the extras; a fresh intent never has the key, so
        // this always runs.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val bundle = Bundle()
            r0.h_2.b(
                bundle,
                "android.support.customtabs.extra.SESSION",
                null
            )
            intent.putExtras(bundle)
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        intent.putExtras(p.a_2(null).a())
        // Share state 0 is put in the extras.
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        val customTabsIntent = p.c_2(intent)
        val bundle = Bundle()
        // Each header becomes a string entry under the browser headers extra; an empty map sends
        // an empty bundle.
        headers.forEach {
            bundle.putString(it.key, it.value)
        }
        customTabsIntent.a.putExtra("com.android.browser.headers", bundle)
        customTabsIntent.a.data = Uri.parse(url)
        s0.b_2.a_2.b(context, customTabsIntent.a, null)
    }
}
