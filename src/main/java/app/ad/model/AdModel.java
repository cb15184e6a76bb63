/*
 * Empty interface in the ad model package, declaring no methods to implement.
 */
package app.ad.model;

public interface AdModel {
}
