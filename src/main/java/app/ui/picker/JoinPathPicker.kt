/*
 * On click, shows a single-choice dialog of a JoinPathValidationView's join paths and stores the
 * picked path back into that view.
 */
package app.ui.picker

import android.content.Context
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kr.alreto.partners.views.picker.JoinPathValidationView

internal class JoinPathPicker(
    private val joinPathView: JoinPathValidationView,
    private val context: Context,
) : View.OnClickListener {


    override fun onClick(v: View?) {
        MaterialAlertDialogBuilder(context).apply {
            val itemsTitle = joinPathView.joinPath.toTypedArray()
            // indexOf gives -1 when the selected path is not in the list, which leaves no item
            // checked.
            val currentItemIndex = joinPathView.joinPath.indexOf(joinPathView.selectedPath)
            setSingleChoiceItems(
                itemsTitle,
                currentItemIndex
            ) { dialogInterface, i ->
                joinPathView.setSelectedPath(joinPathView.joinPath[i])
                dialogInterface.dismiss()
            }
            setCancelable(true)
            // This runs on every close, whether the user picked an item or cancelled.
            setOnDismissListener {
                joinPathView.focusLostListener?.onFocusLost()
            }
        }.show()
    }

}
