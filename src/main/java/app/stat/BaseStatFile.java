/*
 * Base record for a stat source: the path it was built with, an optional File and the last
 * snapshot read; toString prints all three, with null for unset fields.
 */
package app.stat;

import java.io.File;

public abstract class BaseStatFile {
  public StatSnapshot lastInfo = null;
  public String path = null;
  public File file = null;

  public BaseStatFile(String path) {
    this.path = path;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("BaseStatFile{mPath='")
        .append(path).append('\'').append(", mFile=")
        .append(file)
        .append(", mLastInfo=").append(lastInfo)
        .append('}');
    return sb.toString();
  }
}
