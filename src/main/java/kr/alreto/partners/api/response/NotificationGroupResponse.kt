/*
 * Notification group entry whose pushYn can change; isChecked derives its check state from pushYn.
 */
package kr.alreto.partners.api.response

import app.util.ResultFlag

data class NotificationGroupResponse(
    val notificationGroup: String,
    val title: String,
    val description: String,
    val order: Int,
    var pushYn: String,
){
    /**
     * Builds a separate instance, so changing the copy's pushYn leaves this one untouched.
     */
    fun deepCopy(): NotificationGroupResponse{
        return NotificationGroupResponse(
            notificationGroup = notificationGroup,
            title = title,
            description = description,
            order = order,
            pushYn = pushYn
        )
    }

    val isChecked: Boolean
        get() = ResultFlag.isYes(pushYn)
}
