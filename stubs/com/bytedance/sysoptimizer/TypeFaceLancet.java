// Stand-in for com.bytedance.sysoptimizer.TypeFaceLancet (the system optimizer's typeface cache), written from its callers.
package com.bytedance.sysoptimizer;

import java.util.concurrent.ConcurrentHashMap;

public class TypeFaceLancet {
    /** Typefaces by font path or family name. */
    public static final Cache cache = new Cache();

    public static final class Cache {
        private final ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();

        public boolean contains(String key) {
            return key != null && map.containsKey(key);
        }

        public Object get(String key) {
            return key == null ? null : map.get(key);
        }

        public void put(String key, Object value) {
            if (key != null && value != null) {
                map.put(key, value);
            }
        }
    }
}
