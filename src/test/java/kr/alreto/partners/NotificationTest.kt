/*
 * Tests the notification list and notification settings screens, reached as a member would reach
 * them: log in through LoginRepository, launch MainActivity, and call the page bridge's
 * notificationList() directly. Rows are read through their data bindings, and the stub's output is
 * searched or counted to check server calls and logged events such as impressions, clicks and
 * settings taps. The main controller is kept in a field so a landing intent from the list can be
 * delivered to that same MainActivity with newIntent. Group switches are flipped by clicking their
 * first child, and the view model's isProcessingItem marks when a change has been answered.
 */
package kr.alreto.partners

import android.app.NotificationManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.paging.LoadState
import app.api.ApiResponseWrapper
import app.auth.LoginRepository
import app.auth.PushRepository
import app.databinding.NotificationItemBinding
import app.databinding.NotificationListBindingImpl
import app.databinding.NotificationListItemBinding
import kotlinx.coroutines.runBlocking
import kr.alreto.partners.views.webview.PartnersWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class NotificationTest : AppTest() {

    /**
     * Set only by openList, so tests that never call it must not touch it.
     */
    private lateinit var main: ActivityController<MainActivity>

    /** Logs in through the app's own login call, which stores the token. */
    private fun login(email: String, password: String) =
        runBlocking { GlobalContext.get().get<LoginRepository>().login(email, password) }

    /** The member logs in, then the page calls the bridge's notificationList() on the main screen. */
    private fun openList(email: String, password: String): ActivityController<NotificationListActivity> {
        login(email, password)
        main = launch()
        // The bridge is fetched by the name it was registered under and called as the page's
        // script would call it.
        val bridge = shadowOf(main.get().binding.webView).getJavascriptInterface("NewspicPartnersInterface")
        (bridge as PartnersWebView.Bridge).notificationList()
        // peek leaves the intent queued so next can still take it.
        waitFor("the list to open") { shadowOf(main.get()).peekNextStartedActivity() != null }
        return next(main.get())
    }

    /**
     * Splitting yields one piece more than there are matches: text found twice gives three pieces,
     * so 2.
     */
    private fun count(text: String) = stubOutput().split(text).size - 1

    /**
     * Counts only lines that are event logs, one line per logged event of this type.
     */
    private fun logged(type: String) = stubOutput().lines().count { it.contains("log #") && it.contains("type=$type") }

    private fun NotificationSettingActivity.switches() = binding.recyclerView.let { rows ->
        waitFor("the groups") { rows.childCount == 3 }
        (0 until 3).map { DataBindingUtil.getBinding<NotificationItemBinding>(rows.getChildAt(it))!!.switchView }
    }

    @Test
    fun listShowsBothPagesAndATapMarksReadAndOpensTheLandingInMain() {
        val list = openList("partner@alreto.example", "Partner123!").get()
        val rows = list.binding.recyclerView
        // Collects every adapter position that was on screen while scrolling; impressions are
        // checked against this set.
        val shown = mutableSetOf<Int>()
        fun row(position: Int): View {
            rows.scrollToPosition(position)
            waitFor("row $position") { rows.findViewHolderForAdapterPosition(position) != null }
            (0 until rows.childCount).mapTo(shown) { rows.getChildAdapterPosition(rows.getChildAt(it)) }
            return rows.findViewHolderForAdapterPosition(position)!!.itemView
        }
        waitFor("both pages") { rows.adapter?.itemCount == 25 } // keys are offsets: 0, 20, then 25 ends
        assertTrue(stubOutput().lines().any { it.contains("GET /api/push/notificationList {") && it.contains("platform=android") })
        val newest = row(0)
        val texts = DataBindingUtil.getBinding<NotificationListItemBinding>(newest)!!
        // Position 0 holds the newest notification, number 25.
        assertEquals(listOf("주문 알림 25", "주문 알림 25번의 내용입니다.", "2024-05-08 16:00:00"),
            listOf(texts.titleView, texts.bodyView, texts.timeView).map { it.text.toString() })
        // An unread notification has the secondary background; notification 1 at position 24 is
        // read and white.
        assertEquals(app.getColor(R.color.secondary_bg), (newest.background as ColorDrawable).color)
        assertEquals(app.getColor(R.color.white), (row(24).background as ColorDrawable).color)

        row(0).performClick() // notification 25, unread
        waitFor("the landing") { shadowOf(list).peekNextStartedActivity() != null }
        // The tap marked it read on the server before opening the landing.
        assertTrue(stubOutput().contains("notification 25 of partner@alreto.example read at"))
        main.newIntent(shadowOf(list).nextStartedActivity) // MainActivity is singleTask
        // The landing of notification 25 is loaded in the main screen's web view.
        assertEquals("https://web.example/order/125", shadowOf(main.get().binding.webView).lastLoadedUrl)
        row(24).performClick() // notification 1, read
        waitFor("the second landing") { shadowOf(list).peekNextStartedActivity() != null }
        // The landing address travels in the intent's "url" extra.
        assertEquals("https://web.example/order/101", shadowOf(list).nextStartedActivity.getStringExtra("url"))
        // Only the unread tap sent a read; the already-read notification sent none.
        assertEquals(1, count("POST /api/push/read"))
        // Waits for at least as many impressions as rows shown, then checks the count is exact.
        waitFor("the logs") { logged("NOTIFICATION_CLICK") == 2 && logged("NOTIFICATION_IMPRESSION") >= shown.size }
        assertEquals(shown.size, logged("NOTIFICATION_IMPRESSION")) // once per notification shown
        list.binding.backButton.performClick()
        assertTrue(list.isFinishing)
    }

    @Test
    fun memberWithoutNotificationsSeesTheEmptyView() {
        val list = openList("shop@alreto.example", "Shop1234!").get()
        waitFor("the first page") { list.viewModel.loadState is LoadState.NotLoading }
        // With no notifications, the empty layout replaces the list.
        assertEquals(View.VISIBLE, list.binding.emptyLayout.visibility)
        assertEquals(View.GONE, list.binding.recyclerView.visibility)
    }

    @Test
    fun deviceNotificationsOffShowTheBannerUntilTurnedOn() {
        val device = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Notifications are turned off for the app before the list opens, so the banner shows from
        // the start.
        device.setNotificationsEnabled(false)
        val controller = openList("partner@alreto.example", "Partner123!")
        val list = controller.get()
        assertEquals(View.VISIBLE, list.binding.noticeLayout.visibility)
        (list.binding as NotificationListBindingImpl).noticeView.findViewById<View>(R.id.button).performClick()
        // The banner's button opens the system's notification settings for the app.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(list).nextStartedActivity.action)
        waitFor("the log") { logged("NOTIFICATION_PUSH_SET_BUTTON_CLICK") == 1 }
        list.binding.settingsButton.performClick()
        val settings = next<NotificationSettingActivity>(list)
        // While notifications are off, the settings screen shows its empty layout instead of the
        // groups.
        assertEquals(View.VISIBLE, settings.get().binding.emptyLayout.visibility)
        assertEquals(View.GONE, settings.get().binding.recyclerView.visibility)

        device.setNotificationsEnabled(true)
        // Pausing and resuming makes both screens read the permission again, as on returning from
        // system settings.
        settings.pause().resume()
        controller.pause().resume()
        waitFor("both screens to read it again") {
            settings.get().binding.recyclerView.visibility == View.VISIBLE && list.binding.noticeLayout.visibility == View.GONE
        }
    }

    @Test
    fun settingsShowTheGroupsAndATapFlipsOneOnTheServerAndOnScreen() {
        val list = openList("partner@alreto.example", "Partner123!").get()
        list.binding.settingsButton.performClick()
        val settings = next<NotificationSettingActivity>(list).get()
        waitFor("the log") { logged("NOTIFICATION_SET_BUTTON_CLICK") == 1 }
        // The first group starts on, the second on, the third off.
        assertEquals(listOf(true, true, false), settings.switches().map { it.checked })
        val titles = (0 until 3).map { DataBindingUtil.getBinding<NotificationItemBinding>(settings.binding.recyclerView.getChildAt(it))!!.titleView.text.toString() }
        assertEquals(listOf("공지사항", "주문·정산", "이벤트·혜택"), titles)

        // The click goes to the switch's first child, not the switch itself.
        settings.switches()[2].getChildAt(0).performClick()
        assertTrue(settings.switches()[2].checked) // flips at once
        // Waits for the server's record and for processing to end before reading the view model.
        waitFor("the new state") { stubOutput().contains("group EVENT of partner@alreto.example set to Y") && !settings.viewModel.isProcessingItem }
        assertEquals("Y", settings.viewModel.groups.value!![2].pushYn)
        settings.binding.closeButton.performClick()
        assertTrue(settings.isFinishing)
        list.binding.settingsButton.performClick()
        // A newly opened screen shows all three on, so the change was kept on the server.
        assertEquals(listOf(true, true, true), next<NotificationSettingActivity>(list).get().switches().map { it.checked })
    }

    @Test
    fun aServerAnsweringWithAnErrorStatusIsAnHttpErrorForEveryPushCall() {
        setting("apiBaseUrl", stub.baseUrl() + "gone/") // every path here answers 404
        val push = GlobalContext.get().get<PushRepository>()
        val statuses = runBlocking {
            // Each push call made against the 404 path; each must come back with an HTTP error
            // status.
            listOf(push.getNotificationGroups(), push.read(25), push.updatePushToken("fcm-token-1", true),
                push.notificationOnOff("EVENT", true), push.impressionInsertUpdate())
        }
        assertEquals(List(5) { ApiResponseWrapper.ResponseStatus.HTTP_ERROR }, statuses.map { it.status })
    }

    @Test
    fun aRepeatedTapSendsNothingAndARefusedOneLeavesTheGroup() {
        login("partner@alreto.example", "Partner123!")
        val settings = launch<NotificationSettingActivity>(Intent(app, NotificationSettingActivity::class.java)).get()
        val switches = settings.switches()
        // Changing the token makes the server refuse the next change.
        setting("appToken", "expired") // the session ends while the screen is open

        switches[0].getChildAt(0).performClick()
        // The second tap lands while the first is still processing and sends nothing, as the
        // single request below shows.
        switches[1].getChildAt(0).performClick() // while the first is handled
        // pushYn=N in the output is the request to turn the first group off.
        waitFor("the refusal") { stubOutput().contains("pushYn=N") && !settings.viewModel.isProcessingItem }
        assertEquals(1, count("POST /api/push/notificationOnOff"))
        // The refused change leaves the group on in the view model.
        assertEquals("Y", settings.viewModel.groups.value!![0].pushYn)
        // Logging in again gives a valid token so the groups can be read back from the server,
        // unchanged.
        login("partner@alreto.example", "Partner123!")
        val groups = runBlocking { GlobalContext.get().get<PushRepository>().getNotificationGroups() }.data!!.list!!
        assertEquals(listOf("Y", "Y", "N"), groups.map { it.pushYn })
    }
}
