/*
 * Keeps the switch locked while an animation runs: start sets locked and end clears it. A
 * cancelled animator also reports onAnimationEnd, so cancelling unlocks the switch too.
 */
package app.ui.switchanim

import android.animation.Animator
import kr.alreto.partners.views.ios.CustomSwitch

class SwitchAnimatorListener(
    private val switchView: CustomSwitch
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) {
        switchView.locked = true
    }

    override fun onAnimationEnd(animation: Animator) {
        switchView.locked = false
    }
}
