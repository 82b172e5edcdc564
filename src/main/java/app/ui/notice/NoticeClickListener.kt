/*
 * Forwards each click to the view's buttonClickListener; when that is null, the click is dropped.
 */
package app.ui.notice

import android.view.View
import kr.alreto.partners.views.notice.NotificationSettingNoticeView

class NoticeClickListener(val view: NotificationSettingNoticeView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.buttonClickListener?.onClick(v)
    }
}
