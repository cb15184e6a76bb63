/*
 * Marker for dispatch filters; ObserverDispatcher casts any non-null one to ContentRectFilter.
 */
package app.reader.dispatch;

public interface Filter<DATA> {
}
