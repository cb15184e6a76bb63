// Stand-in for com.bytedance.lynx.hybrid.resource.config.IHybridResourceLoader (a hybrid container resource loader), written from its callers.
package com.bytedance.lynx.hybrid.resource.config;

public interface IHybridResourceLoader {
}
