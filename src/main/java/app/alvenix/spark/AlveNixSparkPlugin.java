package app.alvenix.spark;

import lib.sdk.spark.core.handler.SparkHandler;

/**
 * The AlveNix lite kit's handler of Spark pages, added by AlveNixSparkServiceImpl.initSpark.
 */
public final class AlveNixSparkPlugin implements SparkHandler {
    @Override
    public String getName() {
        return "alvenix";
    }
}
