/*
 * Handles a PartnersWebView's browser-level events: popup windows, JavaScript dialogs and
 * fullscreen custom views. A requested popup gets a throwaway WebView. Its client routes the first
 * URL it tries to open through UrlRouter, reports the result to the owning web view, then destroys
 * itself. Alerts become snackbar messages. Confirms and prompts become app dialogs that settle the
 * page's result. Custom views are laid over the root view and handed to the web view to hide
 * later.
 */
package app.ui.webview

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.dialog.PromptDialog
import app.dialog.SimpleDialog
import app.web.NavigateTo
import app.web.NavigationType
import app.web.UrlRouter
import com.orhanobut.logger.Logger
import kr.alreto.partners.views.webview.PartnersWebView

internal class PartnersChromeClient(
    private val webView: PartnersWebView,
    private val context: Context,
) : WebChromeClient() {

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean {
        Logger.d("")
        // The popup never shows a page itself: both overloads of its client return true, so every
        // URL it is asked to load is only routed.
        val newWebView = WebView(context).apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    shouldOverrideUrlLoading(view, request?.url?.toString())
                    return true
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?,
                ): Boolean {
                    // A URL that makes resolve throw, or a null result, is dropped without any
                    // navigation event, and the popup is left undestroyed.
                    val navigationResult = runCatching { UrlRouter.resolve(url ?: "", false) }.getOrNull()
                    if (navigationResult != null) {
                        // rootRedirected tells PartnersWebViewClient to clear history once the
                        // next page finishes loading.
                        if (navigationResult.reason == UrlRouter.NavigationReason.RED_PICK) {
                            webView.loadRootUrl()
                            webView.rootRedirected = true
                        }

                        // NOTHING still opens the raw URL as a WEB_VIEW navigation. Any other
                        // reason, RED_PICK included, forwards the router's target.
                        if (navigationResult.reason == UrlRouter.NavigationReason.NOTHING) {
                            webView.onNavigateToChange?.invoke(
                                NavigateTo(
                                    url ?: "",
                                    null,
                                    NavigationType.WEB_VIEW,
                                )
                            )
                        } else {
                            webView.onNavigateToChange?.invoke(navigationResult.target)
                        }

                        runCatching { view?.destroy() }.onFailure { Logger.e(it, "") }
                    }
                    return true
                }

            }
        }
        // Hands the new WebView to the message so the requesting web view can attach it; returning
        // true reports that the window was created.
        val transport = resultMsg?.obj as? WebView.WebViewTransport
        transport?.webView = newWebView
        resultMsg?.sendToTarget()

        return true
    }

    override fun onHideCustomView() {
        Logger.d("onHideCustomView")
        // Teardown is left to the web view, which holds the view and callback stored in
        // onShowCustomView.
        webView.hideCustomView()
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean {
        // The page's alert is shown as a snackbar message and confirmed at once, so the script
        // continues without waiting for the user.
        webView.onSnackBarMessage?.invoke(message ?: "")
        result?.confirm()
        return true
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean {
        // Returning true leaves the result to be settled by the dialog's cancel or confirm
        // callback; with no activity to show it in, false leaves the page to the web view.
        SimpleDialog.createConfirm(
            message ?: "",
            false,
        ).apply {
            onCancel = {
                result?.cancel()
            }
            onConfirm = {
                result?.confirm()
            }
        }.showIn(context)
        return context is AppCompatActivity
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?,
    ): Boolean {
        Logger.d("onJsPrompt message: $message")

        PromptDialog(
            message ?: "",
            false,
            "취소",
            "확인",
        ).apply {
            onCancel = { result?.cancel() }
            // Confirm passes the typed text back as the answer to the page's prompt. The dialog is
            // only shown, and true only returned, when the context is an AppCompatActivity.
            onConfirm = { input -> result?.confirm(input) }
            if (this@PartnersChromeClient.context is AppCompatActivity)
                show(this@PartnersChromeClient.context.supportFragmentManager, "PromptDialog")
        }

        return context is AppCompatActivity
    }

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        Logger.d("onShowCustomView : $view")
        // A null view is ignored, and nothing is stored.
        view ?: return

        // The view and callback are kept on the web view for its hideCustomView, which
        // onHideCustomView calls.
        webView.customView = view
        webView.customViewCallback = callback

        (webView.rootView as? ViewGroup)?.apply {
            // The custom view fills the root. Orientation follows the sensor while it is shown.
            addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            if (this@PartnersChromeClient.context is Activity) {
                this@PartnersChromeClient.context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
            // This is reached only when the root view is a ViewGroup.
            super.onShowCustomView(view, callback)
        }
    }

}
