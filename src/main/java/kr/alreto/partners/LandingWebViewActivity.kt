/*
 * Web-view screen: after base setup, it loads the address from the launching intent into the
 * layout's web view.
 */
package kr.alreto.partners

import android.os.Bundle
import app.base.BaseActivity
import app.databinding.WebViewBinding
import app.viewmodel.PlaceholderViewModel
import kotlin.reflect.KClass

/**
 * Landing Web View Activity: shows the page given in the "url" extra.
 */
class LandingWebViewActivity : BaseActivity<WebViewBinding, PlaceholderViewModel>() {
    override fun getLayoutId(): Int = R.layout.landing_web_view_activity
    override fun getViewModelClass(): KClass<PlaceholderViewModel> = PlaceholderViewModel::class

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orEmpty turns a missing extra into an empty string, so loadUrl is still called.
        binding.webView.loadUrl(intent.getStringExtra("url").orEmpty())
    }
}
