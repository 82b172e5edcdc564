/*
 * Drives JoinActivity's sign-up form field by field against the local API server, reading the
 * server's printed output to learn mailed codes and to confirm requests. The tests cover a
 * personal sign-up reached from a web link and followed by login, a company sign-up, per-field
 * validation errors and refusals. Private helpers simulate typing with focus changes, pick dates
 * through the picker dialog and confirm dialogs by tag.
 */
package kr.alreto.partners

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.databinding.JoinFormBindingImpl
import kr.alreto.partners.views.form.InputView
import kr.alreto.partners.views.form.JoinRadioButton
import kr.alreto.partners.views.picker.CustomDatePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The stand-in server's answers (stubs/ApiStub.java). */
private const val EMAIL_TAKEN = "\uc774\ubbf8 \uac00\uc785\ub41c \uc774\uba54\uc77c\uc785\ub2c8\ub2e4."
/**
 * Compared for exact equality with error view text, so it must match the server's reply character
 * for character.
 */
private const val CODE_WRONG = "\uc778\uc99d\ucf54\ub4dc\uac00 \uc77c\uce58\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."

class JoinTest : AppTest() {

    @Test
    fun privateMemberSignsUpFromAJoinLinkWithTheMailedCodeAndLogsIn() {
        val main = launch<MainActivity>().get()
        val webView = main.binding.webView
        // True means the web view client takes over the sign-up link instead of loading it; the
        // started activity is then launched here as JoinActivity.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://web.example/member/signin"))
        idle()
        val started = shadowOf(main).nextStartedActivityForResult
        // Request code 1000 marks the join flow; 1001 below marks the login that follows a
        // successful join.
        assertEquals(1000, started.requestCode)
        val join = launch<JoinActivity>(started.intent).get()

        signUp(join, "new.member@alreto.com", "박신입")
        assertTrue(stubOutput().contains("member created: #3 new.member@alreto.com 박신입 level 60"))
        assertTrue(stubOutput().contains("level=60, hp=01055556666, birth=1995-07-09, companyName=, registrationNo=, joinPath=SNS 광고,"))
        // Confirming the result alert is what sets RESULT_OK on the join screen.
        okOf("SimpleDialog", join)
        assertEquals(Activity.RESULT_OK, shadowOf(join).resultCode)

        // Hands the join result back to MainActivity, which then starts the login screen for a
        // result.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null)
        idle()
        val next = shadowOf(main).nextStartedActivityForResult
        assertEquals(1001, next.requestCode)
        logsIn(launch<LoginActivity>(next.intent).get(), "new.member@alreto.com")
    }

    @Test
    fun companyMemberSignsUpWithCompanyNameAndDigitsOnlyBusinessNumber() {
        val join = launch<JoinActivity>(Intent(app, JoinActivity::class.java)).get()
        val b = join.binding as JoinFormBindingImpl
        assertEquals(View.GONE, b.companySection.visibility)
        (b.joinTypeGroup.getChildAt(1) as JoinRadioButton).binding.rootView.performClick()
        idle()
        // Clicking the second join-type button swaps the personal section out for both company
        // sections.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(b.personalSection, b.companySection, b.companyRegSection).map { it.visibility })

        type(b.companyNameInput, "알레토상사")
        type(b.companyRegNumberInput, "123-45-67890")
        // A number with hyphens shows the business-number error; the same ten digits without them
        // clear it.
        assertEquals(View.VISIBLE, b.businessNumberErrorView.visibility)
        type(b.companyRegNumberInput, "1234567890")
        assertEquals(View.GONE, b.businessNumberErrorView.visibility)
        signUp(join, "company@alreto.com", "최대표")
        // A company sign-up is sent with level 61 instead of 60 and carries the company name and
        // the digits-only number.
        assertTrue(stubOutput().contains("level=61, hp=01055556666, birth=1995-07-09, companyName=알레토상사, registrationNo=1234567890,"))
        okOf("SimpleDialog", join)
        assertEquals(Activity.RESULT_OK, shadowOf(join).resultCode)
    }

    @Test
    fun leavingEachFieldShowsOrClearsItsErrorAndTermsMustAllBeChecked() {
        val join = launch<JoinActivity>(Intent(app, JoinActivity::class.java)).get()
        val b = join.binding as JoinFormBindingImpl
        // Each entry pairs a field with a value that must show its error and one that must clear
        // it. The typed value is the assertion message, so a failure names its case.
        listOf(
            Triple(b.emailInput, "new@alreto", "new@alreto.com") to b.emailErrorView,
            Triple(b.passwordInput, "abcd1234", "abcd123!") to b.passwordErrorView,
            Triple(b.passwordConfirmInput, "abcd123?", "abcd123!") to b.passwordConfirmErrorView,
            Triple(b.nameInput, " ", "김") to b.nameErrorView,
            Triple(b.phoneInput, "010-1234-5678", "01012345678") to b.phoneErrorView,
        ).forEach { (input, error) ->
            type(input.first, input.second)
            assertEquals(input.second, View.VISIBLE, error.visibility)
            type(input.first, input.third)
            assertEquals(input.third, View.GONE, error.visibility)
        }
        b.phoneInput.findViewById<EditText>(R.id.input).onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertFalse(shadowOf(app.getSystemService(InputMethodManager::class.java)).isSoftInputVisible) // Done only hides it
        val birthError = b.birthDatePicker.findViewById<TextView>(R.id.error)
        // January 1 of the year 13 years back always gives an age of exactly 13, which shows the
        // error; 15 years back gives 15, which clears it.
        pickBirthDate(join, java.time.LocalDate.now().year - 13, 1, 1)
        assertEquals(View.VISIBLE, birthError.visibility)
        pickBirthDate(join, java.time.LocalDate.now().year - 15, 1, 1)
        assertEquals(View.GONE, birthError.visibility)

        val pathError = b.joinPathView.findViewById<TextView>(R.id.error)
        b.joinPathView.getChildAt(0).performClick()
        ShadowDialog.getLatestDialog().cancel() // closed without a choice
        idle()
        assertEquals(View.VISIBLE, pathError.visibility)

        type(b.authCodeInput, sendCode(b, "new@alreto.com"))
        // terms = 2 checks the age and service boxes but leaves the privacy box unchecked.
        fillTheRest(join, "김", terms = 2)
        assertEquals(View.GONE, pathError.visibility)
        b.submitButton.performClick()
        idle()
        assertEquals(View.VISIBLE, b.termsErrorView.visibility)
        // No sign-in request reached the server, so the missing term blocked submission on the
        // client.
        assertFalse(stubOutput().contains("/api/member/signin"))
    }

    @Test
    fun aCodeCountsOnlyOnceSentToThisAddressAndRefusalsShowTheServersMessage() {
        // A first sign-up registers the address, so the next form sees it as taken.
        signUp(launch<JoinActivity>(Intent(app, JoinActivity::class.java)).get(), "taken@alreto.com", "김")
        val join = launch<JoinActivity>(Intent(app, JoinActivity::class.java)).get()
        val b = join.binding as JoinFormBindingImpl
        type(b.emailInput, "taken@alreto.com")
        b.emailAuthButton.performClick()
        waitFor("the address check") { b.emailErrorView.text.toString() == EMAIL_TAKEN }

        sendCode(b, "first@alreto.com")
        type(b.emailInput, "second@alreto.com")
        type(b.authCodeInput, "123456")
        // After the address changes, a typed code flags the email field and sends no code check,
        // since the code was mailed to the first address.
        assertEquals(View.VISIBLE, b.emailErrorView.visibility)
        assertFalse(stubOutput().contains("emailCodeValidation {email=second"))

        val code = sendCode(b, "second@alreto.com")
        // Picks a six-digit code that differs from the mailed one: 000001 if the mailed code is
        // 000000, otherwise 000000.
        type(b.authCodeInput, if (code == "000000") "000001" else "000000")
        waitFor("the code check") { b.authCodeErrorView.text.toString() == CODE_WRONG }
        fillTheRest(join, "김")
        b.submitButton.performClick()
        waitFor("the refused sign-up") { stubOutput().contains("/api/member/signin") }
        Thread.sleep(500) // the refusal's answer, which shows nothing new
        idle()
        // The refusal leaves the message empty, so JoinActivity shows no alert and stays open.
        assertEquals(null, join.supportFragmentManager.findFragmentByTag("SimpleDialog"))
        assertFalse(join.isFinishing)
        assertFalse(stubOutput().contains("member created: #4"))
        assertEquals(1, Regex("emailValidationRequest \\{email=taken@").findAll(stubOutput()).count())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Types into the field and leaves it, as a user moving on does. */
    private fun type(field: InputView, text: String) {
        val edit = field.findViewById<EditText>(R.id.input)
        // The field is focused, filled, then left. Errors are shown on leaving the field, so
        // clearFocus triggers the check, and idle runs the posted work.
        edit.requestFocus()
        edit.setText(text)
        edit.clearFocus()
        idle()
    }

    /** Taps "send code" and returns the code the stub mailed. */
    private fun sendCode(b: JoinFormBindingImpl, email: String): String {
        type(b.emailInput, email)
        // Fails fast if the form did not enable sending for this address.
        assertTrue(b.emailAuthButton.isEnabled)
        b.emailAuthButton.performClick()
        // once the code is sent, the keyboard opens on the code field
        waitFor("the mailed code") { b.authCodeInput.findViewById<EditText>(R.id.input).hasFocus() }
        // find returns the earliest match in all output so far, so if the same address were mailed
        // twice the first code would come back; the !! fails when no code was mailed.
        return Regex("MAIL to $email: sign-up code (\\d{6})").find(stubOutput())!!.groupValues[1]
    }

    private fun signUp(join: JoinActivity, email: String, name: String) {
        type((join.binding as JoinFormBindingImpl).authCodeInput, sendCode(join.binding as JoinFormBindingImpl, email))
        fillTheRest(join, name)
        (join.binding as JoinFormBindingImpl).submitButton.performClick()
        waitFor("the sign-up") { join.supportFragmentManager.findFragmentByTag("SimpleDialog") != null }
    }

    private fun fillTheRest(join: JoinActivity, name: String, terms: Int = 3) {
        val b = join.binding as JoinFormBindingImpl
        type(b.passwordInput, "Secret12!")
        type(b.passwordConfirmInput, "Secret12!")
        type(b.nameInput, name)
        type(b.phoneInput, "01055556666")
        pickBirthDate(join, 1995, 7, 9)
        // The join-path choices load from the server, so the chooser is opened only once they are
        // present.
        waitFor("the join paths") { b.joinPathView.getJoinPath().isNotEmpty() }
        b.joinPathView.getChildAt(0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2L) // SNS 광고
        idle()
        // Checks the first terms boxes in order; the default of 3 checks all of them.
        listOf(b.ageTermCheckBox, b.serviceTermCheckBox, b.privacyTermCheckBox).take(terms).forEach { it.performClick() }
        idle()
    }

    private fun pickBirthDate(join: JoinActivity, year: Int, month: Int, day: Int) {
        (join.binding as JoinFormBindingImpl).birthDatePicker.getChildAt(0).performClick()
        idle()
        val picker = (join.supportFragmentManager.findFragmentByTag("DatePickerDialog") as DialogFragment)
            .requireView().findViewById<CustomDatePicker>(R.id.datePicker)
        picker.findViewById<NumberPicker>(R.id.yearPicker).value = year
        // The month wheel counts from zero, so July (7) is set as 6.
        picker.findViewById<NumberPicker>(R.id.monthPicker).value = month - 1
        picker.findViewById<NumberPicker>(R.id.dayPicker).value = day
        picker.notifyDateChanged() // what the wheels report when they stop
        // Confirms the picker dialog so the chosen date reaches the form.
        okOf("DatePickerDialog", join)
    }

    /**
     * Clicks the ok view of the dialog fragment with this tag; a missing fragment fails the cast
     * and thus the test.
     */
    private fun okOf(tag: String, activity: JoinActivity) {
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
            .findViewById<View>(R.id.ok).performClick()
        idle()
    }

    private fun logsIn(login: LoginActivity, email: String) {
        login.binding.emailInput.setText(email)
        login.binding.passwordInput.setText("Secret12!")
        idle()
        login.binding.loginButton.performClick()
        // LoginActivity finishes only after a successful login, so isFinishing marks success.
        waitFor("the new member's login") { login.isFinishing }
        assertTrue(stubOutput().contains("login $email -> token"))
    }
}
