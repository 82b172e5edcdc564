/*
 * A message dialog fragment with ok and cancel buttons, whose cancel button can be hidden to make
 * a plain alert. Callers build one through Factory or the constructor, set onCancel or onConfirm,
 * then call showIn. The framework then calls onCreate, onCreateView, onViewCreated and onStart in
 * that order. onCreateView fills binding, onViewCreated reads it to set the texts and click
 * listeners, and onStart sizes the window. Either button dismisses the dialog before calling its
 * callback.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.SimpleDialogBinding

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import com.orhanobut.logger.Logger

import kr.alreto.partners.R

class SimpleDialog(val message: String,
                   private val hideCancel: Boolean,
                   private val cancelable: Boolean,
                   private val negativeText: String = "취소",
                   private val positiveText: String = "확인") : DialogFragment() {

    /** For the framework, which recreates a shown dialog after a configuration change or process death. */
    constructor() : this("", false, false)

    companion object Factory {

        // Alert form: hideCancel is true, so only the ok button shows.
        fun createAlert(message: String, cancelable: Boolean): SimpleDialog {
            return SimpleDialog(message, true, cancelable)
        }

        // Confirm form, with both buttons visible.
        fun createConfirm(message: String, cancelable: Boolean): SimpleDialog {
            return SimpleDialog(message, false, cancelable)
        }
    }

    /**
     * Shows only when context is an AppCompatActivity; with any other Context nothing happens.
     */
    fun showIn(context: Context) {
        if (context is AppCompatActivity) {
            show(context.supportFragmentManager, "SimpleDialog")
        }
    }

    /**
     * Set in onCreateView and read in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SimpleDialogBinding
    var onCancel: (() -> Unit)? = null
    var onConfirm: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Controls whether a back press or an outside touch closes the dialog.
        isCancelable = cancelable
        // A recreated dialog has lost its message and callbacks, so it closes; its screen shows a
        // new one where it still needs to.
        if (savedInstanceState != null) dismiss()
        // dialog may be null here; the safe call then skips it.
        dialog?.setCancelable(cancelable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                   savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.simple_dialog, container, false)
        // Bind the layout's views, reporting the first one that is missing
        var missingId = R.id.cancel
        val cancelView = root.findViewById<TextView>(R.id.cancel)
        if (cancelView != null) {
            // Set before each lookup, so if message is absent, missingId still holds R.id.message
            // and the exception names that view.
            missingId = R.id.message
            val messageView = root.findViewById<TextView>(R.id.message)
            if (messageView != null) {
                missingId = R.id.ok
                val okView = root.findViewById<TextView>(R.id.ok)
                if (okView != null) {
                    binding = SimpleDialogBinding(root as ConstraintLayout, cancelView, messageView, okView)
                    return binding.root
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        // Width comes from the simpleDialogWidth dimension and height wraps the content; a null
        // dialog or window skips the call.
        try {
            dialog?.window?.setLayout(
                    requireContext()
                            .resources
                            .getDimensionPixelSize(R.dimen.simpleDialogWidth), ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } catch (error: Throwable) {
            // A failure is only logged, and the window keeps its default size.
            Logger.e(error, "")
        }
    }

    /**
     * binding is already set when this runs, and the message and button labels are applied to it
     * here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.cancel.text = negativeText
        binding.ok.text = positiveText
        binding.message.text = message
        // GONE removes the cancel view from the layout as well as hiding it.
        if (hideCancel) {
            binding.cancel.visibility = View.GONE
        }
        binding.cancel.setOnClickListener {
            dismiss()
            // Callbacks are optional; with none set, a click only dismisses.
            onCancel?.invoke()
        }
        binding.ok.setOnClickListener {
            dismiss()
            onConfirm?.invoke()
        }
    }

}
