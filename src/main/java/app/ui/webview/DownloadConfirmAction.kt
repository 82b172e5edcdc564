/*
 * Confirm callback for the download dialog that carries the request's URL, user agent and content
 * disposition and, when invoked, runs the download handler in a main-thread coroutine.
 */
package app.ui.webview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadConfirmAction(
  val starter: DownloadStarter,
  val url: String,
  val userAgent: String,
  val contentDisposition: String
): () -> Unit {

  override fun invoke() {
    CoroutineScope(Dispatchers.Main).launch {
      DownloadResultHandler(this@DownloadConfirmAction)
        .invoke()
    }
  }
}
