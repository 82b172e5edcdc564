/*
 * Builds a new PlaceholderViewModel for Koin on each call; it takes no constructor arguments, so
 * scope and parameters go unused.
 */
package app.di

import app.viewmodel.PlaceholderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExtrasFactoryDefinition : (Scope, ParametersHolder) -> PlaceholderViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PlaceholderViewModel =
            PlaceholderViewModel()
}
