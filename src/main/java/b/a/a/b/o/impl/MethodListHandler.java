/*
 * A concrete, instantiable form of AbstractGetMethodList that adds nothing.
 */
package b.a.a.b.o.impl;

import b.a.a.b.o.base.AbstractGetMethodList;

public final class MethodListHandler extends AbstractGetMethodList {
}
