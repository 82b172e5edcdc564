/*
 * Downloads a web file with the system DownloadManager from a suspend call that runs two
 * suspensions in sequence. The first resolves the storage permission, and only API levels M up to
 * below Q involve PermissionCheckActivity. The second builds a time-stamped name in the public
 * Downloads folder and enqueues the request. It then waits for the completion broadcast of that
 * download id and maps the final row status to a DownloadResult.
 */
package app.web

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.CookieManager
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kr.alreto.partners.utils.permissions.PermissionCheckActivity
import com.orhanobut.logger.Logger

class FileDownloadManager {

    enum class DownloadResult {
        FAIL_PERMISSION_DENIED,
        FAIL_OTHER_ERROR,
        SUCCESS
    }

    /**
     * Returns FAIL_PERMISSION_DENIED without enqueuing anything when the check fails. It returns
     * FAIL_OTHER_ERROR when no DownloadManager is available or the download ends unsuccessfully.
     * It returns SUCCESS only when the finished row reports STATUS_SUCCESSFUL.
     */
    suspend fun download(
        context: Context,
        url: String,
        userAgent: String,
        contentDisposition: String
    ): DownloadResult {
        // 권한 체크
        val permissionCheckResult: Boolean = suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { continuation.cancel() }

            // Below M the permission counts as granted at install, and from Q on the check is
            // skipped and treated as granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val permissions = arrayListOf<String>()

                    val requestPermissions = arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )

                    permissions.addAll(requestPermissions)
                    checkPermission(
                        context = context,
                        permissions = permissions,
                        onGranted = { continuation.resume(true) },
                        onDenied = { continuation.resume(false) }
                    )
                } else {
                    continuation.resume(true)
                }
            } else {
                continuation.resume(true)
            }
        }
        Logger.d("permissionCheckResult: $permissionCheckResult")

        return suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { continuation.cancel() }

            if (!permissionCheckResult) {
                continuation.resume(DownloadResult.FAIL_PERMISSION_DENIED)
                return@suspendCancellableCoroutine
            }

            // Both a null service and one of another type come out as null from the safe cast.
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
            if (downloadManager == null) {
                continuation.resume(DownloadResult.FAIL_OTHER_ERROR)
                return@suspendCancellableCoroutine
            }

            val convertedContentDisposition = contentDisposition.replace("attachment; filename*=UTF-8''", "")
                .substringAfter("filename=").trim('"')
            // The time goes before the last dot, so the extension stays; a name with no dot just ends with it.
            val baseName = convertedContentDisposition.substringBeforeLast(".")
            // Example: filename="a.b.txt" has its quotes trimmed and gives base a.b, so a clock of
            // 123 yields a.b_123.txt. The UTF-8 prefix form is stripped first, and substringAfter
            // keeps the whole string when filename= is absent.
            val fileName = "${baseName}_${System.currentTimeMillis()}${convertedContentDisposition.substring(baseName.length)}"
            val destinationParent = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            Logger.d("destinationParent: $destinationParent, fileName: $fileName")
            if (!destinationParent.exists()) {
                destinationParent.mkdirs()
            }
            val destinationUri = Uri.fromFile(File(destinationParent, fileName))
            Logger.d("destinationUri: $destinationUri")

            val request = DownloadManager.Request(Uri.parse(url)).apply {
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                setTitle(fileName)
                setDestinationUri(destinationUri)
                setAllowedOverRoaming(true)
                // Sends the cookies the WebView holds for this URL, plus the given user agent and
                // disposition, with the download request.
                addRequestHeader("cookie", CookieManager.getInstance().getCookie(url))
                addRequestHeader("User-Agent", userAgent)
                addRequestHeader("content-disposition", contentDisposition)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    allowScanningByMediaScanner()
                }
            }

            // The returned id is what the receiver below matches broadcasts against.
            val downloadId = downloadManager.enqueue(request)

            context.registerReceiver(
                object : BroadcastReceiver() {
                    override fun onReceive(receiverContext: Context?, intent: Intent?) {
                        // -1 is used when the intent or the extra is missing.
                        val extra = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) ?: -1
                        Logger.d("downloadCompleteReceiver action: ${intent?.action}${extra}, downloadId: $downloadId, extra: $intent")
                        // ACTION_DOWNLOAD_COMPLETE fires for every download, so other ids are
                        // ignored and the receiver stays registered until its own id arrives.
                        if (downloadId == extra) {
                            receiverContext?.unregisterReceiver(this)
                            // The broadcast also comes for a failed or cancelled download.
                            val status = downloadManager.query(DownloadManager.Query().setFilterById(downloadId))?.use {
                                // -1 when no row matches the id.
                                if (it.moveToFirst()) it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) else -1
                            } ?: -1
                            // Any status other than STATUS_SUCCESSFUL, including -1, resumes with
                            // FAIL_OTHER_ERROR.
                            continuation.resume(if (status == DownloadManager.STATUS_SUCCESSFUL) DownloadResult.SUCCESS else DownloadResult.FAIL_OTHER_ERROR)
                        }
                    }
                },
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }
    }

    /**
     * Grants at once below M or for an empty list. Otherwise it stores the callbacks in
     * PermissionCheckActivity's static fields and starts that activity with the permission array,
     * so the outcome depends on the activity calling one of them. A second call before the first
     * finishes replaces the stored callbacks.
     */
    private fun checkPermission(context: Context,
                                permissions: List<String>,
                                onGranted: () -> Unit,
                                onDenied: (List<String>) -> Unit,
    ) {
        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> {
                onGranted()
            }
            permissions.isEmpty() -> {
                onGranted()
            }
            else -> {
                PermissionCheckActivity.onGrantedCallback = onGranted
                PermissionCheckActivity.onDeniedCallback = onDenied
                val intent = Intent(context, PermissionCheckActivity::class.java)
                context.startActivity(intent.putExtra("permissions", permissions.toTypedArray()))
            }
        }
    }
}
