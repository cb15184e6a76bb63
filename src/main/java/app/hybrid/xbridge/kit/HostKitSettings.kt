package app.hybrid.xbridge.kit

import app.spark.navigator.SparkNavigator

/** The kit settings SparkInitializer2 holds are the navigator its callers open spark pages with. */
typealias HostKitSettings = SparkNavigator
