package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.auth.FindPasswordRepository
import app.base.BaseViewModel

class FindPasswordViewModel(val repository: FindPasswordRepository) : BaseViewModel() {

    var isLoading: Boolean = false

    val email: MutableLiveData<String> = MutableLiveData("")

    val resetMessage: MutableLiveData<String> = MutableLiveData("")
    /**
     * Holds null until passwordResetCoroutine posts the success flag and server message.
     */
    val passwordResult: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()
    val resetEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
}
