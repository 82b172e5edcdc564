/*
 * Holds the LiveData streams that BaseActivity observes for closing, navigation, progress, titles,
 * messages, errors and logout, plus small setters that post to them. Every setter assigns value,
 * so each must be called on the main thread.
 */
package app.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.web.NavigateTo

open class BaseViewModel : ViewModel() {

    val closeEvent = MutableLiveData<Unit?>(null)
    val navigateEvent = MutableLiveData<NavigateTo?>(null)
    val titleText = MutableLiveData("")

    @JvmField val progressVisible = MutableLiveData(false)
    @JvmField val enabled = MutableLiveData(true)

    val messageText = MutableLiveData("")
    val errorText = MutableLiveData("")
    @JvmField val logoutEvent = MutableLiveData<Unit>()

    fun navigate(data: NavigateTo) {
        navigateEvent.value = data
    }

    fun requestClose() {
        closeEvent.value = Unit
    }

    fun setProgressVisible(value: Boolean) {
        progressVisible.value = value
    }

    /**
     * Function objects that write to enabled and messageText, so a caller can hand them on as
     * plain callbacks.
     */
    @JvmField val enabledSetter: (Boolean) -> Unit = EnabledSetter()
    @JvmField val messageSetter: (String) -> Unit = MessageSetter()

    private inner class EnabledSetter : (Boolean) -> Unit {
        override fun invoke(param: Boolean) {
            enabled.value = param
        }
    }

    private inner class MessageSetter : (String) -> Unit {
        override fun invoke(param: String) {
            messageText.value = param
        }
    }

}
