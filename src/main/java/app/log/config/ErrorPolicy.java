/*
 * Declares two constants: OnErrorDiscard with ordinal 0 and OnErrorRecover with ordinal 1.
 */
package app.log.config;

public enum ErrorPolicy {
    OnErrorDiscard,
    OnErrorRecover
}
