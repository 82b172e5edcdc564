/*
 * Binding for a notification settings notice with a title, a message and a button, and no bound
 * data. It looks the views up into slots and passes them to its parent. It records a pending bind
 * that executeBindings() simply clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.alreto.partners.R;

import androidx.databinding.DataBindingComponent;

public class NotificationSettingNoticeViewBindingImpl extends NotificationSettingNoticeViewBinding {
  /**
   * Slot 0 is the root; these three ids fill slots 1 to 3, matching the 4 passed to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(kr.alreto.partners.R.id.message, 2);
    sViewsWithIds.put(kr.alreto.partners.R.id.button, 3);
  }

  public long dirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public NotificationSettingNoticeViewBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private NotificationSettingNoticeViewBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root, final Object[] bindings) {
    // Slots reach the parent as button=3, message=2, title=1, the reverse of their numbering.
    super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    // Tags the root with this binding so the data-binding library can find the existing binding
    // for this view later.
    root.setTag(kr.alreto.partners.R.id.dataBinding, this);
    synchronized (this) {
      // A single initial dirty bit. executeBindings() only clears it because no view here is driven by data.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    // Restores the single dirty bit, so hasPendingBindings() reports true until the next pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    // Reports any variable id as set without storing it.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Nothing is observed, so field changes never lead to a rebind.
    return false;
  }
}
