/*
 * Declares an empty, non-final base class that AdConfigB and AdConfigC both extend.
 */
package app.ad.config;

public class BaseAdConfig {
}
