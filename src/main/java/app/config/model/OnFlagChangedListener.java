package app.config.model;

/**
 * Callback for boolean flag changes that also inherits the string event callback.
 */
public interface OnFlagChangedListener extends OnStringListener {
   void onFlagChanged(boolean flag);
}
