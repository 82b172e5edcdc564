/*
 * Shared contract: every response here carries a resultYn flag string.
 */
package kr.alreto.partners.api.response

interface ApiResponse {
    val resultYn: String
}
