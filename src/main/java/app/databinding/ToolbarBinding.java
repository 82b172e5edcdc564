package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain holder for the toolbar's root layout and its title and subtitle texts. rootView is the
 * view to attach.
 */
public final class ToolbarBinding {

    public final ConstraintLayout rootView;

    public final TextView subtitleText;

    public final TextView titleText;

    public ToolbarBinding(ConstraintLayout rootView, ImageView logoImage, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
