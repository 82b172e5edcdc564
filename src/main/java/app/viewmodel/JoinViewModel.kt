/*
 * Holds the sign-up form as LiveData fields, most inputs paired with an error text that a validate
 * method sets to a message or clears to empty while returning its verdict. The email flow keeps
 * state across calls: onEmailAuthClick checks the address with the server and requests a code, and
 * only a sent code sets emailChecked true. Editing the email, while emailValid is observed, resets
 * emailChecked to false. validateAuthCode accepts a typed code only while emailChecked is true,
 * and emailAuthFocusLost has the server judge the code and sets authCodeInvalid.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.liveData
import app.auth.JoinPathListCoroutine
import app.auth.JoinRepository
import app.base.BaseViewModel
import app.tracking.UserType
import kotlinx.coroutines.launch
import java.util.Calendar

class JoinViewModel(val repository: JoinRepository) : BaseViewModel() {

    // 가입 유형에 따라 일반사용자/사업자 뷰를 보여줄 것이냐 에 관한 것
    @JvmField val joinType: MutableLiveData<UserType> = MutableLiveData(UserType.PRIVATE)
    /**
     * Transformations.map only recomputes while isPrivateJoin has an active observer; the mapper
     * gives true for PRIVATE and false for any other type or for null.
     */
    @JvmField val isPrivateJoin: LiveData<Boolean> = Transformations.map(this.joinType, PrivateJoinTypeMapper)

    /** 필드 **/
    @JvmField val email: MutableLiveData<String> = MutableLiveData("") // 이메일
    @JvmField val emailError: MutableLiveData<String> = MutableLiveData("")
    /**
     * The lambda only runs while emailValid is observed, which is after construction, so
     * emailChecked, declared below, already exists; if emailValid is not observed, email edits
     * never reset emailChecked.
     */
    @JvmField val emailValid: LiveData<Boolean> = Transformations.map(this.email) { input ->

        /**
         * 이메일 입력 필드에 변화가 생기면 이전 인증 여부를 초기화한다 **/
        this.emailChecked.value = false

        Regex("([\\w.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([\\w-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(]?)$").matches(input)
    }
    /**
     * Set by onEmailAuthClick from the send result and reset by the emailValid map;
     * validateAuthCode reads it as its gate.
     */
    val emailChecked: MutableLiveData<Boolean> = MutableLiveData(false)

    /** 인증코드 **/
    @JvmField val authCode: MutableLiveData<String> = MutableLiveData("")
    @JvmField val authCodeError: MutableLiveData<String> = MutableLiveData("")

    /** 비밀번호 **/
    @JvmField val password: MutableLiveData<String> = MutableLiveData("") // 첫번째 비밀번호 입력
    @JvmField val passwordError: MutableLiveData<String> = MutableLiveData("")
    @JvmField val passwordConfirm: MutableLiveData<String> = MutableLiveData("") // 비밀번호 확인
    @JvmField val passwordConfirmError: MutableLiveData<String> = MutableLiveData("")

    /** 이름 **/
    @JvmField val name: MutableLiveData<String> = MutableLiveData("")
    @JvmField val nameError: MutableLiveData<String> = MutableLiveData("")
    val nameValid: MutableLiveData<Boolean> = MutableLiveData(false)

    /** 휴대폰번호 **/
    @JvmField val phone: MutableLiveData<String> = MutableLiveData("")
    @JvmField val phoneError: MutableLiveData<String> = MutableLiveData("")
    val phoneValid: MutableLiveData<Boolean> = MutableLiveData(false)

    /** 생년월일 **/
    @JvmField val birthDate: MutableLiveData<String> = MutableLiveData("") // yyyy-MM-dd
    @JvmField val birthDateError: MutableLiveData<String> = MutableLiveData("")
    val birthDateValid: MutableLiveData<Boolean> = MutableLiveData(false)

    /** 사업자회원 폼 **/
    @JvmField val companyName: MutableLiveData<String> = MutableLiveData("") // 회사명
    @JvmField val companyNameError: MutableLiveData<String> = MutableLiveData("")
    @JvmField val businessNumber: MutableLiveData<String> = MutableLiveData("") // 사업자 등록번호
    @JvmField val businessNumberError: MutableLiveData<String> = MutableLiveData("")

    /** 가입경로 **/
    @JvmField val joinPath: MutableLiveData<String> = MutableLiveData("")
    @JvmField val joinPathError: MutableLiveData<String> = MutableLiveData("")
    /**
     * The liveData builder starts the block when joinPathList first becomes active, not at
     * construction.
     */
    @JvmField val joinPathList: LiveData<List<String>> =
        liveData(block = JoinPathListCoroutine(this.repository)::invoke)

    /** 약관 동의 (만 14세 이상 / 서비스 이용약관 / 개인정보 수집 및 이용): 가입하기에서 셋 다 필요 **/
    @JvmField val isAgeTermChecked: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField val isServiceTermChecked: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField val isPrivacyTermChecked: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField val termsError: MutableLiveData<String> = MutableLiveData("")

    val notice: MutableLiveData<String> = MutableLiveData("")
    val message: MutableLiveData<String> = MutableLiveData("")

    /** 인증코드 발송 결과 **/
    val authCodeSent: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 첫 인증번호 요청 or 2번째 재요청 여부 트리거 전용 **/
    @JvmField val emailSent: MutableLiveData<Boolean> = MutableLiveData(false) // true: 재요청

    /**
     * 인증코드와 이메일 서버의 생성 인증코드 값이 틀린 경우 true **/
    @JvmField val authCodeInvalid: MutableLiveData<Boolean> = MutableLiveData(false)


    /**
     * 이메일 확인 후 인증코드 발송 **/
    fun onEmailAuthClick() {
        val email: String = this.email.value ?: ""

        // A null email reads as empty, and blank input returns at once with no request and no
        // error text.
        if (email.isNotEmpty() && email.isNotBlank()) {
            // This is set before the server call, so it records that a request was attempted even
            // if the check or the send then fails.
            this.emailSent.value = true

            // viewModelScope runs on the main dispatcher, so the block can assign .value directly;
            // the job is cancelled when the view model is cleared.
            viewModelScope.launch {
                val checkResult = this@JoinViewModel.repository.emailValidation(email)
                // A rejected address puts the server message, possibly null, into emailError and
                // stops before any code is requested, so emailChecked and authCodeSent keep their
                // earlier values.
                if (!checkResult.isSuccessful) {
                    this@JoinViewModel.emailError.value = checkResult.data?.message
                    return@launch
                }

                val sendResult = this@JoinViewModel.repository.emailValidationCodeRequest(email)
                // Only data equal to "success" in any letter case counts as sent; null data or any
                // other text counts as a failure.
                val sent: Boolean = sendResult.data?.equals("success", ignoreCase = true) ?: false
                // Both flags follow the send result, so a failed resend clears an earlier
                // emailChecked.
                if (sent) {
                    this@JoinViewModel.emailChecked.value = true
                    this@JoinViewModel.authCodeSent.value = true
                } else {
                    this@JoinViewModel.emailChecked.value = false
                    this@JoinViewModel.authCodeSent.value = false
                }
            }
        }
    }

    /** 만 14세 이상인지 확인 **/
    fun validateBirthDate(birth: String): Boolean {
        // Returns true only when the 14th anniversary of a yyyy-MM-dd date is not after now; blank
        // or unparsable input sets one error text and an under-age date sets another.
        var valid = false

        if (birth.isBlank()) {
            this.birthDateError.value = "\uc0dd\ub144\uc6d4\uc77c\uc744 \uc120\ud0dd\ud574\uc8fc\uc138\uc694."
        } else {
            // A missing or non-numeric part becomes -1 and fails the check below; any part after
            // the third is never read.
            val parts: List<String> = birth.split("-")
            val year: Int = parts.getOrNull(0)?.toIntOrNull() ?: -1
            val month: Int = parts.getOrNull(1)?.toIntOrNull() ?: -1
            val day: Int = parts.getOrNull(2)?.toIntOrNull() ?: -1

            if (year != -1 && month != -1 && day != -1) {
                // The calendar starts at the current moment and only year, month and day are
                // replaced, so the time of day still equals now. Someone turning 14 today
                // therefore lands exactly on now and passes, while someone one day younger lands a
                // day later and fails.
                val calendar: Calendar = Calendar.getInstance()
                val now: Long = calendar.timeInMillis
                calendar.set(Calendar.YEAR, year)
                // Calendar.MONTH counts from 0, hence month - 1; the default calendar is lenient,
                // so month 13 rolls into the next year instead of failing.
                calendar.set(Calendar.MONTH, month - 1)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                // The 14th birthday, leap days counted, must not be after today; a future birth
                // date never passes.
                calendar.add(Calendar.YEAR, 14)

                if (calendar.timeInMillis > now) {
                    this.birthDateError.value = "\ub9cc 14\uc138 \uc774\uc0c1\ubd80\ud130 \uc11c\ube44\uc2a4 \uc774\uc6a9\uc774 \uac00\ub2a5\ud569\ub2c8\ub2e4."
                } else {
                    this.birthDateError.value = ""
                    valid = true
                }
            } else {
                this.birthDateError.value = "\uc0dd\ub144\uc6d4\uc77c\uc744 \uc120\ud0dd\ud574\uc8fc\uc138\uc694."
            }
        }
        return valid
    }

    /**
     * Like the validate methods below, this writes an error text to its paired LiveData or clears
     * it on success, and returns the same verdict, so callers can both show errors and combine the
     * results.
     */
    fun validateCompanyName(companyName: String): Boolean {
        val valid: Boolean
        if (companyName.isBlank()) {
            this.companyNameError.value = "\ud68c\uc0ac\uba85\uc744 \uc785\ub825\ud574\uc8fc\uc138\uc694."
            valid = false
        } else {
            this.companyNameError.value = ""
            valid = true
        }
        return valid
    }

    fun validateBusinessNumber(businessNumber: String): Boolean {
        val valid: Boolean
        // Only one or more digits pass, so 12345 passes while a number with dashes or spaces
        // fails.
        if (!businessNumber.isBlank() && Regex("\\d+").matches(businessNumber)) {
            this.businessNumberError.value = ""
            valid = true
        } else {
            this.businessNumberError.value = "\uc0ac\uc5c5\uc790 \ub4f1\ub85d\ubc88\ud638\ub97c \uc785\ub825\ud574\uc8fc\uc138\uc694."
            valid = false
        }
        return valid
    }

    fun validateEmail(email: String): Boolean {
        // Blank input gets a different message from a malformed address; the pattern is the same
        // as in emailValid, but this method leaves emailChecked alone.
        if (email.isBlank()) {
            this.emailError.value = "\uc774\uba54\uc77c \uc8fc\uc18c\ub97c \uc785\ub825 \ud6c4 \uc778\uc99d \ucf54\ub4dc\ub97c \ubc1c\uc1a1\ud574 \uc8fc\uc138\uc694."
        } else {
            if (Regex("([\\w.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([\\w-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(]?)$").matches(email)) {
                this.emailError.value = ""
                return true
            }
            this.emailError.value = "\uc62c\ubc14\ub978 \uc774\uba54\uc77c \ud615\uc2dd\uc774 \uc544\ub2d9\ub2c8\ub2e4."
        }
        return false
    }

    /**
     * Checks only that a code was typed and that a code was sent; whether the code is correct is
     * left to emailAuthFocusLost.
     */
    fun validateAuthCode(authCode: String): Boolean {
        var valid = false
        val codeEntered: Boolean
        if (authCode.isBlank()) {
            this.authCodeError.value = "\uc778\uc99d\ucf54\ub4dc\ub97c \uc785\ub825\ud574 \uc8fc\uc138\uc694."
            codeEntered = false
        } else {
            this.authCodeError.value = ""
            codeEntered = true
        }

        // 인증코드가 발송되지 않은 상태라면 이메일 필드에 안내
        if (this.emailChecked.value == false) {
            this.emailError.value = "\uc774\uba54\uc77c \uc8fc\uc18c\ub97c \uc785\ub825 \ud6c4 \uc778\uc99d \ucf54\ub4dc\ub97c \ubc1c\uc1a1\ud574 \uc8fc\uc138\uc694."
        } else {
            // With emailChecked false, a typed code still returns false, and a blank code can set
            // both error texts at once.
            valid = codeEntered
        }
        return valid
    }

    fun validateJoinPath(joinPath: String): Boolean {
        val valid: Boolean
        if (joinPath.isBlank()) {
            this.joinPathError.value = "\uac00\uc785 \uacbd\ub85c\ub97c \uc120\ud0dd\ud574 \uc8fc\uc138\uc694."
            valid = false
        } else {
            this.joinPathError.value = ""
            valid = true
        }
        return valid
    }

    fun validateName(name: String): Boolean {
        val valid: Boolean
        if (name.isBlank()) {
            this.nameError.value = "\uc774\ub984\uc744 \uc785\ub825\ud574 \uc8fc\uc138\uc694."
            valid = false
        } else {
            this.nameError.value = ""
            valid = true
        }
        return valid
    }

    fun validatePassword(password: String): Boolean {
        val valid: Boolean
        // The lookaheads require at least one letter, one digit and one listed symbol, and the
        // body allows only those characters, at least 8 of them. For example, abcd123! passes,
        // abcd1234 fails for lack of a symbol, abc 123! fails on the space, and a dash does not
        // count as a symbol.
        if (!password.isBlank()
            && Regex("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[~!@#$%^&*()_+|<>?:{}])[A-Za-z\\d~!@#$%^&*()_+|<>?:{}]{8,}$").matches(password)
        ) {
            this.passwordError.value = ""
            valid = true
        } else {
            this.passwordError.value = "\ube44\ubc00\ubc88\ud638\ub97c \uc601\ubb38/\uc22b\uc790/\ud2b9\uc218\ubb38\uc790\ub97c \uc870\ud569\ud574 8\uc790 \uc774\uc0c1 \uc785\ub825\ud574\uc8fc\uc138\uc694."
            valid = false
        }
        return valid
    }

    fun validatePasswordConfirm(password: String, passwordConfirm: String): Boolean {
        // The comparison is exact, case included, and uses the password argument, not the password
        // LiveData; a blank confirmation gets its own message first.
        if (passwordConfirm.isBlank()) {
            this.passwordConfirmError.value = "\ube44\ubc00\ubc88\ud638 \ud655\uc778\uc744 \uc704\ud574 \ud55c\ubc88 \ub354 \uc785\ub825\ud574 \uc8fc\uc138\uc694."
        } else {
            if (passwordConfirm == password) {
                this.passwordConfirmError.value = ""
                return true
            }
            this.passwordConfirmError.value = "\uc704\uc5d0 \uc785\ub825\ud55c \ube44\ubc00\ubc88\ud638\uc640 \uc77c\uce58\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
        }
        return false
    }

    fun validatePhone(phone: String): Boolean {
        val valid: Boolean
        // Only digits pass, at least one: 0101234 passes, while any dash, space or plus sign
        // fails.
        if (!phone.isBlank() && Regex("\\d+").matches(phone)) {
            this.phoneError.value = ""
            valid = true
        } else {
            this.phoneError.value = "\ud734\ub300\ud3f0 \ubc88\ud638\ub97c \uc785\ub825\ud574 \uc8fc\uc138\uc694."
            valid = false
        }
        return valid
    }
}
