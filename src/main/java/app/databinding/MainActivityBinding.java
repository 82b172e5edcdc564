package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.MainViewModel;
import kr.alreto.partners.views.bottom.FooterNavigationBar;
import kr.alreto.partners.views.webview.PartnersWebView;

/**
 * Holds the fragment's root layout, bottom navigation bar, refresh layout and web view. viewModel
 * is not final and is null until assigned.
 */
public abstract class WebFragmentBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final FooterNavigationBar bottomNavigationBar;

    public final SwipeRefreshLayout refreshLayout;

    public final PartnersWebView webView;

    public MainViewModel viewModel;

    /**
     * Parameters map one to one, in order, onto the four view fields.
     */
    public WebFragmentBinding(Object obj, View view, int i2, ConstraintLayout constraintLayout, FooterNavigationBar footerNavigationBar, SwipeRefreshLayout swipeRefreshLayout, PartnersWebView partnersWebView) {
        super(obj, view, i2);
        this.rootLayout = constraintLayout;
        this.bottomNavigationBar = footerNavigationBar;
        this.refreshLayout = swipeRefreshLayout;
        this.webView = partnersWebView;
    }
}
