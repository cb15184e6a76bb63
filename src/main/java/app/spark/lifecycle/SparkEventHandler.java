/*
 * Releasable handler that receives HybridEvent objects through handleEvent.
 */
package app.spark.lifecycle;

import dorveza.HybridEvent;
import dorveza.service.Releasable;

public interface SparkEventHandler extends Releasable {

    void handleEvent(HybridEvent event);
}
