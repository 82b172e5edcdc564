package kr.alreto.partners.api.response

/**
 * 수신처리 그룹을 받아옴
 */
data class NotificationGroupListResponse(
    override val resultYn: String,
    val message: String?,
    val list: List<NotificationGroupResponse>?
) : ApiResponse
