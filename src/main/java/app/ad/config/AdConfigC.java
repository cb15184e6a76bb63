/*
 * Declares a final subclass of BaseAdConfig that adds no fields or methods.
 */
package app.ad.config;

public final class AdConfigC extends BaseAdConfig {
}
