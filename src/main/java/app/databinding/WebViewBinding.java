/*
 * Keeps final references to a close button and a PartnersWebView for WebViewBindingImpl, which
 * supplies them from its views array and wires the close click and web view callbacks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PlaceholderViewModel;
import kr.alreto.partners.views.webview.PartnersWebView;

public abstract class WebViewBinding extends ViewDataBinding {

    public final ImageView closeButton;

    public PlaceholderViewModel viewModel;

    public final PartnersWebView webView;

    public WebViewBinding(Object obj, View view, int i2, ImageView imageView, ConstraintLayout constraintLayout, PartnersWebView partnersWebView) {
        super(obj, view, i2);
        this.closeButton = imageView;
        this.webView = partnersWebView;
    }
}
