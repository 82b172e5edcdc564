/*
 * Callback contract invoked when an input view's editor loses focus.
 */
package app.form

interface FocusLostListener {
    fun onFocusLost()
}
