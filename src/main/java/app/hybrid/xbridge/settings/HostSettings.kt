package app.hybrid.xbridge.settings

/** The global settings SparkInitializer2 holds: the host configuration the hybrid kit is started with. */
typealias HostSettings = b.a.b.a.e_2
