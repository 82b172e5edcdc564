/*
 * Builds a FindPasswordViewModel for Koin, resolving its one constructor argument from the scope
 * by type and ignoring any passed parameters.
 */
package app.di

import app.viewmodel.FindPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthViewModelFactoryDefinition: (Scope, ParametersHolder) -> FindPasswordViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = FindPasswordViewModel(scope.get())
}
