/*
 * Each call builds a new 250 ms animator that blends the switch color from readColorFrom to
 * readColorTo with ArgbEvaluator, and attaches a ColorUpdateListener that paints every frame onto
 * the switch.
 */
package app.ui.switchanim

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import kr.alreto.partners.views.ios.CustomSwitch

class ColorAnimatorFactory(
    val switchView: CustomSwitch
) : () -> ValueAnimator {

    override fun invoke(): ValueAnimator {
        val animator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            CustomSwitch.readColorFrom(switchView),
            CustomSwitch.readColorTo(switchView)
        )
        animator.setDuration(250L)
        animator.addUpdateListener(
            ColorUpdateListener(
                this
            )
        )
        return animator
    }
}
