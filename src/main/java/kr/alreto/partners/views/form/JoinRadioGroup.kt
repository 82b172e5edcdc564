/*
 * A LinearLayout group of JoinRadioButtons looked up by UserType in childViews. Setting
 * checkedType to a new non-null value checks that type's button, unchecks every other checked one,
 * and then calls typeCheckedListener. Buttons are changed with notify set to false, so their own
 * callbacks do not run.
 */
package kr.alreto.partners.views.form

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.form.JoinRadioGroupHierarchyListener
import app.tracking.UserType
import java.util.HashMap

class JoinRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0) {

    var checkedType: UserType? = null
        set(value) {
            if (field != value) {
                field = value

                // Setting null stores it but leaves the buttons as they are and does not notify.
                if (value != null) {
                    // If no button is mapped for value, nothing is checked, but the other buttons
                    // are still cleared.
                    childViews[value]?.applyChecked(true, false)

                    childViews.forEach { (k, v) ->
                        if (k != field && v.checked) {
                            v.applyChecked(false, false)
                        }
                    }
                    typeCheckedListener?.invoke(value)
                }
            }
        }

    var typeCheckedListener: ((type: UserType) -> Unit)? = null

    /**
     * Holds one button per type. Putting a second button under the same type replaces the first.
     */
    val childViews: HashMap<UserType, JoinRadioButton> = HashMap()

    private val hierarchyChangeListener = JoinRadioGroupHierarchyListener(this)

    init {
        setOnHierarchyChangeListener(hierarchyChangeListener)
    }

}
