// Stand-in for com.bytedance.push.settings.ILocalSettings (the push SDK's local-settings marker), written from its callers.
package com.bytedance.push.settings;

public interface ILocalSettings {
}
