package dorveza.lynx

import dorveza.chain.LoaderChain
import dorveza.context.BaseContext

/** Serves a Lynx page the scripts it loads from outside its template, through its loader chain. */
class ExternalJsSource(val chain: LoaderChain, val hybridContext: BaseContext)
