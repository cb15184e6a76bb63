/*
 * Refers to one entry of a ReadableMap by key and reports that entry's type. A shared pool keeps
 * up to 10 instances for reuse.
 */
package app.jsbridge.types.value;

import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bytedance.vmsdk.jsbridge.utils.ReadableMap;
import com.bytedance.vmsdk.jsbridge.utils.ReadableType;

/**
 * 可复用的DynamicValue实现，使用Pool.
 */
public class MapDynamicValue implements DynamicValue {
  public static final Pools.SimplePool<MapDynamicValue> pool = new Pools.SimplePool<MapDynamicValue>(10);

  public @Nullable ReadableMap map;
  public @Nullable String key;

  @Override
  public ReadableType getType() {
    // Both map and key must be set. If either is null, the instance counts as recycled and an
    // IllegalStateException is thrown.
    if (map == null || key == null) {
      throw new IllegalStateException("This dynamic value has been recycled");
    }

    return map.getType(key);
  }

}
