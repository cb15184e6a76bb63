/*
 * Final, memberless class: it can be instantiated but carries no state or behavior.
 */
package app.ad.extra;

public final class AdExtra {
}
