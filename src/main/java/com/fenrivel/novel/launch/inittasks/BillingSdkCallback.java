/*
 * Empty PageCallback implementation that ByteBillingSdkInitializer passes to the billing SDK
 * setup.
 */
package com.fenrivel.novel.launch.inittasks;

import app.page.PageCallback;

public final class BillingSdkCallback implements PageCallback {
}
