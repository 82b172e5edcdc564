/*
 * Builds a JoinViewModel for Koin, resolving its one constructor argument from the scope by type.
 */
package app.di

import app.viewmodel.JoinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NewsViewModelFactoryDefinition : (Scope, ParametersHolder) -> JoinViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = JoinViewModel(scope.get())
}
