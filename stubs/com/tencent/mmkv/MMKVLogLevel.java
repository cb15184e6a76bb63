// Stands in for MMKV's log levels (com.tencent.mmkv): Maven Central serves MMKV, but it needs a
// native library that does not load on the JVM.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelInfo,
    LevelWarning,
    LevelError
}
