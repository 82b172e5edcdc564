/*
 * Holds final references to the login screen's close button, email and password inputs,
 * maintain-login checkbox, login button, join and find-password texts, error text and footer. The
 * constructor sets them once, after ViewDataBinding receives the component, root and local field
 * count. LoginBindingImpl in this document builds it from a views array and adds all behavior.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.LoginViewModel;
import kr.alreto.partners.views.FooterView;

public abstract class LoginBinding extends ViewDataBinding {

    public final TextView errorText;

    public final EditText emailInput;

    public final ImageView closeButton;

    public final FooterView footerView;

    public final TextView joinText;

    public final TextView loginButton;

    public final TextView findPasswordText;

    public final EditText passwordInput;

    public final CheckBox maintainLoginCheckBox;

    /**
     * Not final. LoginBindingImpl assigns it in setVariable and checks it for null on every read,
     * so it may stay null.
     */
    public LoginViewModel viewModel;

    /**
     * Parameters follow the caller's view array order: findPasswordText is textView and errorText
     * is textView4. Parameter numbers therefore cannot be matched to fields by name.
     */
    public LoginBinding(Object obj, View view, int i2, ImageView imageView, View view2, EditText editText, TextView textView, FooterView footerView, ConstraintLayout constraintLayout, TextView textView2, TextView textView3, TextView textView4, ImageView imageView2, CheckBox checkBox, ConstraintLayout constraintLayout2, EditText editText2, ScrollView scrollView, ConstraintLayout constraintLayout3, TextView textView5) {
        super(obj, view, i2);
        this.closeButton = imageView;
        this.emailInput = editText;
        this.findPasswordText = textView;
        this.footerView = footerView;
        this.joinText = textView2;
        this.loginButton = textView3;
        this.errorText = textView4;
        this.maintainLoginCheckBox = checkBox;
        this.passwordInput = editText2;
    }
}
