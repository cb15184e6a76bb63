/*
 * Releasable source of two PopupConfig values, a primary and a secondary.
 */
package app.spark.lifecycle;

import dorveza.service.Releasable;

public interface SparkPopupController extends Releasable {
    PopupConfig getPrimaryConfig();

    PopupConfig getSecondaryConfig();
}
