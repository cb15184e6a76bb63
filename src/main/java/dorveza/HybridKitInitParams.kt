package dorveza

import android.net.Uri
import dorveza.view.ContainerType

/** What a hybrid page is made with: its engine, its address and the data handed to it. */
open class HybridKitInitParams(val type: ContainerType) {
    var uri: Uri? = null
    val data = LinkedHashMap<String, Any?>()

    fun updateData(values: Map<String, Any?>) {
        data.putAll(values)
    }
}
