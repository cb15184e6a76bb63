// Stands in for the drawee configuration service of the maker's Fresco build (com.fackbook), which
// no registry serves: a marker the app registers its drawee config under.
package com.fackbook.drawee;

public interface IDraweeConfigOutService {
}
