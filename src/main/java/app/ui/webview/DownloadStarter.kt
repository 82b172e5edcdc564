/*
 * Receives download requests from the web view and asks the user to confirm before anything is
 * downloaded. Confirming runs a DownloadConfirmAction that holds this starter, and later steps
 * reuse its web view and context.
 */
package app.ui.webview

import android.content.Context
import android.webkit.DownloadListener
import app.dialog.SimpleDialog
import kr.alreto.partners.views.webview.PartnersWebView
import com.orhanobut.logger.Logger

class DownloadStarter(val webView: PartnersWebView, val context: Context) :
    DownloadListener {

    /**
     * mimeType and contentLength are only logged and are not passed on to the download.
     */
    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String?,
        contentLength: Long
    ) {
        Logger.d(
            "url: $url, userAgent: $userAgent, contentDisposition: $contentDisposition, mimeType: $mimeType, contentLength: $contentLength"
        )

        // Failures while building or showing the dialog are only logged, so the request is then
        // dropped.
        try {
            SimpleDialog.createConfirm("파일을 다운로드하겠습니까?", false)
                .apply {
                    this.onConfirm = DownloadConfirmAction(this@DownloadStarter, url, userAgent, contentDisposition)
                }
                .showIn(context)
        } catch (e: Throwable) {
            Logger.e(e, "")
        }
    }
}
