package kr.alreto.partners

import android.os.Bundle
import app.base.BaseActivity
import app.databinding.NotificationListBinding
import kr.alreto.partners.viewmodels.NotificationListViewModel
import kotlin.reflect.KClass

/**
 * Notification List Activity
 */
class NotificationListActivity : BaseActivity<NotificationListBinding, NotificationListViewModel>() {
    override fun getLayoutId(): Int = R.layout.notification_list_activity
    override fun getViewModelClass(): KClass<NotificationListViewModel> = NotificationListViewModel::class

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }
}
