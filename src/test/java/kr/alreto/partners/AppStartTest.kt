/*
 * Starts the app through its launcher intent and checks the application type, the binding class,
 * the home page load and the navigation bar. It then waits for the app-open event and the
 * push-token report in the server output.
 */
package kr.alreto.partners

import app.databinding.MainActivityBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AppStartTest : AppTest() {

    @Test
    fun launcherShowsMainScreenAndReportsTheStart() {
        val main = launch<MainActivity>().get()

        assertTrue(main.application is PartnersApplication)
        assertTrue(main.binding is MainActivityBindingImpl)
        assertEquals("https://app.example/", shadowOf(main.binding.webView).lastLoadedUrl)
        assertNotNull(main.binding.bottomNavigationBar.findViewById(R.id.homeContainer))
        waitFor("APP_OPEN and the push token") {
            stubOutput().contains("type=APP_OPEN") && stubOutput().contains("push token of anonymous:")
        }
    }
}
