/*
 * A concrete handler that inherits all of its behaviour from BaseMethodList.
 */
package b.a.a.b.o.impl;

import app.security.bridge.core.module.base.BaseMethodList;

public final class LegacyMethodListHandler extends BaseMethodList {
}
