package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import kr.alreto.partners.R;

/**
 * Plain holder for one join-type radio button. rootView is the view to attach, and the icon, title and
 * description are its parts to fill.
 */
public final class JoinRadioButtonBinding {

    public final ConstraintLayout rootView;

    public final TextView descriptionText;

    public final ImageView iconImage;

    public final TextView titleText;

    public JoinRadioButtonBinding(ConstraintLayout rootView, ImageView iconImage, TextView titleText, TextView descriptionText, ConstraintLayout itemLayout) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public static JoinRadioButtonBinding bind(View rootView) {
        return new JoinRadioButtonBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.icon),
                rootView.findViewById(R.id.title), rootView.findViewById(R.id.description), (ConstraintLayout) rootView);
    }
}
