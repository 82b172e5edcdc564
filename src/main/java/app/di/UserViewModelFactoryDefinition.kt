/*
 * Builds a LoginViewModel for Koin; scope.get() supplies its constructor argument by inferred
 * type, and parameters go unused.
 */
package app.di

import app.viewmodel.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserViewModelFactoryDefinition : (Scope, ParametersHolder) -> LoginViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = LoginViewModel(scope.get())
}
