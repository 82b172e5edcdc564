/*
 * Concrete menu bar binding with no variables and no observed data. It maps every named view into
 * a slot and hands the views to MenuBarBinding. Its rebind pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import kr.alreto.partners.R;

public class MenuBarBindingImpl extends MenuBarBinding {
  /**
   * Slots 1 to 15 hold the divider, the two spacers and the container, icon and text of each of
   * the four entries. Slot 0 is the root, which gives the 16 passed to mapBindings.
   */
  public final static SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.startEmptySpace, 2);
    sViewsWithIds.put(R.id.homeContainer, 3);
    sViewsWithIds.put(R.id.homeIcon, 4);
    sViewsWithIds.put(R.id.homeText, 5);
    sViewsWithIds.put(R.id.categoryContainer, 6);
    sViewsWithIds.put(R.id.categoryIcon, 7);
    sViewsWithIds.put(R.id.categoryText, 8);
    sViewsWithIds.put(R.id.searchContainer, 9);
    sViewsWithIds.put(R.id.searchIcon, 10);
    sViewsWithIds.put(R.id.searchText, 11);
    sViewsWithIds.put(R.id.manageContainer, 12);
    sViewsWithIds.put(R.id.manageIcon, 13);
    sViewsWithIds.put(R.id.manageText, 14);
    sViewsWithIds.put(R.id.endEmptySpace, 15);
  }

  public long dirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public MenuBarBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private MenuBarBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root, final Object[] bindings) {
    // The casts follow the parent's parameter order, not slot order: category (6 to 8) first, then
    // divider 1, end spacer 15, home 3 to 5, manage 12 to 14, search 9 to 11 and start spacer 2.
    // Reordering either list hands a view to the wrong field.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[6], (ImageView) bindings[7], (TextView) bindings[8], (View) bindings[1], (View) bindings[15], (ConstraintLayout) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (ConstraintLayout) bindings[12], (ImageView) bindings[13], (TextView) bindings[14], (ConstraintLayout) bindings[9], (ImageView) bindings[10], (TextView) bindings[11], (View) bindings[2]);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 0x1 marks the initial bind; invalidateAll() sets the same bit, and
      // hasPendingBindings() reports true until executeBindings() clears it.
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
    // Reports every variable id as set and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No local fields are observed, matching the 0 passed as the local field count.
    return false;
  }
}
