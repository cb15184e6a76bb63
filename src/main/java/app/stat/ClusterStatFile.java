/*
 * Stat record with an empty path that holds a list of files and a list of integer frequencies,
 * both empty at first.
 */
package app.stat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ClusterStatFile extends BaseStatFile {
  public List<File> files = new ArrayList<>();
  public List<Integer> freqs = new ArrayList<>();

  public ClusterStatFile() {
    super("");
  }
}
