/*
 * Maps a join type to true only for PRIVATE; null maps to false.
 */
package app.viewmodel

import androidx.arch.core.util.Function
import app.tracking.UserType

object PrivateJoinTypeMapper : Function<UserType?, Boolean> {
    override fun apply(input: UserType?): Boolean {
        return input == UserType.PRIVATE
    }
}
