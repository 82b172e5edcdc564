/*
 * Drives MainActivity's web view the way a page would, through the chrome client, the download
 * listener and the JavaScript bridge, and checks how the app replies. Each test launches the
 * screen and fires a callback on the captured client or listener. It then idles the main looper or
 * waits, so that dialogs, snackbars, broadcasts and started activities can be read back. Downloads
 * are checked through the shadow DownloadManager's recorded requests and hand-sent completion
 * broadcasts.
 */
package kr.alreto.partners

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import kr.alreto.partners.utils.permissions.PermissionCheckActivity
import kr.alreto.partners.views.webview.PartnersWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** What a page calls through the chrome client, the download listener and the bridge. */
class PageTest : AppTest() {

    private val page = "https://app.example/"
    /**
     * A Content-Disposition value in the encoded filename* form; the app saves it as
     * report_<digits>.pdf, as the download test checks.
     */
    private val file = "attachment; filename*=UTF-8''report.pdf"

    /**
     * Returns null when no snackbar is on screen, which the completion test uses to show that
     * nothing appeared.
     */
    private fun MainActivity.snackbar() = window.decorView.findViewById<TextView>(R.id.message)?.text?.toString()

    /**
     * Idling first lets pending fragment transactions commit; the cast throws if no dialog with
     * the tag was added.
     */
    private fun MainActivity.dialog(tag: String): DialogFragment {
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    private fun DialogFragment.text(id: Int): TextView = requireView().findViewById(id)!!

    /**
     * The shadow records each enqueued request, so tests can count and read them.
     */
    private val downloads get() = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)

    @Test
    fun pageDialogsAndPopupsAnswerThePage() {
        val main = launch<MainActivity>().get()
        val webView = main.binding.webView
        val chrome = shadowOf(webView).webChromeClient!!
        val alert = JsResult {}
        chrome.onJsAlert(webView, page, "저장했습니다", alert)
        waitFor("the alert's snackbar") { main.snackbar() == "저장했습니다" }
        // The message sits two levels below the snackbar's own view, whose layout params carry the
        // gravity.
        val bar = main.window.decorView.findViewById<View>(R.id.message)!!.parent.parent as View
        assertEquals(Gravity.TOP, (bar.layoutParams as FrameLayout.LayoutParams).gravity)
        // An alert is settled as confirmed once its snackbar shows, with no button press.
        assertTrue(alert.result)

        val confirm = JsResult {}
        chrome.onJsConfirm(webView, page, "삭제할까요?", confirm)
        main.dialog("SimpleDialog").apply { assertEquals("삭제할까요?", text(R.id.message).text) }.text(R.id.ok).performClick()
        assertTrue(confirm.result)

        val prompt = JsPromptResult {}
        chrome.onJsPrompt(webView, page, "이름?", "", prompt)
        main.dialog("PromptDialog").apply { (text(R.id.input) as EditText).setText("홍길동") }.text(R.id.ok).performClick()
        assertEquals("홍길동", prompt.stringResult)

        // onCreateWindow receives the transport as the message's obj, and the app puts its new
        // popup web view there.
        val transport = webView.WebViewTransport()
        chrome.onCreateWindow(webView, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport))
        val popup = transport.webView
        // The popup's first navigation opens LandingWebViewActivity with the URL as "url", and the
        // popup is destroyed.
        shadowOf(popup).webViewClient.shouldOverrideUrlLoading(popup, "https://other.example/event")
        shadowOf(Looper.getMainLooper()).idle()
        val landing = shadowOf(main).nextStartedActivity
        assertEquals(LandingWebViewActivity::class.java.name, landing.component!!.className)
        assertEquals("https://other.example/event", landing.getStringExtra("url"))
        assertTrue(shadowOf(popup).wasDestroyCalled())
    }

    /**
     * Cancelling either dialog cancels the page's result instead of confirming it, and a declined
     * download question enqueues nothing.
     */
    @Test
    fun cancelSettlesNothing() {
        val main = launch<MainActivity>().get()
        val webView = main.binding.webView
        val chrome = shadowOf(webView).webChromeClient!!
        val confirm = JsResult {}
        chrome.onJsConfirm(webView, page, "삭제할까요?", confirm)
        main.dialog("SimpleDialog").text(R.id.cancel).performClick()
        assertTrue(shadowOf(confirm).wasCancelled())
        val prompt = JsPromptResult {}
        chrome.onJsPrompt(webView, page, "이름?", "", prompt)
        main.dialog("PromptDialog").text(R.id.cancel).performClick()
        assertTrue(shadowOf(prompt).wasCancelled())

        shadowOf(webView).downloadListener.onDownloadStart("${page}file/7", "UA", file, "application/pdf", 10)
        main.dialog("SimpleDialog").text(R.id.cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, downloads.requestCount)
    }

    @Test
    fun confirmedDownloadIsSavedToDownloads() {
        val main = launch<MainActivity>().get()
        shadowOf(main.binding.webView).downloadListener.onDownloadStart("${page}file/7", "UA", file, "application/pdf", 10)
        main.dialog("SimpleDialog").apply { assertEquals("파일을 다운로드하겠습니까?", text(R.id.message).text) }.text(R.id.ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The test counts request ids up from 0, so the newest request's id is requestCount - 1.
        val id = downloads.requestCount - 1L
        val request = shadowOf(downloads.getRequest(id))
        assertEquals("${page}file/7", request.uri.toString())
        assertTrue(request.title.matches(Regex("report_\\d+\\.pdf")))
        assertTrue(request.destination.path!!.endsWith("/Download/${request.title}"))
        // Another download's completion is not this one's.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(main.snackbar())
        // Only a broadcast with the matching id and a successful status produces the saved
        // snackbar.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        waitFor("the saved snackbar") { main.snackbar() == "파일이 저장되었습니다." }
    }

    @Test
    fun plainHeaderNamesKeepTheirExtensionAndAFailedDownloadIsReported() {
        val main = launch<MainActivity>().get()
        fun download(disposition: String): String {
            shadowOf(main.binding.webView).downloadListener.onDownloadStart("${page}file/8", "UA", disposition, "application/pdf", 10)
            main.dialog("SimpleDialog").text(R.id.ok).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(downloads.getRequest(downloads.requestCount - 1L)).title.toString()
        }
        // Only the last dot starts the extension, so report.v2.pdf becomes report.v2_<digits>.pdf;
        // a name with no dot just gets the suffix.
        assertTrue(download("attachment; filename=\"report.v2.pdf\"").matches(Regex("report\\.v2_\\d+\\.pdf")))
        assertTrue(download("attachment; filename=README").matches(Regex("README_\\d+")))
        // The newest request is marked failed before its broadcast, which turns into the failure
        // snackbar.
        val id = downloads.requestCount - 1L
        shadowOf(downloads.getRequest(id)).status = DownloadManager.STATUS_FAILED
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        waitFor("the failure snackbar") { main.snackbar() == "파일 다운로드에 실패하였습니다." }
    }

    @Test
    fun aRecreatedScreenClosesTheDialogsItHadOpen() {
        val controller = launch<MainActivity>()
        val webView = controller.get().binding.webView
        val chrome = shadowOf(webView).webChromeClient!!
        chrome.onJsConfirm(webView, page, "삭제할까요?", JsResult {})
        chrome.onJsPrompt(webView, page, "이름?", "", JsPromptResult {})
        // Waiting on the prompt dialog makes sure both dialogs were added before the recreate.
        controller.get().dialog("PromptDialog")
        val again = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(again.supportFragmentManager.findFragmentByTag("SimpleDialog"))
        assertNull(again.supportFragmentManager.findFragmentByTag("PromptDialog"))
    }

    @Test
    fun refusedStoragePermissionBeforeAndroidQ() {
        val main = launch<MainActivity>().get()
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is forced to P so that the download takes the storage permission path used
        // before Android Q. The finally block restores it so later tests see the real value.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            shadowOf(main.binding.webView).downloadListener.onDownloadStart("${page}file/7", "UA", file, "application/pdf", 10)
            main.dialog("SimpleDialog").text(R.id.ok).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val check = next<PermissionCheckActivity>(main).get()
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(check).lastRequestedPermission.requestedPermissions.single())
            // A denial is delivered for request code 1000; the download then fails without being
            // enqueued.
            check.onRequestPermissionsResult(1000, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        waitFor("the failure snackbar") { main.snackbar() == "파일 다운로드에 실패하였습니다." }
        assertEquals(0, downloads.requestCount)
        // The follow-up dialog's OK opens the app's details page in system settings.
        main.dialog("SimpleDialog").apply { assertEquals("파일 저장을 위한 권한을 확인해주세요.", text(R.id.message).text) }.text(R.id.ok).performClick()
        val settings = shadowOf(main).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    fun bridgeOpensTheNotificationListAfterLogin() {
        val main = launch<MainActivity>().get()
        val bridge = shadowOf(main.binding.webView).getJavascriptInterface("NewspicPartnersInterface") as PartnersWebView.Bridge
        Thread { bridge.notificationList() }.apply { start() }.join() // pages call it on their own thread
        // The bridge call goes through the login screen first; the list opens only after RESULT_OK
        // comes back.
        waitFor("the login screen") { shadowOf(main).peekNextStartedActivity() != null }
        val login = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, Intent().putExtra("redirectUrl", "/main/index"))
        assertEquals(NotificationListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The click is also sent to the server, which shows up in what the server printed.
        waitFor("the button click log") { stubOutput().contains("type=NOTIFICATION_BUTTON_CLICK") }
    }
}
