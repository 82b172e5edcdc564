package kr.alreto.partners

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.work.WorkManager
import app.push.PushMessage
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import kr.alreto.partners.push.RemoteMessagingService
import kr.alreto.partners.receivers.AppNotificationSettingChangeReceiver
import kr.alreto.partners.workers.NotificationWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushTest : AppTest() {

    private val manager get() = app.getSystemService(NotificationManager::class.java)
    private val notifications get() = shadowOf(manager)

    /** FCM's servers hand a message to the app's messaging service, as Android delivers it. */
    private fun receive(vararg data: Pair<String, String>) =
        Robolectric.buildService(RemoteMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))

    @Test
    fun dataMessageBecomesANotificationThatOpensMain() {
        receive("no" to "77", "title" to "New order", "description" to "Order 77 arrived",
            "landingUrl" to "https://app.example/order/77", "landingId" to "77", "notificationType" to "ORDER")

        waitFor("the posted notification") { notifications.allNotifications.isNotEmpty() }
        val posted = notifications.allNotifications.single()
        assertEquals(NotificationWorker.CHANNEL_ID, posted.channelId)
        assertNotNull(manager.getNotificationChannel(NotificationWorker.CHANNEL_ID))
        assertEquals("New order", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Order 77 arrived", posted.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("Order 77 arrived", posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertNotNull(posted.getLargeIcon())
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals(77L, tap.getParcelableExtra<PushMessage>("push")!!.no)
        waitFor("PUSH_RECEIVE") { stubOutput().contains("type=PUSH_RECEIVE") }
    }

    @Test
    fun newTokenIsStoredAndSentWithTheNotificationState() {
        fcmStore("saveToken", "", "000000000000", "fcm-token-1", "1") // sender: the project number in google_app_id
        Robolectric.buildService(RemoteMessagingService::class.java).create().get().onNewToken("fcm-token-1")

        waitFor("the token at the server") { stubOutput().contains("push token of anonymous:UNKNOWN: fcm-token-1, systemPushYn=Y") }
        assertEquals("fcm-token-1", app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getString("fcmToken", null))
        fcmStore("deleteAll") // FirebaseMessaging outlives the test
    }

    @Test
    fun blockingTheAppsNotificationsSendsTheNewState() {
        notifications.setNotificationsEnabled(false)
        app.sendBroadcast(Intent(NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED))

        waitFor("the new state at the server") { stubOutput().contains("systemPushYn=N") }
    }

    @Test
    fun otherActionsAreIgnoredAndABlockedChannelCountsAsOff() {
        manager.createNotificationChannel(NotificationChannel(NotificationWorker.CHANNEL_ID, "x", NotificationManager.IMPORTANCE_NONE))
        AppNotificationSettingChangeReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        AppNotificationSettingChangeReceiver().onReceive(app, Intent(NotificationManager.ACTION_NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED))

        waitFor("the channel's state at the server") { stubOutput().contains("systemPushYn=N") }
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } // time for a wrong send to arrive
        assertEquals(1, Regex("insertUpdatePushToken").findAll(stubOutput()).count())
    }

    @Test
    fun messagesWithoutDataOrNumberAreDropped() {
        receive()
        receive("no" to "x7", "title" to "No number")

        assertEquals(0, WorkManager.getInstance(app).getWorkInfosByTag(NotificationWorker::class.java.name).get().size)
    }

    @Test
    fun anImageThatFailsToLoadLeavesOutTheLargeIcon() {
        receive("no" to "78", "title" to "Sale", "imageUrl" to stub.baseUrl() + "no-such-image.png")

        waitFor("the posted notification") { notifications.allNotifications.isNotEmpty() }
        assertNull(notifications.allNotifications.single().getLargeIcon())
    }

    /** FCM keeps a new token in its store, which getToken answers from, before it calls onNewToken. */
    private fun fcmStore(call: String, vararg args: String) {
        FirebaseMessaging.getInstance()
        val store = FirebaseMessaging::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)
        store.javaClass.declaredMethods.single { it.name == call }.apply { isAccessible = true }.invoke(store, *args)
    }
}
