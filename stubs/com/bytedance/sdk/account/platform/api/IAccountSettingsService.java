// Stand-in for com.bytedance.sdk.account.platform.api.IAccountSettingsService (the account SDK's settings service), written from its callers.
package com.bytedance.sdk.account.platform.api;

public interface IAccountSettingsService {
}
