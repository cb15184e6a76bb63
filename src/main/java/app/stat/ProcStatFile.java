/*
 * Stat record fixed to the path proc/self/stat, with a shared closing-parenthesis constant.
 */
package app.stat;

public class ProcStatFile extends BaseStatFile {
  public static final Character closeParen = ')';

  public ProcStatFile() {
    super("proc/self/stat");
  }
}
