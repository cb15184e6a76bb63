/*
 * Empty implementation of the network Callback interface that adds no behaviour.
 */
package app.account.callback;

import sdk.core.network.Callback;

public class AccountCallback implements Callback {
}
