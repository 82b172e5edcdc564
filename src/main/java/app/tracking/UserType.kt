/*
 * Two user kinds, each carrying a tag, display label and code.
 */
package app.tracking

enum class UserType(val tag: String, val label: String, val code: Int) {
    PRIVATE("", "만 14세 이상 개인", 60),
    COMPANY("", "사업장 및 기타 단체", 61)
}
