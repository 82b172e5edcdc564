/*
 * Single notification record; its read state comes from readDatetime.
 */
package kr.alreto.partners.api.response

data class NotificationResponse(
    val no: Long,
    val memberId : Long,
    val title : String,
    val description : String,
    val notificationType : String,
    val landingId : Long,
    val landingUrl : String,
    val createdDatetime: String,
    val readDatetime: String
){
    /**
     * Any non-empty readDatetime means read; an empty string means unread.
     */
    val isRead: Boolean
        get() = !readDatetime.isNullOrEmpty()
}
