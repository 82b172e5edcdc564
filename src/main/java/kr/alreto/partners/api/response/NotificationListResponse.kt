package kr.alreto.partners.api.response

/**
 * 알림 목록을 받아옴
 */
data class NotificationListResponse(
    override val resultYn: String,
    val message: String?,
    val list: List<NotificationResponse>
) : ApiResponse
