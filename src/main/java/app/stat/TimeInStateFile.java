/*
 * Stat record fixed to the path /proc/self/time_in_state, with nothing added to the base.
 */
package app.stat;

public class TimeInStateFile extends BaseStatFile {

  public TimeInStateFile() {
    super("/proc/self/time_in_state");
  }
}
