/*
 * Final class with an empty body, so it adds no fields or methods.
 */
package app.ad.misc;

public final class AdMisc {
}
