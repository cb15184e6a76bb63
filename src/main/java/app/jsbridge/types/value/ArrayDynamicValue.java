/*
 * Refers to one slot of a ReadableArray and reports that slot's type. Instances are meant to be
 * reused through a shared pool that holds up to 10 of them.
 */
package app.jsbridge.types.value;

import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bytedance.vmsdk.jsbridge.utils.ReadableArray;
import com.bytedance.vmsdk.jsbridge.utils.ReadableType;

public class ArrayDynamicValue implements DynamicValue {
  public static final Pools.SimplePool<ArrayDynamicValue> pool = new Pools.SimplePool<ArrayDynamicValue>(10);

  public @Nullable ReadableArray array;
  /**
   * Stays -1 until a slot is assigned.
   */
  public int index = -1;

  @Override
  public ReadableType getType() {
    // A null array marks a recycled instance, so getType throws instead of reading a stale slot.
    if (array == null) {
      throw new IllegalStateException("This dynamic value has been recycled");
    }

    return array.getType(index);
  }
}
