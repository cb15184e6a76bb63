package app.hybrid.xbridge.context

import app.spark.bridge.WebRuntime

/** The runtime context SparkInitializer2 holds: the URL navigator and bridge runtime of the web containers. */
typealias HostSparkContext = WebRuntime
