/*
 * Plugin that keeps the Application passed to init and, on start, hands it to
 * ArtOptimizer.optSuspendTimeout.
 */
package app.obvania.plugins;

import android.app.Application;

import app.obvania.BasePlugin;
import app.obvania.PluginState;

import com.bytedance.sysoptimizer.ArtOptimizer;

public class ArtOptimizerPlugin extends BasePlugin {

  public Application application;

  @Override
  public void init(Application application) {
    PluginState state = PluginState.INITIALIZED;
    this.application = application;
  }

  @Override
  public void start() {
    // start does nothing unless init has already run with a non-null Application.
    if (this.application != null) {
      ArtOptimizer.optSuspendTimeout(this.application);
    }
  }

  @Override
  public String getPluginName() {
    return "ArtOptimizerPlugin";
  }
}
