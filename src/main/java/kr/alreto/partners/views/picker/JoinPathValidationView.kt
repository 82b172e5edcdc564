/*
 * Shows a text row with an optional error line and hands taps on it to a JoinPathPicker that is
 * given this view. A list of strings is held in joinPath, set through setJoinPath, and the shown
 * text in selectedPath. setSelectedPath updates the text and tells the registered callback about a
 * new value. The hint comes from a style attribute, and an empty error hides the error line.
 */
package kr.alreto.partners.views.picker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.actions.StyleAttrs
import app.databinding.JoinPathValidationViewBinding
import app.form.FocusLostListener
import app.ui.picker.JoinPathPicker
import kr.alreto.partners.R

class JoinPathValidationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: JoinPathValidationViewBinding

    private var hint = ""
    private var error = ""

    private var onJoinPathSelectedListener: ((selectedPath: String) -> Unit)? = null

    internal var focusLostListener: FocusLostListener? = null

    internal var selectedPath = ""

    /**
     * Starts empty; setJoinPath stores the given list itself, so later changes to a mutable list
     * passed in are seen here.
     */
    internal var joinPath: List<String> = ArrayList()

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.join_path_validation_view, this, false)
        addView(root)
        val arrowView = root.findViewById<ImageView>(R.id.arrow)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.arrow))
        val errorText = root.findViewById<TextView>(R.id.error)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.error))
        val joinPathText = root.findViewById<TextView>(R.id.joinPath)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.joinPath))
        binding = JoinPathValidationViewBinding(root as ConstraintLayout, arrowView, errorText, joinPathText)
        val typedArray = context.obtainStyledAttributes(attrs, StyleAttrs.joinPathValidationView)
        // The hint comes from attribute index 0 of the styleable, falling back to the layout's
        // hint and then to an empty string.
        setHint(typedArray.getString(0) ?: binding.joinPath.hint?.toString() ?: "")
        typedArray.recycle()
        binding.joinPath.hint = hint
        binding.root.setOnClickListener(JoinPathPicker(this, context))
    }

    fun setOnFocusLostListener(listener: FocusLostListener) {
        this.focusLostListener = null
        this.focusLostListener = listener
    }

    fun getError() = error

    fun getHint() = hint

    fun getJoinPath() = joinPath

    fun setJoinPath(value: List<String>) {
        joinPath = value
    }

    fun getSelectedPath() = selectedPath

    fun setError(value: String) {
        error = value
        // GONE for an empty error, so the line takes no space.
        binding.error.visibility = if (error.isEmpty()) View.GONE else View.VISIBLE
        if (binding.error.text != error) binding.error.text = error
    }

    fun setHint(value: String) {
        hint = value
        binding.joinPath.hint = value
    }

    fun setOnJoinPathSelectedListener(callback: (selectedPath: String) -> Unit) {
        onJoinPathSelectedListener = callback
    }

    fun setSelectedPath(value: String) {
        selectedPath = value
        // The callback runs only in the branch that replaces the shown text; setting the path
        // already shown does not call it.
        if (binding.joinPath.text != selectedPath) {
            binding.joinPath.text = selectedPath
            onJoinPathSelectedListener?.invoke(selectedPath)
        }
    }
}
