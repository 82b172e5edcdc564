/*
 * Each call builds a new paging source over the parent's API.
 */
package app.auth

class NotificationSourceFactory(private val parent: PushRepository): () -> NotificationListDataSource {
    override fun invoke(): NotificationListDataSource {
        return NotificationListDataSource(parent.api)
    }
}
