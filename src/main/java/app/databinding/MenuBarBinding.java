/*
 * Base binding for the menu bar layout. It keeps the container, icon and label of the home,
 * category, search and manage entries for direct use. inflate() creates the layout and returns its
 * generated binding, and MenuBarBindingImpl supplies the view lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import kr.alreto.partners.R;

public abstract class MenuBarBinding extends ViewDataBinding {
  /**
   * Zero is not a valid resource id, so this constant names no layout; inflate() passes
   * R.layout.menu_bar directly.
   */
  public final static int defaultLayoutId = 0;

  @NonNull
  public final ConstraintLayout categoryContainer;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final ConstraintLayout homeContainer;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeLabel;

  @NonNull
  public final ConstraintLayout manageContainer;

  @NonNull
  public final ImageView manageIcon;

  @NonNull
  public final TextView manageLabel;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchLabel;

  /**
   * The divider and the two empty-space views are accepted but not kept; the other twelve views
   * are stored. _localFieldCount sizes the observer slots, and MenuBarBindingImpl passes 0.
   */
  public MenuBarBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final ConstraintLayout categoryContainer,
      @NonNull final ImageView categoryIcon, @NonNull final TextView categoryLabel,
      @NonNull final View dividerView, @NonNull final View endEmptySpace,
      @NonNull final ConstraintLayout homeContainer, @NonNull final ImageView homeIcon,
      @NonNull final TextView homeLabel, @NonNull final ConstraintLayout manageContainer,
      @NonNull final ImageView manageIcon, @NonNull final TextView manageLabel,
      @NonNull final ConstraintLayout searchContainer, @NonNull final ImageView searchIcon,
      @NonNull final TextView searchLabel, @NonNull final View startEmptySpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryContainer = categoryContainer;
    this.categoryIcon = categoryIcon;
    this.categoryLabel = categoryLabel;
    this.homeContainer = homeContainer;
    this.homeIcon = homeIcon;
    this.homeLabel = homeLabel;
    this.manageContainer = manageContainer;
    this.manageIcon = manageIcon;
    this.manageLabel = manageLabel;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.searchLabel = searchLabel;
  }

  @NonNull
  public static MenuBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil returns the binding generated for menu_bar. The result is assigned to
    // MenuBarBinding, so a binding of any other type throws ClassCastException here.
    return DataBindingUtil.inflate(inflater, R.layout.menu_bar, root, attachToRoot);
  }
}
