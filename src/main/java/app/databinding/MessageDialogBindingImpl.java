package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.stetho.R;

import i.k.d_2;

public class MessageDialogBindingImpl extends SimpleTextBinding {
  /**
   * Maps view ids to slots 1 to 3. Slot 0 is the root, so the bindings array has 4 slots.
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

  public MessageDialogBindingImpl(@Nullable final d_2 bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 4, sViewsWithIds));
  }

  private MessageDialogBindingImpl(@Nullable final d_2 bindingComponent,
      @NonNull final View root, final Object[] bindings) {
    // Slots reach the parent as title=3, subtitle=2, body=1, the reverse of their numbering.
    super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    root.setTag(kr.alreto.partners.R.id.dataBinding, this);
    synchronized (this) {
      // A single initial dirty bit. f() only clears it because no view here is driven by data.
      dirtyFlags = 0x1L;
    }
    q();
  }

  @Override
  public void f() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean i() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean s(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean n(final int localFieldId, final Object object, final int fieldId) {
    // No observed fields, so this never reports a change.
    return false;
  }
}
