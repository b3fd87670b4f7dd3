/*
 * Receives Firebase Cloud Messaging callbacks and turns each incoming message into a system
 * notification. onMessageReceived takes the text from the data payload's "message" key, or from
 * the notification body when the data map is empty, and passes it with the data map to
 * showNotification. showNotification maps the "module" value to a screen key and stores the pushed
 * user id in shared preferences. It then picks the target activity from the login state and posts
 * a high-importance notification whose tap opens that activity with the key attached.
 */
package com.pelnelio.scm.module.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import app.events.CreateEventTask
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.karumi.dexter.R
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivity
import com.pelnelio.scm.module.dashboard.view.DashboardActivity
import com.pelnelio.scm.module.login.view.LoginActivity
import java.security.SecureRandom

class FCMNotificationIntentService : FirebaseMessagingService() {
    private val tag: String = "MyFirebaseMsgService"
    /**
     * The new registration token is only logged here; nothing in this service stores it or sends
     * it on.
     */
    override fun onNewToken(token: String) {
        GlobalAccess.instance!!.printLog(tag, "TOKEN =$token")
    }
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        GlobalAccess.instance!!.printLog(tag, "From: ${remoteMessage.from}")
        GlobalAccess.instance!!.printLog(tag,
            "sendTime: ${remoteMessage.sentTime}")
        val notificationId: String? = remoteMessage.messageId
        GlobalAccess.instance!!.printLog(tag,
            "messageid: $notificationId")


        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {

            Log.d(tag, "Message data payload: ${remoteMessage.data.getOrDefault("message", null)}")
            // The data payload wins over the notification block. When both are present, only the
            // data map's "message" is shown, and a missing key gives null, which leaves the
            // notification without body text.
            val msg=remoteMessage.data.getOrDefault("message", null)
            showNotification(msg, remoteMessage.data)
        } else if (remoteMessage.notification != null) {
            // Reached only when the data map is empty, so in showNotification the module and
            // userID lookups both return null.
            GlobalAccess.instance!!.printLog(tag, "Message Notification Body: ${remoteMessage.notification?.body}")
            val message=remoteMessage.notification?.body
            showNotification(message, remoteMessage.data)
        }
    }

    private fun showNotification(
        message: String?,
        map: MutableMap<String, String>
    ) {

        val module=map["module"]
        // A missing userID becomes "", so neither the preference nor the event parameters ever
        // receive null.
        var userid=map["userID"]
        if(userid==null){
            userid=""
        }
        var utilityAccountNo=map["utilityAccountNumber"]

        var notificationId=""
        // Unlisted modules and "Login Issues" leave the key empty. For example, "Outage" and "LEAK
        // ALERT" both give "OUTAGE", while an unknown module gives "".
        when(module){
            "Outage"->{
                notificationId="OUTAGE"
            }
            "Login Issues"->{
            }
            "LEAK ALERT"->{
                notificationId="OUTAGE"
            }
            "Service"->{
                notificationId="SERVICES"
            }
            "BILLING"->{
                notificationId="BILLING"
            }
            "Connect Me"->{
                notificationId="CONTACT_SUPPORT"
            }
            "DEMAND RESPONSE"->{
                notificationId="USAGE"
            }
        }
        // This is written before the notification is built, so it holds the id of the most recent
        // push even if that notification is never tapped.
        SharedUser.setStringPref("USERID_FROM_PUSH_NOTIFICATION",userid)
        val intent:Intent
        // The first branch is a narrower case of the second, so it must be tested first. Logged-in
        // users of utility type seven get EmDashboardActivity, other logged-in users get
        // DashboardActivity, and everyone else gets LoginActivity.
        if (SharedUser.isLoggedIn() && SharedUser.isUtilityTypeSeven()) {
            intent=Intent(this,EmDashboardActivity::class.java)
        } else if (SharedUser.isLoggedIn()) {
            intent=Intent(this,DashboardActivity::class.java)
        }else{
            intent=Intent(this, LoginActivity::class.java)
        }

        intent?.setFlags(0)
        intent?.setPackage(null)

        val params:ArrayList<String> = ArrayList()
        params.add(notificationId)
        params.add(userid)
        // The screen key travels as the "PUSH_NOTIFICATION" extra, which is "" for unmatched
        // modules.
        intent.putExtra("PUSH_NOTIFICATION",notificationId)
        // Passes the screen key and the user id, in that order, with code 7.
        CreateEventTask.getStartEventAsObjList(7, params)

        val rnds = SecureRandom()
        // A random Int plus the low 32 bits of the current time. Int addition wraps on overflow,
        // so the id can be any Int, including a negative one. The same id is used as the
        // PendingIntent request code and the notification id, so a new notification replaces an
        // older one only if their ids collide.
        val id = rnds.nextInt()+System.currentTimeMillis().toInt()

        // Using the notification id as request code gives each notification its own PendingIntent
        // slot; FLAG_IMMUTABLE is required on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(applicationContext, id, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O onward. The channel is created on the
        // first message and found by getNotificationChannel afterwards, so the settings below
        // apply only when it is first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "my_package_channel_1"
            var notificationChannel = notificationManager.getNotificationChannel(channelId)
            if (notificationChannel == null) {
                notificationChannel = NotificationChannel(
                    channelId,
                    "my_package_channel", NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel!!.description = "my_package_first_channel"
                notificationChannel!!.enableVibration(true)
                notificationChannel!!.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                notificationManager!!.createNotificationChannel(notificationChannel!!)
            }
        }


        val defaultSoundUri=RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The channel id must match channelId above, or the notification is not shown on Android O
        // and later. Auto-cancel removes it on tap, and BigTextStyle shows the full message when
        // it is expanded.
        val notificationBuilder = NotificationCompat.Builder(applicationContext, "my_package_channel_1")
            .setSmallIcon(R.drawable.raw_notifications)
            .setLargeIcon(BitmapFactory.decodeResource(applicationContext.resources,R.drawable.notification_icon))
            .setContentTitle(applicationContext.resources.getString(R.string.app_name))
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(pendingIntent)

        notificationManager.notify(id, notificationBuilder.build())


    }
}
