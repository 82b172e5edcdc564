package kr.alreto.partners

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.base.BaseActivity
import app.databinding.LoginBinding
import app.viewmodel.LoginViewModel
import kotlin.reflect.KClass

/**
 * Login Activity: an accepted login returns RESULT_OK with the page to open as "redirectUrl".
 */
class LoginActivity : BaseActivity<LoginBinding, LoginViewModel>() {
    override fun getLayoutId(): Int = R.layout.login_activity
    override fun getViewModelClass(): KClass<LoginViewModel> = LoginViewModel::class

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A refused login leaves the screen open; its message is shown through errorMessage.
        viewModel.loginResult.observe(this, Observer { (success, redirectUrl) ->
            if (success) {
                setResult(RESULT_OK, Intent().putExtra("redirectUrl", redirectUrl))
                finish()
            }
        })
    }
}
