/*
 * Drives the login and find-password screens through Robolectric against the stub server, checking
 * both what the screens show and what the stub wrote to its output. A test launches an activity,
 * types into its binding, runs the main looper with idle() so bound state such as the button's
 * enabled flag catches up, clicks, then waits for a visible outcome. A login started from
 * MainActivity hands its result back through the shadow's started-activity-for-result and
 * receiveResult. The stored token is read from the shared preferences named after the package,
 * under "appToken", so it can be matched against the stub's log and the web view's headers.
 */
package kr.alreto.partners

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import app.api.ApiResponseWrapper
import app.auth.FindPasswordRepository
import app.auth.JoinRepository
import app.databinding.FormBindingImpl
import app.tracking.UserType
import app.databinding.LoginBindingImpl
import app.dialog.SimpleDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** The stand-in server's answers (stubs/ApiStub.java). */
private const val WRONG_PASSWORD = "\ube44\ubc00\ubc88\ud638\uac00 \uc77c\uce58\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
/**
 * These are compared with assertEquals against on-screen text, so any difference from the server's
 * wording fails the test.
 */
private const val RESET_SENT = "\ube44\ubc00\ubc88\ud638 \uc7ac\uc124\uc815 \uba54\uc77c\uc744 \ubc1c\uc1a1\ud588\uc2b5\ub2c8\ub2e4."
private const val UNKNOWN_ID = "\uac00\uc785\ub418\uc9c0 \uc54a\uc740 \uc774\uba54\uc77c\uc785\ub2c8\ub2e4."

/**
 * Launching, waiting, settings and the stub's output come from AppTest; idle, submit and
 * waitForDialog below are local helpers.
 */
class LoginTest : AppTest() {

    @Test
    fun memberLogsInFromALoginLinkAndMainLoadsTheRedirect() {
        val main = launch<MainActivity>().get()
        val webView = main.binding.webView
        // True means the app took the login link itself instead of letting the web view load it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://web.example/member/login"))
        idle()
        // Request code 1001 marks a login started from the main screen; the join link on the login
        // screen uses 1000 instead.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(1001, started.requestCode)
        // Launching with the very intent MainActivity started keeps whatever extras it put there.
        val login = launch<LoginActivity>(started.intent).get()

        login.binding.emailInput.setText("partner@alreto.example")
        login.binding.passwordInput.setText("Partner123!")
        // Running the looper lets the binding see both fields filled before the click.
        idle()
        login.binding.loginButton.performClick()
        // Finishing is the first sign the server accepted the login.
        waitFor("the login") { login.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // Replays the result into MainActivity with the original intent, so it handles request
        // 1001 as it would on a device.
        shadowOf(main).receiveResult(started.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        // The default is an empty string, so the non-null assertion only stops the test if the key
        // holds null.
        val token = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getString("appToken", "")!!
        // Checks that the token the app stored is the one the server issued for this member.
        assertTrue(stubOutput().contains("login partner@alreto.example -> token $token"))
        assertEquals("https://app.example/main/index", shadowOf(webView).lastLoadedUrl)
        // The reloaded page must carry the new token as a Bearer header, not only the URL.
        assertEquals("Bearer $token", shadowOf(webView).lastAdditionalHttpHeaders["Authorization"])
        // The push token is registered again, this time under the logged-in member.
        waitFor("the push token sent again") { stubOutput().contains("push token of partner@alreto.example") }
    }

    @Test
    fun findPasswordFromTheLoginScreenSendsTheResetAndCloses() {
        val login = launch<LoginActivity>(Intent(app, LoginActivity::class.java)).get()
        login.binding.findPasswordText.performClick()
        // next picks up the activity the login screen started from the click.
        val find = next<FindPasswordActivity>(login).get()

        submit(find, "shop@alreto.example")
        val dialog = waitForDialog(find)
        assertEquals(RESET_SENT, dialog.message)
        assertTrue(stubOutput().contains("MAIL to shop@alreto.example: password reset link"))
        // On success the dialog's OK closes the screen; compare the unknown-address case below,
        // where it stays open.
        dialog.requireView().findViewById<TextView>(R.id.ok).performClick()
        assertTrue(find.isFinishing)
    }

    @Test
    fun loginIsEnabledOnlyWhileIdAndPasswordHoldText() {
        val b = launch<LoginActivity>(Intent(app, LoginActivity::class.java)).get().binding
        // Applies one edit, runs the looper so the binding's observers update the button, then
        // reads isEnabled. Traced: an address alone gives false, adding a one-character password
        // gives true, clearing the address gives false again.
        fun enabledAfter(edit: () -> Unit) = edit().let { idle(); b.loginButton.isEnabled }
        assertFalse(b.loginButton.isEnabled)
        assertFalse(enabledAfter { b.emailInput.setText("partner@alreto.example") })
        assertTrue(enabledAfter { b.passwordInput.setText("x") })
        assertFalse(enabledAfter { b.emailInput.setText("") })
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStays() {
        val login = launch<LoginActivity>(Intent(app, LoginActivity::class.java)).get()
        login.binding.emailInput.setText("partner@alreto.example")
        login.binding.passwordInput.setText("Wrong123!")
        idle()
        login.binding.loginButton.performClick()
        // The error text becoming visible is the only sign on screen that the refusal arrived.
        waitFor("the refusal") { login.binding.errorText.visibility == View.VISIBLE }

        assertEquals(WRONG_PASSWORD, login.binding.errorText.text.toString())
        assertFalse(login.isFinishing)
        // A refused login stores no token, so the preference keeps its empty default.
        assertEquals("", app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getString("appToken", ""))
    }

    @Test
    fun loginScreenLinksOpenJoinAndFooterPagesToggleKeepLoginAndClose() {
        val login = launch<LoginActivity>(Intent(app, LoginActivity::class.java)).get()
        login.binding.joinText.performClick()
        idle()
        val join = shadowOf(login).nextStartedActivityForResult
        // Comparing pairs checks the class and the request code 1000 in one assertion.
        assertEquals(JoinActivity::class.java.name to 1000, join.intent.component!!.className to join.requestCode)

        val box = login.binding.maintainLoginCheckBox.isChecked
        (login.binding as LoginBindingImpl).maintainLoginText.performClick()
        idle()
        assertEquals(!box, login.binding.maintainLoginCheckBox.isChecked)

        // Setting the clock a second past uptime puts the click beyond that window.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1000) // the footer drops clicks in its first 500 ms
        login.binding.footerView.findViewById<View>(R.id.terms).performClick()
        idle()
        // The terms link starts an activity with the page address in its "url" extra.
        assertEquals(app.getString(R.string.termsUrl), shadowOf(login).nextStartedActivity.getStringExtra("url"))

        login.binding.closeButton.performClick()
        idle()
        assertTrue(login.isFinishing)
        // Closing returns RESULT_CANCELED, where a successful login returns RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).resultCode)
    }

    @Test
    fun findPasswordStaysOnABlankOrUnknownAddress() {
        val find = launch<FindPasswordActivity>(Intent(app, FindPasswordActivity::class.java)).get()
        // A blank address is refused on the device: the error shows and the stub never sees the
        // request.
        submit(find, "")
        idle()
        assertEquals("\uc774\uba54\uc77c\uc744 \uc785\ub825\ud574\uc8fc\uc138\uc694.", find.binding.errorView.text.toString())
        assertFalse(stubOutput().contains("passwordChangeRequest"))

        submit(find, "nobody@alreto.example")
        val dialog = waitForDialog(find)
        // Once a non-blank address passes the local check, the earlier error is hidden and the
        // server's refusal comes as a dialog.
        assertEquals(View.GONE, find.binding.errorView.visibility)
        assertEquals(UNKNOWN_ID, dialog.message)
        dialog.requireView().findViewById<TextView>(R.id.ok).performClick()
        // After an unknown address, OK leaves the screen open so the member can try again.
        assertFalse(find.isFinishing)
    }

    @Test
    fun aServerAnsweringWithAnErrorStatusIsAFailureForEveryMemberCall() {
        setting("apiBaseUrl", stub.baseUrl() + "gone/") // every path here answers 404
        val login = launch<LoginActivity>(Intent(app, LoginActivity::class.java)).get()
        login.binding.emailInput.setText("partner@alreto.example")
        login.binding.passwordInput.setText("Partner123!")
        idle()
        login.binding.loginButton.performClick()
        // Waits for the request to reach the stub and for loading to end, so the next check sees
        // the handled answer.
        waitFor("the answer") { stubOutput().contains("POST /gone/api/member/login") && !login.viewModel.isLoading }
        assertFalse(login.isFinishing)

        // The repositories are taken from Koin and called directly, without any screen.
        val join = GlobalContext.get().get<JoinRepository>()
        val statuses = runBlocking {
            listOf(join.emailValidation("new@alreto.com"), join.emailValidationCodeRequest("new@alreto.com"),
                join.emailCodeValidation("new@alreto.com", "123456"),
                join.signIn("new@alreto.com", "123456", "김", "Secret12!", UserType.PRIVATE, "01055556666", "1995-07-09", "", "", "SNS 광고"),
                GlobalContext.get().get<FindPasswordRepository>().passwordChangeRequest("shop@alreto.example"))
        }
        // Builds five expected entries, one per call in the order listed above.
        assertEquals(List(5) { ApiResponseWrapper.ResponseStatus.HTTP_ERROR }, statuses.map { it.status })
    }

    /**
     * Runs only what is already queued on the main looper; answers from the server need waitFor.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The field sits in an included layout, so it is found by id; this does not run the looper, so
     * callers idle or wait afterwards.
     */
    private fun submit(find: FindPasswordActivity, email: String) {
        find.binding.inputView.findViewById<EditText>(R.id.input).setText(email)
        (find.binding as FormBindingImpl).submitButton.performClick()
    }

    private fun waitForDialog(activity: FindPasswordActivity): SimpleDialog {
        // Polls until a fragment with that tag exists; the cast then fails if something else was
        // shown under the tag.
        waitFor("the server's answer") { activity.supportFragmentManager.findFragmentByTag("SimpleDialog") != null }
        return activity.supportFragmentManager.findFragmentByTag("SimpleDialog") as SimpleDialog
    }
}
