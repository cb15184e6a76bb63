/*
 * An empty PageMarker that UserPrivilegeInitializer passes to the user-privilege facade during
 * init.
 */
package com.fenrivel.novel.launch.inittasks;

import app.page.PageMarker;

public final class PrivilegeCallback implements PageMarker {
}
