/*
 * Holds the login screen state: the id and password inputs each feed isLoginEnabled through their
 * own observer, which checks both fields. loginCoroutine writes loginResult, errorMessage and
 * isLoading.
 */
package app.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.auth.LoginRepository
import app.base.BaseViewModel

class LoginViewModel(val repository: LoginRepository) : BaseViewModel() {

  @JvmField var isLoading: Boolean = false

  @JvmField val idInput = MutableLiveData<String>("")
  @JvmField val errorMessage = MutableLiveData<String>("")
  @JvmField val passwordInput = MutableLiveData<String>("")

  @JvmField val isLoginEnabled = MediatorLiveData<Boolean>().apply { value = false }

  // Enables login only when both the observed input and the other input are non-empty.
  class LoginEnabledObserver(
    private val check: Int,
    private val mediatorLiveData: MediatorLiveData<Boolean>,
    private val another: MutableLiveData<String>)
    : Observer<String> {

    /**
     * Reads the other input's current value, so id "a" with an empty password gives false until
     * the password gets a character.
     */
    override fun onChanged(value: String?) {

      mediatorLiveData.value =
        ((value?.length ?: 0) > 0 &&
            (another.value?.length ?: 0) > 0)

    }
  }

  @JvmField val keepLogin = MutableLiveData<Boolean>(true)

  val isSuccess = MutableLiveData<Boolean>(false)
  val loginResult = MutableLiveData<Pair<Boolean, String>>()

  init {

    // Each source's observer is paired with the opposite input, so a change to either field
    // rechecks both.
    isLoginEnabled.addSource(idInput, LoginEnabledObserver(0, isLoginEnabled, passwordInput))
    isLoginEnabled.addSource(passwordInput, LoginEnabledObserver(1, isLoginEnabled, idInput))
  }
}
