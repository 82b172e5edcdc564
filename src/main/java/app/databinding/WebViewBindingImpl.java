/*
 * Binds a PlaceholderViewModel to the close button and web view. setVariable stores the model and
 * sets bit 1, while the constructor and invalidateAll set bit 2 for a full pass. executeBindings
 * attaches the close listener on bit 2 and, on either bit, gives the web view the model's
 * navigateHandler and messageSetter. Close taps return through onViewClicked and become
 * requestClose on the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.BaseViewModel;
import app.ui.listeners.ViewClickListener;
import app.viewmodel.PlaceholderViewModel;
import app.web.NavigateTo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kr.alreto.partners.R;
import kr.alreto.partners.views.webview.PartnersWebView;

public class WebViewBindingImpl extends WebViewBinding implements ViewClickListener.ViewClickCallback {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Built once in the constructor and attached only on the first-bind pass, so model swaps do
     * not re-wire the close button.
     */
    public final View.OnClickListener mCallback;
    public long mDirtyFlags;

    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header, 3);
    }

    public WebViewBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // 4 is the size of the views array: root at 0, close button at 1, web view at 2, header at 3.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits in one locked step keeps any request made during the pass
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PlaceholderViewModel viewModel = this.viewModel;
        Function1<NavigateTo, Unit> onNavigateToChange = null;
        Function1<String, Unit> onSnackBarMessage = null;
        // Bit 1 is a model swap and bit 2 the first pass. With no model, both handlers remain
        // null.
        if ((3 & dirtyFlags) != 0L && viewModel != null) {
            onNavigateToChange = viewModel.navigateHandler;
            onSnackBarMessage = viewModel.messageSetter;
        }
        // Bit 2 marks the initial bind that attaches the click listener.
        if ((dirtyFlags & 2) != 0) {
            this.closeButton.setOnClickListener(this.mCallback);
        }
        // On each model swap, both web view callbacks are replaced by the new model's handlers.
        // The web view therefore reports navigation and snack bar messages to whichever model is
        // current.
        if ((3 & dirtyFlags) != 0L) {
            PartnersWebView partnersWebView = this.webView;
            Intrinsics.checkNotNullParameter(partnersWebView, "view");
            Intrinsics.checkNotNullParameter(onNavigateToChange, "listener");
            partnersWebView.setOnNavigateToChange(onNavigateToChange);
            PartnersWebView partnersWebView2 = this.webView;
            Intrinsics.checkNotNullParameter(partnersWebView2, "view");
            Intrinsics.checkNotNullParameter(onSnackBarMessage, "listener");
            partnersWebView2.setOnSnackBarMessage(onSnackBarMessage);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set. Because it also passes the mask 3, the listener is reattached and
            // both callbacks are re-read.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is observed, since the local field count is 0, so there is never a field
        // change to handle.
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        BaseViewModel baseModel = this.viewModel;
        // The only click source is the close button (id 1). Taps before a model is set are ignored.
        boolean modelNotNull = (baseModel != null ? 1 : 0) != 0;
        if (modelNotNull) {
            baseModel.requestClose();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (4 != variableId) {
            return false;
        }
        this.viewModel = (PlaceholderViewModel) variable;
        synchronized (this) {
            // Bit 1 makes the next pass hand the new model's handlers to the web view.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }

    private WebViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (ConstraintLayout) objArr[3], (PartnersWebView) objArr[2]);
        this.mDirtyFlags = -1;
        this.closeButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.webView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source id 1 is what onViewClicked receives for close button taps.
        this.mCallback = new ViewClickListener(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
