/*
 * Builds a NotificationSettingViewModel for Koin; its single constructor argument comes from the
 * scope by type, and passed parameters are ignored.
 */
package app.di

import kr.alreto.partners.viewmodels.NotificationSettingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotificationSettingViewModelDefinition : (Scope, ParametersHolder) -> NotificationSettingViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = NotificationSettingViewModel(scope.get())
}
