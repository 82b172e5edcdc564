/*
 * The constructor passes the binding component, root view and local field count to
 * ViewDataBinding, then stores each of the four views it is given in the field of the same name.
 * The views are final and set once. The class adds no methods, so a subclass must supply the views
 * in this parameter order.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.MainViewModel;
import kr.alreto.partners.views.bottom.FooterNavigationBar;
import kr.alreto.partners.views.webview.PartnersWebView;

/**
 * Holds the main screen's footer container, bottom navigation bar, refresh layout and web view. viewModel
 * is not final and is null until assigned.
 */
public abstract class MainActivityBinding extends ViewDataBinding {

    public final ConstraintLayout footerContainer;

    public final FooterNavigationBar bottomNavigationBar;

    public final SwipeRefreshLayout refreshLayout;

    public final PartnersWebView webView;

    public MainViewModel viewModel;

    public MainActivityBinding(Object obj, View view, int localFieldCount, ConstraintLayout footerContainer, FooterNavigationBar bottomNavigationBar, SwipeRefreshLayout refreshLayout, PartnersWebView webView) {
        super(obj, view, localFieldCount);
        this.footerContainer = footerContainer;
        this.bottomNavigationBar = bottomNavigationBar;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }
}
