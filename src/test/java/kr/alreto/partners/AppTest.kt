package kr.alreto.partners

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.nio.file.Paths
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.ApiStub

/**
 * Each test gets the app as Android starts it, pointed at a fresh stand-in API server whose
 * output (what the app sent) is kept in [stubOutput].
 */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected lateinit var stub: ApiStub
    private val printed = ByteArrayOutputStream()
    private val console: PrintStream = System.out

    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startStub() {
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) {
                console.write(b)
                synchronized(printed) { printed.write(b) }
            }
        }, true, "UTF-8"))
        stub = ApiStub.start(0, Paths.get("stubs/seed.txt"))
        setting("apiBaseUrl", stub.baseUrl())
        // Android creates the manifest's providers when the app starts (WorkManager, Firebase);
        // Robolectric leaves that to the test.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    @After
    fun stopStub() {
        stopKoin()
        stub.stop()
        System.setOut(console)
    }

    protected fun setting(key: String, value: String) {
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putString(key, value).commit()
    }

    protected fun stubOutput(): String = synchronized(printed) { printed.toString("UTF-8") }

    /** Runs the main looper until [done] holds; server replies arrive on other threads. */
    protected fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the manifest's MAIN/LAUNCHER activity, or the activity [intent] names. */
    protected fun <A : Activity> launch(intent: Intent? = null): ActivityController<A> {
        val start = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val type = Class.forName(start.component!!.className) as Class<A>
        return Robolectric.buildActivity(type, start).setup()
    }

    /** The activity the given one started last, created as Android would. */
    protected fun <A : Activity> next(from: Activity): ActivityController<A> =
        launch(shadowOf(from).nextStartedActivity)
}
