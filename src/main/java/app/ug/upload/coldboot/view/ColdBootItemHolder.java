/*
 * Subclass of NetworkStateMonitor.BaseConnectionCallback that adds no members or overrides.
 */
package app.ug.upload.coldboot.view;

import app.image.NetworkStateMonitor;

public final class ColdBootItemHolder extends NetworkStateMonitor.BaseConnectionCallback {
}
