package app.form

import android.text.InputFilter
import android.text.Spanned

object WhitespaceInputFilter : InputFilter {

    // Rejects the whole input if it contains any whitespace character
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // Only the inserted range is checked. Text already in dest is not.
        for (index in start until end) {
            val isWhitespace = Character.isWhitespace(source[index])

            if (isWhitespace) {
                return ""
            }
        }

        // Null keeps the insertion as typed. Returning "" above drops all of it, so pasting "a b"
        // inserts nothing.
        return null
    }

}
