/*
 * Declares a final class that has no members.
 */
package app.sso;

public final class SsoHelper {

}
