/*
 * Performs a confirmed file download through FileDownloadManager and tells the user how it went.
 * The suspend invoke reads the context, URL, user agent and content disposition from the owning
 * confirm action and its starter. It then waits for the download result and maps each result value
 * to a snackbar message through the web view's optional snackbar callback.
 */
package app.ui.webview

import android.content.Intent
import android.net.Uri
import app.dialog.SimpleDialog
import app.web.FileDownloadManager
import app.web.FileDownloadManager.DownloadResult
import com.orhanobut.logger.Logger

class DownloadResultHandler(private val owner: DownloadConfirmAction) {

    suspend operator fun invoke() {
        val result =
            FileDownloadManager().download(
                owner.starter.context,
                owner.url,
                owner.userAgent,
                owner.contentDisposition
            )

        Logger.d("downloadResult: $result")

        when (result) {
            // Shows the same failure snackbar as FAIL_OTHER_ERROR, then offers a dialog whose confirm button
            // opens this app's settings page.
            DownloadResult.FAIL_PERMISSION_DENIED -> {
                // onSnackBarMessage is nullable, so when no callback is set the message is dropped
                // without notice.
                owner.starter.webView.onSnackBarMessage?.invoke("파일 다운로드에 실패하였습니다.")

                SimpleDialog(
                    "파일 저장을 위한 권한을 확인해주세요.",
                    false,
                    false,
                    "취소",
                    "설정"
                )
                    .apply {
                        // Opens this app's system settings page so the user can grant the permission
                        this.onConfirm = {
                            val context = owner.starter.context

                            try {
                                // The settings action is written as a raw string; pairing it with
                                // a package: URI points the settings screen at this specific app.
                                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                val uri: Uri = Uri.parse("package:${context.packageName}")

                                intent.data = uri

                                context.startActivity(intent)
                            } catch (e: Throwable) {
                                // Any failure to open the settings screen is caught and only
                                // logged, so the confirm button then has no visible effect.
                                Logger.e(e, "")
                            }
                        }
                    }
                    .showIn(owner.starter.context)

            }
            DownloadResult.FAIL_OTHER_ERROR -> {
                owner.starter.webView.onSnackBarMessage?.invoke("파일 다운로드에 실패하였습니다.")
            }
            // Only this branch reports success; both failure branches show the same failure
            // message.
            DownloadResult.SUCCESS -> {
                owner.starter.webView.onSnackBarMessage?.invoke("파일이 저장되었습니다.")
            }
        }
    }

}
