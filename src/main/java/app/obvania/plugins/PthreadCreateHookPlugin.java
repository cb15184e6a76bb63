/*
 * Plugin whose start calls PthreadCreateHook.start with the stack size given to the constructor;
 * init does nothing.
 */
package app.obvania.plugins;

import android.app.Application;

import app.obvania.BasePlugin;

import com.bytedance.platform.godzilla.sysopt.PthreadCreateHook;

public class PthreadCreateHookPlugin extends BasePlugin {

  /**
   * The constructor always replaces this default with the size it is given.
   */
  public int stackSize = 1024 * 1024;

  public PthreadCreateHookPlugin(int stackSize) {
    this.stackSize = stackSize;
  }

  @Override
  public void init(Application application) {
  }

  @Override
  public void start() {
    PthreadCreateHook.start(stackSize);
  }

  @Override
  public String getPluginName() {
    return "PthreadCreateHookPlugin";
  }
}
