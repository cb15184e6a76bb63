/*
 * Wraps the player ViewBundle so layoutPolarisView can register it as the polaris view's callback.
 */
package app.guide.slide;

import app.task2.TaskMarker;

import video.player.view.ViewBundle;

public final class PolarisCallbackAdapter implements TaskMarker {

  public final ViewBundle controller;

  public PolarisCallbackAdapter(ViewBundle controller) {
    this.controller = controller;
  }
}
