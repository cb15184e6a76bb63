/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package app.ad.callback2;

public interface AdCallback {
}
