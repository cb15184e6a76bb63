/*
 * Auth callback base type plus one process-wide volatile initialized flag.
 */
package app.account.callback;

import app.auth.callback.AuthCallbackBase;

public class AccountConfig extends AuthCallbackBase {

    public static volatile boolean initialized;
}
