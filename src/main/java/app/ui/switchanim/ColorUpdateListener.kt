/*
 * Sets the switch's background drawable to the ARGB color of each frame produced by
 * ColorAnimatorFactory's evaluator.
 */
package app.ui.switchanim

import android.animation.ValueAnimator

class ColorUpdateListener(
    private val factory: ColorAnimatorFactory
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val drawable = factory.switchView.backgroundDrawable
        drawable.setColor(animator.animatedValue as Int)
    }
}
