/*
 * Tests MainActivity's web view shell without loading real pages, by calling its WebViewClient
 * through Robolectric's shadow as a page would. pageShows pushes a URL into the shadow history and
 * fires onPageStarted and onPageFinished, which the footer, the tab highlight, pull-to-refresh and
 * back navigation react to. click asks shouldOverrideUrlLoading whether the app takes a link, and
 * the tests then read the shadow's last loaded URL or the activity the main screen started. Back
 * navigation depends on the entries pageShows pushed, so the order of pageShows calls within a
 * test matters.
 */
package kr.alreto.partners

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import app.databinding.MainActivityBindingImpl
import app.tracking.PageSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MainScreenTest : AppTest() {

    /**
     * The condition is always true, so this waitFor serves only whatever settling it does before
     * checking, not a wait on any state.
     */
    private fun main() = launch<MainActivity>().get().also { waitFor("start") { true } }

    /** Plays the page: the web view went to [url] (a link it followed, or history) and finished it. */
    private fun pageShows(main: MainActivity, url: String) {
        val webView = main.binding.webView
        // The history entry comes first so webView.url and going back treat this URL as the
        // current page.
        shadowOf(webView).pushEntryToHistory(url)
        shadowOf(webView).webViewClient.onPageStarted(webView, url, null)
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        waitFor("page $url") { true }
    }

    /** Plays a link click in the page; true when the app kept the web view from loading it. */
    private fun click(main: MainActivity, url: String): Boolean =
        shadowOf(main.binding.webView).webViewClient.shouldOverrideUrlLoading(main.binding.webView, url)
            .also { waitFor("link $url") { true } }

    @Test
    fun footerTabsLoadTheirSectionAndFollowThePage() {
        val main = main()
        val bar = main.binding.bottomNavigationBar
        val tab = mapOf(PageSection.HOME to R.id.homeContainer, PageSection.CATEGORY to R.id.categoryContainer,
            PageSection.SEARCH to R.id.searchContainer, PageSection.MANAGE to R.id.manageContainer)
        val icon = mapOf(PageSection.HOME to R.id.homeIcon, PageSection.CATEGORY to R.id.categoryIcon,
            PageSection.SEARCH to R.id.searchIcon, PageSection.MANAGE to R.id.manageIcon)
        // single() throws when no icon or more than one is selected, so this also checks that
        // exactly one tab is lit.
        fun highlighted() = icon.filterValues { bar.findViewById<View>(it).isSelected }.keys.single()
        assertEquals(View.GONE, main.binding.footerContainer.visibility) // the root page has no footer
        pageShows(main, PageSection.HOME.getUrl())

        // Ending on HOME means every tab, including the one shown first, is clicked while another
        // section is showing.
        for (section in listOf(PageSection.CATEGORY, PageSection.SEARCH, PageSection.MANAGE, PageSection.HOME)) {
            bar.findViewById<View>(tab.getValue(section)).performClick()
            waitFor("$section") { true }
            // A tab click loads its section's start address.
            assertEquals(section.getUrl(), shadowOf(main.binding.webView).lastLoadedUrl)
            assertEquals(section, highlighted())
            pageShows(main, section.getUrl())
            // The footer appears only after a section page has finished.
            assertEquals(View.VISIBLE, main.binding.footerContainer.visibility)
        }
        // A link in the page leads into another section: its tab lights up, and tapping it goes to its start.
        pageShows(main, "https://web.example/search/result?q=shoes")
        // A deeper search page still lights the search tab.
        assertEquals(PageSection.SEARCH, highlighted())
        assertEquals("https://web.example/search/result?q=shoes", main.binding.webView.url)
        // Tapping the lit tab goes back to the section's start instead of staying on the result
        // page.
        bar.findViewById<View>(R.id.searchContainer).performClick()
        waitFor("search tab") { true }
        assertEquals(PageSection.SEARCH.getUrl(), shadowOf(main.binding.webView).lastLoadedUrl)
        pageShows(main, "https://web.example/member/mypage")
        // A member page belongs to no section, so the footer hides again.
        assertEquals(View.GONE, main.binding.footerContainer.visibility)
    }

    @Test
    fun pullToRefreshReloadsThePageAndStopsWhenItFinishes() {
        val main = main()
        val detail = "https://web.example/category/categoryDetail?channelNo=7"
        pageShows(main, detail)
        (main.binding as MainActivityBindingImpl).refreshListener.onRefresh()
        waitFor("refresh") { true }
        assertEquals(detail, shadowOf(main.binding.webView).lastLoadedUrl)
        // The spinner stays on until the reloaded page finishes.
        assertTrue(main.binding.refreshLayout.isRefreshing)
        pageShows(main, detail)
        assertFalse(main.binding.refreshLayout.isRefreshing)
    }

    @Test
    fun linksAreRoutedByKind() {
        // A stale token and a cookie are set before launch so the logout below can be seen to
        // clear them.
        setting("appToken", "stale")
        CookieManager.getInstance().setCookie("https://web.example/", "session=1")
        val main = main()
        // Each call takes the next started activity off the queue, so each assertion consumes one;
        // null means nothing was started.
        val started = { shadowOf(main).nextStartedActivity }

        assertTrue(click(main, "https://web.example/member/signin"))
        assertEquals(JoinActivity::class.java.name, started().component?.className)
        assertTrue(click(main, "https://web.example/member/login?returnUrl=/x"))
        assertEquals(LoginActivity::class.java.name, started().component?.className)
        // A share link becomes an ACTION_SEND whose text is the decoded u parameter.
        assertTrue(click(main, "https://www.facebook.com/sharer/sharer.php?u=https%3A%2F%2Fweb.example%2Fa"))
        val sent = started()
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("https://web.example/a", sent.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(click(main, "mailto:help@alreto.example"))
        assertEquals("mailto:help@alreto.example", started().dataString)
        // A detail link with recent=true opens outside the web view as ACTION_VIEW.
        assertTrue(click(main, "https://web.example/category/categoryDetail?channelNo=2&recent=true"))
        assertEquals(Intent.ACTION_VIEW, started().action)
        assertFalse(click(main, "https://web.example/category/category")) // stays in the web view
        assertNull(started())

        pageShows(main, PageSection.MANAGE.getUrl())
        // Logout clears the token and the cookie, sends the push token without a member, and
        // returns the web view to the root.
        assertTrue(click(main, "https://web.example/member/logout"))
        waitFor("the push token sent without login") { stubOutput().contains("push token of anonymous:") }
        assertEquals("", app.getSharedPreferences(app.packageName, 0).getString("appToken", null))
        assertNull(CookieManager.getInstance().getCookie("https://web.example/"))
        assertEquals("https://app.example/", main.binding.webView.url)
    }

    @Test
    fun backWalksCustomViewThenHistoryThenTheRootThenCloses() {
        val main = main()
        val webView = main.binding.webView
        pageShows(main, PageSection.CATEGORY.getUrl())
        pageShows(main, "https://web.example/category/categoryDetail?channelNo=7")
        // A view attached to the window's root plays a full-screen custom view, such as a video.
        webView.customView = View(main).also { (webView.rootView as ViewGroup).addView(it) }

        // Traced: the first back drops the custom view, the second goes from the detail page to
        // the category page, the third to the root, and only the fourth finishes.
        main.onBackPressed()
        assertNull(webView.customView)
        main.onBackPressed()
        assertEquals(PageSection.CATEGORY.getUrl(), webView.url)
        main.onBackPressed()
        assertEquals("https://app.example/", webView.url)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun landingScreenShowsItsUrlAndClosesOnItsButton() {
        val url = "https://other.example/event/12"
        // A "url" extra makes the main screen open this address in LandingWebViewActivity.
        val main = launch<MainActivity>(Intent(app, MainActivity::class.java).putExtra("url", url)).get()
        val landing = next<LandingWebViewActivity>(main).get()
        assertEquals(url, shadowOf(landing.binding.webView).lastLoadedUrl)
        landing.binding.closeButton.performClick()
        assertTrue(landing.isFinishing)
    }
}
