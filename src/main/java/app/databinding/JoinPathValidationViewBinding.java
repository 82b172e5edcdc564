package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain holder for the join path row: its root layout, error text and chosen path. rootView is the
 * view to attach.
 */
public final class JoinPathValidationViewBinding {

    public final ConstraintLayout rootView;

    public final TextView joinPath;

    public final TextView error;

    public JoinPathValidationViewBinding(ConstraintLayout rootView, ImageView arrow, TextView error, TextView joinPath) {
        this.rootView = rootView;
        this.joinPath = joinPath;
        this.error = error;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
