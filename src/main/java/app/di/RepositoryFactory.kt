/*
 * Resolves a NotificationHelper and a PushRepository from the Koin scope and passes them to a new
 * NotificationRepository, so this object can serve directly as a definition function.
 */
package app.di

import app.auth.PushRepository
import app.notify.NotificationHelper
import app.repository.NotificationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds the [NotificationRepository] from its two dependencies.
 */
object RepositoryFactory : (Scope, ParametersHolder) -> NotificationRepository {
	/**
	 * Ignores the passed parameters; if either dependency is not registered, scope.get throws
	 * before anything is built.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationRepository {
		val notificationHelper = scope.get<NotificationHelper>()
		val pushRepository = scope.get<PushRepository>()
		return NotificationRepository(notificationHelper, pushRepository)
	}
}
