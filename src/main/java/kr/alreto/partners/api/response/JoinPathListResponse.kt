package kr.alreto.partners.api.response

/**
 * 가입경로 받아옴
 */
data class JoinPathListResponse(
    override val resultYn: String,
    val list: List<String>
) : ApiResponse
