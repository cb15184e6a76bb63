package hybrid.tools.base.collection

/** A list holding only this value. */
fun <T> T.singletonListOf(): List<T> = java.util.Collections.singletonList(this)
