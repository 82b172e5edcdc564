/*
 * Reports the page loads of a PartnersWebView to its listeners and routes the URLs it is asked to
 * open. Each load reports its URL at the start and again at the finish. After a root redirect, the
 * next finished page clears history, and a pending exit-fullscreen action runs once. URLs that
 * UrlRouter cannot resolve, or resolves to NOTHING, load normally. Others go to
 * onNavigateToChange, and a logout also clears cookies and the stored token.
 */
package app.ui.webview

import android.graphics.Bitmap
import android.os.Build
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.web.UrlRouter
import com.orhanobut.logger.Logger
import kr.alreto.partners.views.webview.PartnersWebView

internal class PartnersWebViewClient(
    private val webView: PartnersWebView,
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Logger.d("url: $url")
        webView.onPageFinished?.invoke()

        url?.let { webView.onUrlChange?.invoke(it) }

        if (webView.rootRedirected && view != null) {
            // Posted so that clearHistory runs after this callback returns, leaving the freshly
            // loaded root page with no back history.
            view.post {
                webView.clearHistory()
                webView.rootRedirected = false
                Logger.d("history cleared")
            }
        }

        // One-shot: the action is cleared after it runs, so only the next finished page triggers
        // it.
        webView.onExitFullscreen?.let {
            Logger.d("invoke loadOnPageFinished")
            it.invoke()
            webView.onExitFullscreen = null
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Logger.d("onPageStarted url: $url")
        url?.let { webView.onUrlChange?.invoke(it) }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        return shouldOverrideUrlLoading(view, request?.url?.toString())
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?,
    ): Boolean {
        Logger.d("url: $url")
        val navigationResult = runCatching { UrlRouter.resolve(url ?: "", false) }.getOrNull() ?: return super.shouldOverrideUrlLoading(view, url)
        if (navigationResult.reason == UrlRouter.NavigationReason.NOTHING) {
            return super.shouldOverrideUrlLoading(view, url)
        }

        if (navigationResult.reason == UrlRouter.NavigationReason.LOGOUT) {
            // Runs on the UI thread through post, after the cookies are cleared, so the root
            // reload and onLogout happen without the old cookies.
            val onLogoutComplete: () -> Unit = {
                webView.preferences.putString("appToken", "")
                webView.loadRootUrl()
                webView.rootRedirected = true
                webView.onLogout?.invoke()
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().removeAllCookies(
                    ValueCallback<Boolean> { _: Boolean ->
                        webView.post(CallbackRunnable(onLogoutComplete))
                    }
                )
            } else {
                CookieManager.getInstance().removeAllCookie()
                webView.post { onLogoutComplete.invoke() }
            }
        }

        // Reached for every resolved reason except NOTHING; for LOGOUT this fires before the
        // posted logout steps run. Returning true stops the web view from loading the URL itself.
        webView.onNavigateToChange?.invoke(navigationResult.target)
        return true
    }
}
