/*
 * Applies each frame's float value as the horizontal translation of the thumb in the switch's
 * binding.
 */
package app.ui.switchanim

import android.animation.ValueAnimator

class ThumbUpdateListener(
    private val factory: ThumbAnimatorFactory
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val binding = factory.switchView.binding
        binding.thumb.translationX = animator.animatedValue as Float
    }
}
