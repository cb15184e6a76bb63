/*
 * Marker subtype of NetTask, the type NetTaskPredicate matches.
 */
package app.net.filter;

import app.net.NetTask;

public interface FilterTask extends NetTask {
}
