package app.common;

/**
 * How many of the common request parameters a request carries: L0 the few that identify the
 * app and device, L1 all of them.
 */
public enum ParamLevel {
    L0,
    L1
}
