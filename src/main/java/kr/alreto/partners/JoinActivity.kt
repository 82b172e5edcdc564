package kr.alreto.partners

import android.os.Bundle
import androidx.lifecycle.Observer
import app.actions.FinishJoinAction
import app.actions.ShowKeyboardAction
import app.base.BaseActivity
import app.databinding.JoinFormBinding
import app.dialog.SimpleDialog
import app.tracking.AnalyticsEvent
import app.viewmodel.JoinViewModel
import kotlin.reflect.KClass

/**
 * Join Activity: a completed sign-up shows the server's message and returns RESULT_OK.
 */
class JoinActivity : BaseActivity<JoinFormBinding, JoinViewModel>() {
    override fun getLayoutId(): Int = R.layout.join_activity
    override fun getViewModelClass(): KClass<JoinViewModel> = JoinViewModel::class

    class JoinResultHost(val activity: JoinActivity)
    class JoinKeyboardHost(val activity: JoinActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analyticsTracker.insert(AnalyticsEvent.JOIN_OPEN.buildParams())

        // Once a code is sent, the keyboard opens on the code field.
        viewModel.authCodeSent.observe(this, Observer {
            if (it == true) binding.root.post(ShowKeyboardAction(JoinKeyboardHost(this)))
        })
        // A refused sign-up leaves the message empty.
        viewModel.message.observe(this, Observer { text ->
            if (!text.isNullOrBlank()) {
                SimpleDialog.createAlert(text, false)
                    .apply { onConfirm = FinishJoinAction(JoinResultHost(this@JoinActivity), text) }
                    .showIn(this)
            }
        })
    }
}
