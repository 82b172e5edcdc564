/*
 * Draws a toggle switch: a rounded background inflated from custom_switch with a thumb image,
 * whose colour and thumb position animate whenever the checked state flips. Clicks go through
 * setOnClickListener, which runs the caller's listener and then calls setChecked with the opposite
 * state. setChecked records the new state before posting an AnimatorSet built from
 * ColorAnimatorFactory and ThumbAnimatorFactory. Those factories are given this view and the
 * companion's static readers, whose start and end values depend on checked already holding the new
 * state. While locked is true the state never changes.
 */
package kr.alreto.partners.views.ios

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.CustomSwitchBinding
import app.ui.switchanim.ColorAnimatorFactory
import app.ui.switchanim.SwitchAnimatorListener
import app.ui.switchanim.ThumbAnimatorFactory
import kr.alreto.partners.R
import lib.ui.view.ext.toDp

class CustomSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    internal val binding: CustomSwitchBinding
    internal val backgroundDrawable: GradientDrawable

    /**
     * Flipped by setChecked before any animator is built, so the from/to getters below describe
     * the move into this value.
     */
    @JvmField internal var checked = false
    /**
     * When true, setChecked returns at once, so clicks toggle nothing either.
     */
    var locked = false

    private fun getColorFrom() =
        if (checked) ContextCompat.getColor(context, R.color.primary_20_16)
        else ContextCompat.getColor(context, R.color.secondary)

    private fun getColorTo() =
        if (checked) ContextCompat.getColor(context, R.color.secondary)
        else ContextCompat.getColor(context, R.color.primary_20_16)

    private fun getTranslationFrom() = binding.thumb.translationX

    /**
     * End position of the thumb: when checked, the root width minus the thumb width and a
     * 4f.toDp(context) inset, otherwise 0. With a 200px root, a 40px thumb and an 8px inset, the
     * end is 152.
     */
    private fun getTranslationTo() = if (checked) {
        val rootWidth = binding.root.width.toFloat()
        val thumbWidth = binding.thumb.width.toFloat()
        rootWidth - (4f.toDp(context) + thumbWidth)
    } else {
        DEFAULT_VALUE.toFloat()
    }

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.custom_switch, this, false)
        addView(root)
        val thumb = root.findViewById<ImageView>(R.id.thumb)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.thumb))
        binding = CustomSwitchBinding(root as ConstraintLayout, thumb)
        backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // Starts with the colour used for the unchecked state, matching checked = false.
            setColor(ContextCompat.getColor(context, R.color.primary_20_16))
            cornerRadius = 25f.toDp(context)
        }
        binding.root.background = backgroundDrawable
    }

    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    fun getOnCheckedChangeListener() = onCheckedChangeListener

    fun prepareAnimator(factory: () -> ValueAnimator): ValueAnimator {
        // Resets the animator duration scale when animations are turned off
        // globally, so the switch still animates.
        if (Settings.Global.getFloat(context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1f) == 0f
        ) {
            try {
                ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType)
                    .invoke(null, 1f)
            } catch (e: Throwable) {
                // Any failure of the reflective call is printed and ignored, and the factory below
                // still runs.
                e.printStackTrace()
            }
        }
        return factory()
    }

    fun setChecked(value: Boolean) {
        if (locked) return
        if (checked != value) {
            checked = value
            // The animators and the listener read checked when this posted block runs, so two
            // quick calls both see the latest state.
            post {
                val animatorSet = AnimatorSet()
                animatorSet.addListener(SwitchAnimatorListener(this))
                animatorSet.playTogether(
                    prepareAnimator(ColorAnimatorFactory(this)),
                    prepareAnimator(ThumbAnimatorFactory(this))
                )
                animatorSet.start()
                onCheckedChangeListener?.invoke(checked)
            }
        }
    }

    fun setOnCheckedChangeListener(listener: ((Boolean) -> Unit)?) {
        onCheckedChangeListener = listener
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The listener goes on the inflated root, not on this view, and the caller's listener runs
        // before the toggle.
        if (listener == null) binding.root.setOnClickListener(null)
        else binding.root.setOnClickListener {
            listener.onClick(it)
            setChecked(!checked)
        }
    }

    /**
     * These expose the private getters to the animator factories built in setChecked.
     */
    companion object {

        private const val DEFAULT_VALUE = 0

        @JvmStatic
        fun readColorFrom(switch: CustomSwitch) = switch.getColorFrom()

        @JvmStatic
        fun readColorTo(switch: CustomSwitch) = switch.getColorTo()

        @JvmStatic
        fun readTranslationFrom(switch: CustomSwitch) = switch.getTranslationFrom()

        @JvmStatic
        fun readTranslationTo(switch: CustomSwitch) = switch.getTranslationTo()
    }

}
