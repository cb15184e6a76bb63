/*
 * Stat record with an empty path holding groups of files, a data flag starting false and a CPU
 * index of -1 until set.
 */
package app.stat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CpuFreqStatFile extends BaseStatFile {
  public boolean hasData = false;
  public List<List<File>> fileGroups = new ArrayList<>();
  public int cpuIndex = -1;

  public CpuFreqStatFile() {
    super("");
  }
}
