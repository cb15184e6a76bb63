package app.core.novel.refresh

/**
 * Holds a pending mall refresh opportunity until the mall page's listener can take it.
 */
object RefreshOpportunityManager {
    var listener: Listener? = null
    var hasOpportunity = false

    fun checkOpportunity() {
        val current = listener ?: return
        if (hasOpportunity) {
            hasOpportunity = false
            current.onRefreshOpportunity()
        }
    }

    interface Listener {
        fun onRefreshOpportunity()
    }
}
