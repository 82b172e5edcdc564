/*
 * Adds a page url holder and navigateHandler, a function value that passes each NavigateTo to
 * navigate, where BaseActivity's navigation observer picks it up.
 */
package app.base

import androidx.lifecycle.MutableLiveData
import app.web.NavigateTo

open class NavigationViewModel : BaseViewModel() {

    @JvmField val pageUrl = MutableLiveData("")

    @JvmField val navigateHandler: (NavigateTo) -> Unit = NavigateHandler()

    internal inner class NavigateHandler : (NavigateTo) -> Unit {
        override fun invoke(param: NavigateTo) {
            navigate(param)
        }
    }
}
