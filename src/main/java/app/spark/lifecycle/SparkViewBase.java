/*
 * Abstract Releasable base class whose release does nothing unless a subclass overrides it.
 */
package app.spark.lifecycle;

import dorveza.service.Releasable;

public abstract class SparkViewBase implements Releasable {
    @Override
    public void release() {
    }
}
