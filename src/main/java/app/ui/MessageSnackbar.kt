/*
 * Builds a Snackbar that shows a message in the toast layout instead of the default Snackbar
 * content. The property initializers create the Snackbar and bind the inflated layout. The init
 * block then empties the Snackbar's own layout, restyles it and inserts the bound layout at the
 * top of the screen.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.TextRowViews
import com.google.android.material.snackbar.Snackbar
import lib.ui.view.ext.toDp
import kr.alreto.partners.R

class MessageSnackbar(
    view: View,
    val message: String,
) {
    val context: Context = view.context
    /**
     * The duration is 3000 milliseconds, and the empty text is never seen because init removes the
     * default views.
     */
    val snackbar = Snackbar.make(view, "", 3000)
    private val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
    /**
     * This is declared before the init block, so it is already built when init adds its root view.
     */
    private val binding = LayoutInflater.from(context).inflate(R.layout.toast, null, false).let { root ->
        // Bind the toast layout by hand, failing when the message view is missing
        val messageView = root.findViewById<TextView>(R.id.message)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.message))
        TextRowViews(root as ConstraintLayout, messageView)
    }

    init {
        // Drops the default text and action views so that only the toast layout shows, padded on
        // three sides over a transparent background.
        snackbarLayout.removeAllViews()
        snackbarLayout.setPadding(
            12f.toDp(snackbarLayout.context).toInt(),
            12f.toDp(snackbarLayout.context).toInt(),
            12f.toDp(snackbarLayout.context).toInt(),
            0,
        )
        snackbarLayout.setBackgroundColor(
            ContextCompat.getColor(
                snackbarLayout.context,
                android.R.color.transparent,
            )
        )

        snackbarLayout.addView(binding.rootView, 0)
        (snackbarLayout.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
            params.gravity = Gravity.TOP
            snackbarLayout.layoutParams = params
        }

        binding.textView.text = message
        binding.textView.setLineSpacing(
            4f.toDp(context),
            1f,
        )
    }

}
