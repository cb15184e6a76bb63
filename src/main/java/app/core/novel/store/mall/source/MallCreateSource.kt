package app.core.novel.store.mall.source

/** What created the store page last ("create_from_context"), null until one says. */
object MallCreateSource {
    @JvmStatic
    var from: String? = null
}
