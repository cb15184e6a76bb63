/*
 * Declares no members, so implementing it only gives a class this shared type.
 */
package push.stats;

public interface StatsMarker {
}
