/*
 * Empty LoginStateListener implementation that ByteBillingSdkInitializer binds as the
 * VIP-subscribe privacy operation.
 */
package com.fenrivel.novel.launch.inittasks;

import app.login.state.LoginStateListener;

public final class PrivacyOperationCallback implements LoginStateListener {
}
