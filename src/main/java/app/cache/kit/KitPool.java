/*
 * Holds the settings and storage for a pool of views kept by soft reference under string keys;
 * keys match through SchemaEquality by default.
 */
package app.cache.kit;

import app.hybrid.kit.core.view.PooledView;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class KitPool {

  /**
   * Access-ordered map (third argument true), so each get moves an entry to the end and iteration
   * runs from least to most recently used.
   */
  public final LinkedHashMap<String, SoftReference<PooledView>> cache =
      new LinkedHashMap<>(8, 0.75f, true);
  public int maxSize = Integer.MAX_VALUE;
  public String prefix = "";
  public int precreateCount = -1;
  public Function2<? super String, ? super String, Boolean> keyMatcher = SchemaEquality.INSTANCE;
  public String defaultKey = "";
  public List<String> pendingKeys;
  public List<String> activeKeys;
}
