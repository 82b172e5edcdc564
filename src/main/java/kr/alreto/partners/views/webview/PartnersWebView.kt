/*
 * A WebView subclass that hosts the partner web app: it turns on JavaScript, DOM storage, pop-up
 * windows and no-cache loading, adds device details to the user agent, and installs its own web,
 * chrome, download and touch handlers. The host wires behaviour through the nullable callback
 * fields, which those handlers and the Bridge invoke. Every loadUrl call made through this class
 * adds a Bearer header when a token is stored. Back presses go through handleBackPress, and
 * ON_DESTROY from the lifecycle owner detaches and destroys the view.
 */
package kr.alreto.partners.views.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.api.DeviceInfo
import app.auth.PreferenceStore
import app.tracking.PageSection
import app.ui.webview.DownloadStarter
import app.ui.webview.PartnersChromeClient
import app.ui.webview.PartnersWebViewClient
import app.ui.webview.RefreshTouchListener
import app.ui.webview.ScrollRefreshGestureListener
import app.web.NavigateTo
import app.web.NavigationType
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
class PartnersWebView (
    context: Context,
    attrs: AttributeSet?,
) : WebView(context, attrs, 0), LifecycleObserver, KoinComponent {

    // 라이프사이클 처리
    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            // Assigning an owner registers this view as its observer so onDestroy runs on
            // ON_DESTROY; assigning null registers nothing.
            field = value
            value?.lifecycle?.addObserver(this)
        }

    var onLogout : (() -> Unit)? = null
    var onNavigateToChange: ((NavigateTo) -> Unit)? = null
    var onPageFinished: (() -> Unit)? = null
    var onRefreshEnableChange: ((Boolean) -> Unit)? = null
    var onSnackBarMessage : ((String) -> Unit)? = null
    var onUrlChange: ((String) -> Unit)? = null

    /**
     * Set to true by handleBackPress when it sends the user to the root page; nothing in this
     * class clears it.
     */
    var rootRedirected = false

    // 전체화면 커스텀 view
    var customView: View? = null
    /**
     * hideCustomView calls this after removing customView, so the two must be set together.
     */
    var customViewCallback: WebChromeClient.CustomViewCallback? = null

    var onExitFullscreen: (() -> Unit)? = null


    init {
        Logger.d("webView init start!")

        // A context that is not a LifecycleOwner gets no automatic teardown unless lifecycleOwner
        // is assigned later.
        if (context is LifecycleOwner) {
            lifecycleOwner = context
        }

        isFocusable = true
        isFocusableInTouchMode = true

        @Suppress("SetJavaScriptEnabled")
        settings.run {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true

            // Appends a marker plus deviceId and appVersion separated by '|'; the device params
            // are read twice, and a missing key is printed as null.
            userAgentString =
                userAgentString.plus(" **NEWSPIC_PARTNERS_ANDROID_CLIENT" + "|${DeviceInfo.getDeviceParams()["deviceId"]}|${DeviceInfo.getDeviceParams()["appVersion"]}")
            Logger.d("UA: $userAgentString")

            setSupportMultipleWindows(true)
            // Every load bypasses the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE

            // mixedContentMode only exists from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }

        webViewClient = PartnersWebViewClient(this)
        webChromeClient = PartnersChromeClient(this, context)
        setDownloadListener(DownloadStarter(this, context))

        val gestureListener = ScrollRefreshGestureListener(this)
        val gestureDetector = GestureDetector(context, gestureListener)
        setOnTouchListener(RefreshTouchListener(this, gestureDetector))
    }

    // 웹 페이지에서 호출하는 자바스크립트 인터페이스
    inner class Bridge {
        /**
         * JavaScript calls arrive on a background thread, so the callback is posted to the main
         * dispatcher.
         */
        @JavascriptInterface
        fun notificationList() {
            Logger.d("notificationList")
            CoroutineScope(Dispatchers.Main).launch {
                // An empty url and null second argument; only the NOTIFICATION_LIST type carries
                // meaning here.
                val result = NavigateTo("", null, NavigationType.NOTIFICATION_LIST)
                onNavigateToChange?.invoke(result)
            }
        }
    }

    fun hideCustomView() {
        if (customView == null) {
            Logger.d("customView null return!")
            return
        }

        // If the root view is not a ViewGroup, nothing is removed and customView stays set.
        val decorView = (rootView as? ViewGroup) ?: return

        decorView.removeView(customView)
        customViewCallback?.onCustomViewHidden()

        customView = null

        (context as? Activity)?.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun loadRootUrl() {
        Logger.d("MainActivity.loadRoot")
        loadUrl("https://app.example/")
    }

    /**
     * Returns true when the press was consumed. Example: no history, allowRootRedirect true and a
     * URL containing the HOME path skips the redirect and returns false.
     */
    fun handleBackPress(allowRootRedirect: Boolean): Boolean {
        when {
            // 1. 커스텀 뷰 (동영상 전체화면 등)
            customView != null -> {
                hideCustomView()
                return true
            }

            // 2. 히스토리가 있으면 뒤로 가기
            canGoBack() -> {
                goBack()
                return true
            }

            // 3. 히스토리 없음 -> 메인/루트 페이지가 아니면 루트로 리다이렉트
            allowRootRedirect -> {
                // The HOME path check ignores case, while the root check needs an exact string
                // match.
                val currentUrl = url
                if (currentUrl != null &&
                    !currentUrl.contains(PageSection.HOME.path, true) &&
                    url != "https://app.example/"
                ) {
                    loadRootUrl()
                    rootRedirected = true
                    return true
                }
            }
        }

        // 4. 이미 루트 페이지인 경우 -> 시스템 처리(종료)
        return false
    }

    /**
     * The token is read on every call. A nonblank token goes to the two-argument overload, which
     * is not overridden here, so there is no recursion; a blank token loads without headers.
     */
    override fun loadUrl(url: String) {
        val appToken = preferences.appToken

        if (appToken.isNotBlank()) {
            loadUrl(url, hashMapOf("Authorization" to "Bearer $appToken"))
        } else {
            super.loadUrl(url)
        }

        Logger.d("loadUrl url: $url")
    }

    /**
     * Resolved by Koin on first access, which is the first loadUrl call.
     */
    internal val preferences : PreferenceStore by inject()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The outer catch only logs teardown failures. The inner catch lets the view still be
        // removed and destroyed when observer removal throws.
        runCatching {
            runCatching {
                lifecycleOwner?.lifecycle?.removeObserver(this)
            }.getOrElse {
                Logger.e(it, "")
            }

            (parent as? ViewGroup)?.removeView(this)
            stopLoading()
            removeAllViews()
            destroy()
        }.getOrElse {
            Logger.e(it, "")
        }
    }
}
