// Stand-in for com.bytedance.router.IMappingInitializer (the router's generated route table), written from its callers.
package com.bytedance.router;

import java.util.Map;

public interface IMappingInitializer {
    /** Puts each route path with the name of the activity it opens. */
    void init(Map<String, String> mapping);
}
