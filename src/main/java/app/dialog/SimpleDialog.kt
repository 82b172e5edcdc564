package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.common.databinding.SimpleDialogBinding

import i.b.c.j_2
import i.m.b.l_2

import j.e.a.e

import kr.alreto.partners.R

/**
 * Message dialog with an OK button and, unless hideCancel is set, a cancel button.
 */
class SimpleDialog(val message: String,
                   private val hideCancel: Boolean,
                   private val cancelable: Boolean,
                   private val negativeText: String = "취소",
                   private val positiveText: String = "확인") : l_2() {

    companion object Factory {

        /**
         * Alerts hide the cancel button and confirms show it; both keep the default 취소/확인 labels.
         */
        fun createAlert(message: String, cancelable: Boolean): SimpleDialog {
            return SimpleDialog(message, true, cancelable)
        }

        fun createConfirm(message: String, cancelable: Boolean): SimpleDialog {
            return SimpleDialog(message, false, cancelable)
        }
    }

    fun showIn(context: Context) {
        // Does nothing for any other context, so this call shows no dialog then.
        if (context is j_2) {
            G0(context.n(), "SimpleDialog")
        }
    }

    private lateinit var binding: SimpleDialogBinding
    var onCancel: (() -> Unit)? = null
    var onConfirm: (() -> Unit)? = null

    override fun N(savedInstanceState: Bundle?) {
        super.N(savedInstanceState)
        n0 = cancelable
        // s0 may be null here; the safe call then skips it.
        s0?.setCancelable(cancelable)
    }

    override fun Q(inflater: LayoutInflater, container: ViewGroup?,
                   savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.simple_dialog, container, false)
        // Bind the layout's views, reporting the first one that is missing
        var missingId = R.id.cancel
        val cancelView = root.findViewById<TextView>(R.id.cancel)
        if (cancelView != null) {
            missingId = R.id.message
            val messageView = root.findViewById<TextView>(R.id.message)
            if (messageView != null) {
                missingId = R.id.ok
                val okView = root.findViewById<TextView>(R.id.ok)
                if (okView != null) {
                    // The cast fails if the layout root is not a ConstraintLayout.
                    binding = SimpleDialogBinding(root as ConstraintLayout, cancelView, messageView, okView)
                    return binding.root
                }
            }
        }
        // missingId names the first lookup that returned null, e.g. R.id.ok when cancel and
        // message were found.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun d0() {
        Q = true
        try {
            // Width comes from the simpleDialogWidth dimension; height wraps the content.
            s0?.window?.setLayout(
                    n0()
                            .resources
                            .getDimensionPixelSize(R.dimen.simpleDialogWidth), ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } catch (error: Throwable) {
            e.c(error, "")
        }
    }

    override fun h0(view: View, savedInstanceState: Bundle?) {
        binding.cancel.text = negativeText
        binding.ok.text = positiveText
        binding.message.text = message
        if (hideCancel) {
            // GONE rather than INVISIBLE, so the hidden button takes no space.
            binding.cancel.visibility = View.GONE
        }
        binding.cancel.setOnClickListener {
            B0()
            // Callbacks are optional; with none set, a click only runs B0.
            onCancel?.invoke()
        }
        binding.ok.setOnClickListener {
            B0()
            onConfirm?.invoke()
        }
    }

}
