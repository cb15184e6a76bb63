/*
 * Config implementation whose isXXX flag is the constant true, with no lookup or state.
 */
package com.fenrivel.novel.component.impl;

import com.fenrivel.novel.component.impl.brickservice.BsConfigService;

public final class MytopiaConfig implements BsConfigService {

  @Override
  public boolean isXXX() {
    return true;
  }
}
