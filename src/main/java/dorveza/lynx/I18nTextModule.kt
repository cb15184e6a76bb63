package dorveza.lynx

import dorveza.chain.LoaderChain
import dorveza.context.BaseContext

/** Serves a Lynx page its translated texts through the page's loader chain. */
class I18nTextModule(val chain: LoaderChain, val hybridContext: BaseContext)
