// Stand-in for com.bytedance.push.settings.ISettings (the push SDK's server-settings marker), written from its callers.
package com.bytedance.push.settings;

public interface ISettings {
}
