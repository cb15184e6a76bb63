package dorveza.chain

import dorveza.context.BaseContext

/** The resource loaders a page's requests go through, in order. */
class LoaderChain(val hybridContext: BaseContext, val loaders: List<Any>)

object ChainFactory {
    /** The chain of the page: the given loaders, or none. */
    fun create(hybridContext: BaseContext, loaders: List<Any>?): LoaderChain =
        LoaderChain(hybridContext, loaders ?: emptyList())
}
