/*
 * Drives the main web page: pageUrl is mapped to footer visibility, and urlChangeHandler moves
 * pageUrl to a section's url when a menu section is picked.
 */
package app.viewmodel

import android.net.Uri
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.base.NavigationViewModel
import app.auth.PushRepository
import app.tracking.PageSection
import com.orhanobut.logger.Logger.e

class MainViewModel(val repository: PushRepository) : NavigationViewModel() {

  // The footer is shown only when the url's path belongs to one of the page sections.
  private object FooterVisibilityMapper : Function<String?, Boolean> {

    /**
     * The path is matched as a case-insensitive substring, so path "/a/Shop/list" would match a
     * section path "shop"; a null path gives false.
     */
    override fun apply(input: String?): Boolean = when {
      input == null || input.isBlank() -> false
      else -> {
        val path = Uri.parse(input).path
        val isFooterVisible =
          PageSection.values().firstOrNull { path != null && path.contains(it.path, true) } != null
        e("url: $input, path: $path, isFooterVisible: $isFooterVisible")
        isFooterVisible
      }
    }
  }

  /**
   * Recomputed whenever pageUrl changes, including changes made by urlChangeHandler.
   */
  @JvmField val isFooterVisible: LiveData<Boolean> =
    Transformations.map(
      pageUrl,
      FooterVisibilityMapper)

  /**
   * Sets pageUrl only for visible sections whose url differs from the current one, so picking the
   * page already shown leaves pageUrl unchanged and emits nothing.
   */
  @JvmField val urlChangeHandler: (PageSection) -> Unit =
    { section ->

      val webViewUrl = pageUrl.value ?: ""
      val menuUrl = section.getUrl()

      e("webViewUrl: $webViewUrl, menuUrl: $menuUrl")

      if (webViewUrl != menuUrl && section.visible)
        pageUrl.value = menuUrl

    }
}
