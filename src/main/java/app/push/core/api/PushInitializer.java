/*
 * Declares a single Context-based init step on top of the inherited account-call methods.
 */
package app.push.core.api;

import android.content.Context;

import app.push.account.AccountCallHelper;

/**
 * Initialization contract.
 */
public interface PushInitializer extends AccountCallHelper {
    void init(Context context);
}
