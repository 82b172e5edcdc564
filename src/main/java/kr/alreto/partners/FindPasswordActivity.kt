/*
 * Password-recovery screen whose layout and view model come from the base activity's hooks.
 * onCreate only subscribes to the view model's result and shows each result as an alert.
 */
package kr.alreto.partners

import android.os.Bundle
import androidx.lifecycle.Observer
import app.actions.FinishFindPasswordAction
import app.base.BaseActivity
import app.databinding.FormBinding
import app.dialog.SimpleDialog
import app.viewmodel.FindPasswordViewModel
import kotlin.reflect.KClass

/**
 * Find Password Activity: shows the server's answer, and closes once the reset mail was sent.
 */
class FindPasswordActivity : BaseActivity<FormBinding, FindPasswordViewModel>() {
    override fun getLayoutId(): Int = R.layout.find_password_activity
    override fun getViewModelClass(): KClass<FindPasswordViewModel> = FindPasswordViewModel::class

    class FindPasswordHandler(val activity: FindPasswordActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * Each emission is destructured into success and message. Success is not checked here; it
         * is handed to the alert's confirm action together with a wrapper around this activity.
         */
        viewModel.passwordResult.observe(this, Observer { (success, message) ->
            SimpleDialog.createAlert(message, false)
                .apply { onConfirm = FinishFindPasswordAction(FindPasswordHandler(this@FindPasswordActivity), success) }
                .showIn(this)
        })
    }
}
