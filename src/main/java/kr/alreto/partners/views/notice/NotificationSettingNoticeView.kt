package kr.alreto.partners.views.notice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.NotificationSettingNoticeViewBinding
import app.ui.notice.NoticeClickListener

class NotificationSettingNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflated straight into this view. Button clicks are handled by a NoticeClickListener that is
     * given this view.
     */
    private val binding = NotificationSettingNoticeViewBinding.inflate(
        /* inflater = */ LayoutInflater.from(context),
        /* parent = */ this,
        /* attachToParent = */ true
    ).also {
        it.button.setOnClickListener(NoticeClickListener(this))
    }

    var buttonClickListener: OnClickListener? = null

    fun setOnButtonClickListener(listener: OnClickListener) {
        buttonClickListener = listener
    }

}
