package b.a.b.a.l0

/** A page's bridge runtime, as the hybrid kit's runtime provider hands it. */
typealias j = dorveza.plugin.HybridBridge
