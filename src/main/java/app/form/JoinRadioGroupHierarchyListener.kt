/*
 * Keeps a join radio group's button registry in step with its view hierarchy: each added join
 * radio button is indexed by its type and wired to report checks to the group, and removing it
 * undoes both.
 */
package app.form

import android.view.View
import android.view.ViewGroup
import kr.alreto.partners.views.form.JoinRadioButton
import kr.alreto.partners.views.form.JoinRadioGroup

class JoinRadioGroupHierarchyListener(private val group: JoinRadioGroup) :
    ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View?, child: View?) {
        if (parent is JoinRadioGroup && child is JoinRadioButton) {
            child.let {
                // Only a check is reported; an uncheck leaves group.checkedType unchanged.
                it.onCheckedChange = { type, checked ->
                    if (checked) {
                        group.checkedType = type
                    }
                }

                group.childViews.put(it.type, child)
            }
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        if (parent is JoinRadioGroup && child is JoinRadioButton) {
            // Clearing the callback stops a detached button from still changing the group's
            // checked type.
            child.onCheckedChange = null

            group.childViews.remove(child.type)
        }
    }
}
