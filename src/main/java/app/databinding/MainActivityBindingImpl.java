/*
 * Binds a MainViewModel to a screen made of a swipe-to-refresh layout that wraps a
 * PartnersWebView, plus a FooterNavigationBar and a footer container. Changes to four LiveData
 * fields, or a new view model, set bits in dirtyFlags. executeBindings() then takes and clears
 * those bits and updates only the views whose bits were set. The view model's handlers are handed
 * to the web view and the bottom bar, and urlChangeListener sends the shown url back into pageUrl.
 * A swipe calls onRefresh(), which turns progress on, and the web view's page-finished callback
 * turns it off again through PageFinishedListener.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.InputBindings;
import app.binding.TextChangeLambda;
import app.tracking.PageSection;
import app.ui.listeners.RefreshListenerAdapter;
import app.viewmodel.MainViewModel;
import app.web.NavigateTo;

import java.util.Objects;

import kr.alreto.partners.R;
import kr.alreto.partners.views.bottom.FooterNavigationBar;
import kr.alreto.partners.views.webview.PartnersWebView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Binds a MainViewModel to the web page screen. dirtyFlags bits: 0x1 enabled, 0x2 pageUrl,
 * 0x4 isFooterVisible, 0x8 progressVisible, 0x10 the view model itself, 0x20 the first pass after
 * construction.
 */
public class MainActivityBindingImpl extends MainActivityBinding implements RefreshListenerAdapter.RefreshCallback {

    /**
     * Created on the first bind with a non-null view model and then kept, so each later rebind
     * reuses the same instance and only repoints its value.
     */
    public MainActivityBindingImpl.PageFinishedListener pageFinishedListener;

    /**
     * Cached the same way as pageFinishedListener and handed to the web view as its logout
     * callback.
     */
    public MainActivityBindingImpl.LogoutListener logoutListener;

    /**
     * Bit set of pending work. Every read and write of it inside the methods below happens under
     * the lock on this binding.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    /**
     * Built with this binding as its RefreshCallback, and attached to refreshLayout only in the
     * first-pass block of executeBindings().
     */
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;

    // Pushes the web view's current url back into the view model
    public InverseBindingListener urlChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int i;
            // A null url from the web view becomes an empty string, so this path never sets
            // pageUrl to null; for a blank web view, pageUrl receives "".
            String text = MainActivityBindingImpl.this.webView.getUrl();
            if (text == null) {
                text = "";
            }

            // When the view model or its pageUrl is absent, the url change is dropped.
            MainViewModel viewModel = MainActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                i = 1;
            }
            else {
                i = 0;
            }

            if (i != 0) {
                if (viewModel.pageUrl != null) {
                    i = 1;
                }
                else {
                    i = 0;
                }

                if (i != 0) {
                    viewModel.pageUrl.setValue(text);
                }
            }
        }
    };

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree and fills an array of five views: index 0 is the
        // root, 1 the SwipeRefreshLayout, 2 the web view, 3 a ConstraintLayout and 4 the
        // FooterNavigationBar.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 passed up matches the four LiveData slots, 0 to 3, registered in
        // executeBindings().
        super(bindingComponent, view, 4, (ConstraintLayout) bindings[3], (FooterNavigationBar) bindings[4], (SwipeRefreshLayout) bindings[1], (PartnersWebView) bindings[2]);
        this.footerContainer.setTag(null);
        this.bottomNavigationBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.webView.setTag(null);
        // Tagging the root view with this binding lets the binding be found again from that view.
        view.setTag(R.id.dataBinding, this);
        this.refreshListener = new RefreshListenerAdapter(this, 1);
        synchronized (this) {
            // Only the first-pass bit is set. Every mask in executeBindings() includes 0x20, so the first pass
            // fills every view.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MainViewModel viewModel = this.viewModel;
        PageFinishedListener pageFinishedListener;
        LogoutListener logoutListener;
        Function1<NavigateTo, Unit> navigateHandler;
        Function1<Boolean, Unit> enabledSetter;
        boolean refreshEnabled;
        boolean progressVisible;
        String url;
        boolean footerVisible;
        Function1<String, Unit> messageSetter;
        Function1<PageSection, Unit> urlChangeHandler;
        // 0x3f covers every bit, so this branch runs whenever anything is pending. Example: after
        // only pageUrl changes, dirtyFlags is 0x2. The 0x30 test below fails, so the handlers are
        // left null, but they are never applied, because the view block for them also needs 0x30.
        // Only the 0x32 blocks take effect.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // With a null view model the handlers stay null and are still pushed to the views
            // below, which clears the previous callbacks.
            if ((dirtyFlags & 0x30L) != 0L && viewModel != null) {
                pageFinishedListener = this.pageFinishedListener;
                if (pageFinishedListener == null) {
                    pageFinishedListener = new MainActivityBindingImpl.PageFinishedListener();
                    this.pageFinishedListener = pageFinishedListener;
                }

                pageFinishedListener.value = viewModel;
                logoutListener = this.logoutListener;
                if (logoutListener == null) {
                    logoutListener = new MainActivityBindingImpl.LogoutListener();
                    this.logoutListener = logoutListener;
                }

                logoutListener.value = viewModel;
                messageSetter = viewModel.messageSetter;
                urlChangeHandler = viewModel.urlChangeHandler;
                navigateHandler = viewModel.navigateHandler;
                enabledSetter = viewModel.enabledSetter;
            }
            else {
                pageFinishedListener = null;
                logoutListener = null;
                enabledSetter = null;
                messageSetter = null;
                urlChangeHandler = null;
                navigateHandler = null;
            }

            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData<Boolean> enabled;
                if (viewModel != null) {
                    enabled = viewModel.enabled;
                }
                else {
                    enabled = null;
                }

                // Points observer slot 0 at the current enabled LiveData, so swapping the view
                // model stops updates from the old one; a null LiveData leaves the slot
                // unobserved.
                this.updateLiveDataRegistration(0, enabled);
                // safeUnbox turns a missing value or a missing LiveData into false, so the refresh
                // gesture stays disabled until enabled holds true.
                refreshEnabled = ViewDataBinding.safeUnbox(enabled != null ? enabled.getValue() : null);
            }
            else {
                refreshEnabled = false;
            }

            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData<String> pageUrl;
                if (viewModel != null) {
                    pageUrl = viewModel.pageUrl;
                }
                else {
                    pageUrl = null;
                }

                this.updateLiveDataRegistration(1, pageUrl);
                if (pageUrl != null) {
                    url = pageUrl.getValue();
                }
                else {
                    url = null;
                }
            }
            else {
                url = null;
            }

            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData<Boolean> isFooterVisible;
                if (viewModel != null) {
                    isFooterVisible = viewModel.isFooterVisible;
                }
                else {
                    isFooterVisible = null;
                }

                this.updateLiveDataRegistration(2, isFooterVisible);
                footerVisible = ViewDataBinding.safeUnbox(isFooterVisible != null ? isFooterVisible.getValue() : null);
            }
            else {
                footerVisible = false;
            }

            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData<Boolean> progressVisibleData;
                if (viewModel != null) {
                    progressVisibleData = viewModel.progressVisible;
                }
                else {
                    progressVisibleData = null;
                }

                this.updateLiveDataRegistration(3, progressVisibleData);
                progressVisible = ViewDataBinding.safeUnbox(progressVisibleData != null ? progressVisibleData.getValue() : null);
            }
            else {
                progressVisible = false;
            }
        }
        else {
            progressVisible = false;
            pageFinishedListener = null;
            logoutListener = null;
            enabledSetter = null;
            refreshEnabled = false;
            footerVisible = false;
            urlChangeHandler = null;
            messageSetter = null;
            url = null;
            navigateHandler = null;
        }

        if ((dirtyFlags & 0x34L) != 0L) {
            InputBindings.setVisible(this.footerContainer, footerVisible);
        }

        if ((dirtyFlags & 0x30L) != 0L) {
            this.bottomNavigationBar.setOnMenuSelected(urlChangeHandler);
            this.webView.setOnNavigateToChange(navigateHandler);
            this.webView.setOnLogout(logoutListener);
            this.webView.setOnPageFinished(pageFinishedListener);
            this.webView.setOnRefreshEnableChange(enabledSetter);
            this.webView.setOnSnackBarMessage(messageSetter);
        }

        if ((dirtyFlags & 0x32L) != 0L) {
            // Comparing first avoids resetting the bar's url when it already matches.
            if (!Objects.equals(this.bottomNavigationBar.getUrl(), url)) {
                this.bottomNavigationBar.setUrl(url);
            }

            // urlChangeListener writes the shown url back into pageUrl. Loading only a
            // differing url keeps each page change from reloading the same page.
            if (!Objects.equals(this.webView.getUrl(), url)) {
                this.webView.loadUrl(url);
            }
        }

        if ((dirtyFlags & 0x31L) != 0L) {
            this.refreshLayout.setEnabled(refreshEnabled);
        }

        // These listeners do not depend on the view model, so they are attached only on the first
        // pass or after invalidateAll(), the only places that set 0x20.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
            this.webView.setOnUrlChange(new TextChangeLambda(this.urlChangeListener));
        }

        if ((dirtyFlags & 0x38L) != 0L) {
            // The spinner follows progressVisible: shown after onRefresh() asks for progress, and
            // hidden once PageFinishedListener turns it off.
            this.refreshLayout.setRefreshing(progressVisible);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x20 alone redoes every view, because each mask tested in executeBindings()
            // includes that bit.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one from a LiveData change that has not
            // been bound yet.
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    /**
     * localFieldId is the index each LiveData is given in executeBindings(): 0 enabled, 1 pageUrl, 2
     * isFooterVisible, 3 progressVisible. Only fieldId 0 marks a change; anything else returns
     * false and leaves the bits alone.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is handled. The view model is stored, and bit 0x10 is set so the next
        // pass rereads every field from it, because each mask except 0x20 includes 0x10. Any other
        // id returns false and changes nothing.
        if (4 == variableId) {
            this.viewModel = (MainViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            this.notifyPropertyChanged(4);
            this.requestRebind();
            return true;
        }

        return false;
    }

    @Override
    public final void onRefresh(int id) {
        MainViewModel viewModel = this.viewModel;
        int hasViewModel = 0;
        if (viewModel != null) {
            hasViewModel = 1;
        }

        if (hasViewModel != 0) {
            viewModel.setProgressVisible(true);
        }
    }

    /**
     * value is set in executeBindings() before this instance reaches the web view. It is repointed only when a
     * non-null view model binds.
     */
    public static class LogoutListener implements Function0 {
        public MainViewModel value;

        @Override
        public Object invoke() {
            this.value.logoutEvent.setValue(Unit.INSTANCE);
            return null;
        }
    }

    /**
     * Handed to the web view through setOnPageFinished. Invoking it hides progress on the bound
     * view model, which ends a refresh started by onRefresh(). As with LogoutListener, its value
     * is set in executeBindings() before the web view receives it.
     */
    public static class PageFinishedListener implements Function0 {
        public MainViewModel value;

        @Override
        public Object invoke() {
            this.value.setProgressVisible(false);
            return null;
        }
    }

}
