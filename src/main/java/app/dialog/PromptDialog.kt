package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.PromptDialogBinding

import androidx.fragment.app.DialogFragment

import com.orhanobut.logger.Logger

import kr.alreto.partners.R

/**
 * Dialog with a message, a text input and two buttons; confirm passes on the typed text.
 */
class PromptDialog(val message: String,
                   private val cancelable: Boolean,
                   private val negativeText: String,
                   private val positiveText: String) : DialogFragment() {

    /** For the framework, which recreates a shown dialog after a configuration change or process death. */
    constructor() : this("", false, "", "")

    private lateinit var binding: PromptDialogBinding
    var onCancel:(()->Unit)? = null
    var onConfirm:((String)->Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = cancelable
        // A recreated dialog has lost its message and callbacks, so it closes; its screen shows a
        // new one where it still needs to.
        if (savedInstanceState != null) dismiss()
        // dialog may be null here; the safe call then skips it.
        dialog?.setCancelable(cancelable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                   savedInstanceState: Bundle?): View? {
        // The view is not attached to container; it is returned from onCreateView instead.
        val root = inflater.inflate(R.layout.prompt_dialog, container, false)
        // Bind the layout's views, reporting the first one that is missing
        var missingId = R.id.cancel
        val cancelView = root.findViewById<TextView>(R.id.cancel)
        if (cancelView != null) {
            missingId = R.id.input
            val inputView = root.findViewById<EditText>(R.id.input)
            if (inputView != null) {
                missingId = R.id.inputContainer
                val inputContainer = root.findViewById<ConstraintLayout>(R.id.inputContainer)
                if (inputContainer != null) {
                    missingId = R.id.message
                    val messageView = root.findViewById<TextView>(R.id.message)
                    if (messageView != null) {
                        missingId = R.id.ok
                        val okView = root.findViewById<TextView>(R.id.ok)
                        if (okView != null) {
                            // The cast fails if the layout root is not a ConstraintLayout.
                            binding = PromptDialogBinding(root as ConstraintLayout, cancelView, inputView,
                                    inputContainer, messageView, okView)
                            return binding.root
                        }
                    }
                }
            }
        }
        // missingId names the first lookup that returned null, e.g. R.id.input when cancel was
        // found but input was not.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        try {
            // Width comes from the simpleDialogWidth dimension; height wraps the content.
            dialog?.window?.setLayout(
                    requireContext()
                            .resources
                            .getDimensionPixelSize(R.dimen.simpleDialogWidth), ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } catch (error: Throwable) {
            Logger.e(error, "")
        }
    }

    /**
     * binding is set only in onCreateView, so this must run after it has returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.cancel.text = negativeText
        binding.ok.text = positiveText
        binding.message.text = message

        binding.cancel.setOnClickListener {
            dismiss()
            // Callbacks are optional; with none set, a click only dismisses.
            onCancel?.invoke()
        }

        binding.ok.setOnClickListener {
            dismiss()
            // The input is read at click time, so an empty field passes an empty string.
            onConfirm?.invoke(binding.input.text.toString())
        }
    }

}
