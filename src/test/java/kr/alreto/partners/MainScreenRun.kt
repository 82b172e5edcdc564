package kr.alreto.partners

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.tracking.PageSection
import java.io.File
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * README's Run: the launcher activity against the stand-in server, drawn to a PNG.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenRun : AppTest() {

    @Test
    fun run() {
        val main = launch<MainActivity>().get()
        waitFor("the start-up calls") { stubOutput().contains("type=APP_OPEN") && stubOutput().contains("push token of") }
        // No page loads here: play the site's part, whose root redirects to the home section.
        val webView = main.binding.webView
        webView.loadUrl(PageSection.HOME.getUrl())
        shadowOf(webView).webViewClient.onPageFinished(webView, PageSection.HOME.getUrl())
        shadowOf(Looper.getMainLooper()).idle()

        val screen = main.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target/main-screen.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot of the main screen: $file")
    }
}
