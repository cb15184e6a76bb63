/*
 * Interface without methods; implementers gain a shared type and nothing else.
 */
package app.ad.marker;

public interface AdMarker {
}
