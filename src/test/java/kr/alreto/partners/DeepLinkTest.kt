/*
 * Exercises MainActivity's entry points. A signed-in member launches it from a custom-scheme link,
 * then hands it a url extra and a push message through newIntent; the test checks started
 * activities, web view loads and the requests the server logged. A second test sends a push with
 * an empty landing url.
 */
package kr.alreto.partners

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.push.PushMessage
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** MainActivity started (or handed a new intent) by a deep link, a "url" extra or a tapped push. */
class DeepLinkTest : AppTest() {

    /**
     * Builds a push whose number 9 and landing id 109 are what later assertions match in the
     * server output; only the landing url varies.
     */
    private fun push(landingUrl: String) = PushMessage("내용", "", 9, "key", "공지 알림 9", "device", landingUrl, 109, "partners", "1.1.0", "NOTICE", "android")

    /** The member's token, as a login from the app would store it. */
    private fun signIn(): String {
        // Logs in directly over HTTP, bypassing the UI, and pulls the token from the JSON reply
        // with a regex; the !! fails the test when no token is found.
        val http = URL(stub.baseUrl() + "api/member/login").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.outputStream.use { it.write("id=partner@alreto.example&password=Partner123!".toByteArray()) }
        return Regex("\"token\":\"(\\w+)\"").find(http.inputStream.reader().readText())!!.groupValues[1]
    }

    @Test
    fun deepLinkUrlAndPushIntentsAreHandled() {
        // The token is stored before launch so MainActivity starts as a signed-in member.
        setting("appToken", signIn())
        val controller = launch<MainActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("partners://alert")).setClass(app, MainActivity::class.java))
        val main = controller.get()
        assertEquals(NotificationListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("url", "https://web.example/notice/3"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://web.example/notice/3", shadowOf(main.binding.webView).lastLoadedUrl)

        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("push", push("https://web.example/notice/109")))
        // The click log and the read report arrive from server threads, so the test polls instead
        // of asserting at once.
        waitFor("the click log and the read") {
            stubOutput().contains("type=PUSH_CLICK, notificationType=NOTICE, landingId=109}") &&
                stubOutput().contains("notification 9 of partner@alreto.example read")
        }
        assertEquals("https://web.example/notice/109", shadowOf(main.binding.webView).lastLoadedUrl)
    }

    @Test
    fun pushWithoutLandingUrlOnlyMarksItRead() {
        setting("appToken", signIn())
        shadowOf(app).checkActivities(true) // as on a device: an intent nothing handles is refused
        val main = launch<MainActivity>(Intent(app, MainActivity::class.java).putExtra("push", push(""))).get()
        waitFor("the read") { stubOutput().contains("notification 9 of partner@alreto.example read") }
        // An empty landing url starts no activity and leaves the web view on its home page.
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals("https://app.example/", shadowOf(main.binding.webView).lastLoadedUrl)
    }
}
