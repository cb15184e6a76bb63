package app.host.business.verify.impl;

/**
 * Gives the verification module the host app's signed-in account.
 */
public interface HostAccountProvider {
}
