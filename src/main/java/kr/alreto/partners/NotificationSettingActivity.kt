package kr.alreto.partners

import android.os.Bundle
import app.base.BaseActivity
import app.databinding.NotificationSettingBinding
import kr.alreto.partners.viewmodels.NotificationSettingViewModel
import kotlin.reflect.KClass

/**
 * Notification Setting Activity
 */
class NotificationSettingActivity : BaseActivity<NotificationSettingBinding, NotificationSettingViewModel>() {
    override fun getLayoutId(): Int = R.layout.notification_setting_activity
    override fun getViewModelClass(): KClass<NotificationSettingViewModel> = NotificationSettingViewModel::class

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
