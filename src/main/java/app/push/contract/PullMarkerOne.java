/*
 * Declares an empty interface; implementing types gain no methods from it.
 */
package app.push.contract;

public interface PullMarkerOne {
}
