package app.core.novel.store.card.exposure

import java.util.Collections

/** Keeps which mall cards were reported as shown; new data lets every card report again. */
object CardExposureHelper {
    val exposedKeys: MutableSet<String> = Collections.synchronizedSet(HashSet())

    fun onDataLoaded() {
        exposedKeys.clear()
    }
}
