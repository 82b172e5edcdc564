/*
 * Supplies a PreferenceStore from Koin each time it is invoked. It resolves the store by class
 * alone, from the component's own scope or from the root scope.
 */
package app.ui.webview

import app.auth.PreferenceStore
import org.koin.core.component.KoinComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class KoinScopeProvider(
    private val scope: KoinComponent,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?,
) : () -> PreferenceStore {
    override fun invoke(): PreferenceStore {
        // Use the component's own scope when it has one, otherwise Koin's root scope
        val koinScope = if (scope is KoinScopeComponent) scope.scope else scope.getKoin().scopeRegistry.rootScope
        // The store is looked up again on each call rather than kept in this object.
        return koinScope.get(PreferenceStore::class, null, null)
    }
}
