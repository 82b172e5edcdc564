/*
 * Builds a NotificationListViewModel for Koin; its single constructor argument is resolved from
 * the scope, and parameters are ignored.
 */
package app.di

import kr.alreto.partners.viewmodels.NotificationListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotificationListViewModelDefinition : (Scope, ParametersHolder) -> NotificationListViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = NotificationListViewModel(scope.get())
}
