/*
 * Holds find-password screen state as LiveData the view binds to; passwordResetCoroutine fills
 * passwordResult with a success flag and a message.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.auth.FindPasswordRepository
import app.base.BaseViewModel

class FindPasswordViewModel(val repository: FindPasswordRepository) : BaseViewModel() {

    /**
     * This is a plain field, not observable; passwordResetCoroutine clears it once a response
     * arrives.
     */
    @JvmField var isLoading: Boolean = false

    @JvmField val email: MutableLiveData<String> = MutableLiveData("")

    @JvmField val resetMessage: MutableLiveData<String> = MutableLiveData("")
    val passwordResult: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()
    val resetEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
}
