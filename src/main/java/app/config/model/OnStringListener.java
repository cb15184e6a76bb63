package app.config.model;

/**
 * Single-method callback that receives one string value for each event.
 */
public interface OnStringListener {
   void onStringEvent(String value);
}
