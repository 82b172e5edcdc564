/*
 * A radio-style item for one UserType. The type chooses the active text colour and the checked
 * icon: PRIVATE uses secondary and icon_check_checked, and any other type uses purple and
 * icon_check_checked_purple. The unchecked look is always gray_30 with icon_check_unchecked. Type
 * and starting checked state come from the labelAttrs styled attributes. Other code can change
 * checked only through applyChecked, which can also report the change to onCheckedChange.
 */
package kr.alreto.partners.views.form

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.actions.StyleAttrs
import app.databinding.JoinRadioButtonBinding
import app.form.JoinRadioButtonClickListener
import app.tracking.UserType
import kr.alreto.partners.R

class JoinRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {

    val binding: JoinRadioButtonBinding
    /**
     * Derived from type and recomputed whenever type changes.
     */
    var activeColor: Int
    val inactiveColor: Int
    var checkedIcon: Drawable
    val uncheckedIcon: Drawable?

    var onCheckedChange: ((type: UserType, checked: Boolean) -> Unit)?
        get() = checkedChangeListener
        set(value) {
            checkedChangeListener = value
        }

    var checked = false
        /**
         * Redraws only on a real change. binding is assigned before the first assignment in init,
         * so updateViews is safe there.
         */
        private set(value) {
            if (field != value) {
                field = value
                updateViews()
            }
        }

    var type: UserType = UserType.PRIVATE
        private set(value) {
            if (field != value) {
                field = value
                activeColor = resolveTextColor()
                checkedIcon = resolveCheckIcon()
            }
        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.join_radio_button, this, false)
        addView(view)

        binding = JoinRadioButtonBinding.bind(view)
        activeColor = resolveTextColor()
        inactiveColor = ContextCompat.getColor(context, R.color.gray_30)
        checkedIcon = resolveCheckIcon()
        uncheckedIcon =
            ContextCompat.getDrawable(context, R.drawable.icon_check_unchecked)

        val attributes = context.obtainStyledAttributes(attrs, StyleAttrs.labelAttrs)

        // Attribute 1 is read as an ordinal. With the default 0 the type is the first constant, 1
        // gives the second, and a value past the last constant throws.
        type = UserType.values()[attributes.getInt(1, 0)]
        checked = attributes.getBoolean(0, false)
        attributes.recycle()

        activeColor = resolveTextColor()
        checkedIcon = resolveCheckIcon()

        // The description shows the type's tag, and the title shows its label.
        binding.descriptionText.text = type.tag
        binding.titleText.text = type.label

        binding.rootView.setOnClickListener(JoinRadioButtonClickListener(this))
        updateViews()

    }

    private fun resolveTextColor(): Int {
        val colorId = if (type == UserType.PRIVATE) {
            R.color.secondary
        } else {
            R.color.purple
        }
        return ContextCompat.getColor(context, colorId)
    }

    private fun resolveCheckIcon(): Drawable {
        val drawableId = if (type == UserType.PRIVATE) {
            R.drawable.icon_check_checked
        } else {
            R.drawable.icon_check_checked_purple
        }
        return ContextCompat.getDrawable(context, drawableId)!!
    }

    /**
     * Applies the current icon and colours for checked. It is public so it can be called again
     * after activeColor or checkedIcon are set by hand.
     */
    fun updateViews() {
        with(binding) {
            if (checked) {
                iconImage.setImageDrawable(checkedIcon)
                descriptionText.setTextColor(activeColor)
                titleText.setTextColor(activeColor)
            } else {
                iconImage.setImageDrawable(uncheckedIcon)
                descriptionText.setTextColor(inactiveColor)
                titleText.setTextColor(inactiveColor)
            }
        }
    }

    /**
     * When notify is true, the callback receives the type and the resulting checked value, even if
     * that value did not change.
     */
    fun applyChecked(value: Boolean, notify: Boolean) {

        checked = value

        if (notify) {
            checkedChangeListener?.invoke(type, checked)
        }
    }

    private var checkedChangeListener: ((type: UserType, checked: Boolean) -> Unit)? = null

}
