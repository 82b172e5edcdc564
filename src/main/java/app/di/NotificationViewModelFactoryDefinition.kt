/*
 * Builds a MainViewModel for Koin, resolving its one constructor argument from the scope;
 * parameters are ignored.
 */
package app.di

import app.viewmodel.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotificationViewModelFactoryDefinition : (Scope, ParametersHolder) -> MainViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = MainViewModel(scope.get())
}
