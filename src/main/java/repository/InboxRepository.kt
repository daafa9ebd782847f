package repository

/**
 * The count that the inbox and message screens show on their cart button.
 */
interface InboxRepository {

    fun getUnreadCount(): Int
}
