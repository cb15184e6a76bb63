// Stands in for the default ("downgrade") drawee configuration of the maker's Fresco build
// (com.fackbook), which no registry serves: it changes nothing of the served Fresco defaults.
package com.fackbook.drawee;

public class DraweeConfigOutServiceDowngrade implements IDraweeConfigOutService {
}
