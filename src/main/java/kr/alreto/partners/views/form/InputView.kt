/*
 * Wraps an EditText from input_view. Its text, hint and inputType properties copy their values
 * into that field and write only when the value differs. Starting values, and whether a whitespace
 * filter is added, are read by position from the StyleAttrs.badgeAttrs styled attributes. The text
 * watcher, focus listener and editor action listener are each given this view. The listener fields
 * and shouldSelectAllWhenFocused are internal or public, so those helper classes can reach them.
 */
package kr.alreto.partners.views.form

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.actions.StyleAttrs
import app.databinding.EditTextViews
import app.form.FocusLostListener
import app.form.InputEditorActionListener
import app.form.InputFocusListener
import app.form.InputTextWatcher
import app.form.WhitespaceInputFilter
import kr.alreto.partners.R
import com.orhanobut.logger.Logger

class InputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {

    internal val binding: EditTextViews
    var text: String = ""
        set(value) {
            field = value
            // Skipping equal values keeps setText from running the text watcher added in init
            // again for no change.
            if (binding.inputView.text?.toString() != field) {
                binding.inputView.setText(field)
            }
        }
    var hint: String = ""
        set(value) {
            field = value
            if (binding.inputView.hint != field) {
                binding.inputView.hint = field
            }
        }
    var inputType: Int = InputType.TYPE_CLASS_TEXT
        set(value) {
            field = value
            if (binding.inputView.inputType != field) {
                binding.inputView.inputType = field
            }
        }
    /**
     * Set once from the attributes and never changed afterward.
     */
    val filtered: Boolean

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.input_view, this, false)
        addView(view)

        binding = EditTextViews.bind(view)

        // Indices 0 to 3 are positions in badgeAttrs, so they have to follow its order. With null
        // attrs, every read falls back to its default.
        val attributes = context.obtainStyledAttributes(attrs, StyleAttrs.badgeAttrs)
        text = attributes.getString(0).orEmpty()
        hint = attributes.getString(1).orEmpty()
        inputType = attributes.getInt(2, InputType.TYPE_CLASS_TEXT)
        filtered = attributes.getBoolean(3, false)
        attributes.recycle()

        if (filtered) {
            // Replaces any filters the field already had instead of adding to them.
            binding.inputView.filters = arrayOf(WhitespaceInputFilter)
        }

        // Listeners are added after the starting text is applied, so the XML value does not reach
        // the text watcher.
        binding.inputView.addTextChangedListener(InputTextWatcher(this))
        binding.inputView.onFocusChangeListener = InputFocusListener(this)
        binding.inputView.setOnEditorActionListener(InputEditorActionListener(this))
    }

    /**
     * Keeps a single listener, and each call replaces the previous one.
     */
    fun setOnFocusLostListener(listener: FocusLostListener) {
        focusLostListener = null
        focusLostListener = listener
    }

    fun setTextChangedListener(callback: (value: String) -> Unit) {
        textChangedListener = null
        textChangedListener = callback
    }

    /**
     * Clears focus first, then asks the InputMethodManager to hide the soft keyboard for this
     * field's window. Any exception is logged and not thrown.
     */
    fun hideKeyboard() {
        binding.inputView.clearFocus()
        val context = this.context

        try {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                binding.inputView.windowToken, 0
            )
        } catch (e: Throwable) {
            Logger.e(e, "")
        }

    }

    internal var focusLostListener: FocusLostListener? = null
    internal var textChangedListener: ((value: String) -> Unit)? = null

    var shouldSelectAllWhenFocused: Boolean = false

}
