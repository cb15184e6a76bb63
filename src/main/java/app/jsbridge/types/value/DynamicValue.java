/*
 * Common interface for a value whose ReadableType can be queried.
 */
package app.jsbridge.types.value;

import com.bytedance.vmsdk.jsbridge.utils.ReadableType;

public interface DynamicValue {
  ReadableType getType();
}
