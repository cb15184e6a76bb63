// Stand-in for com.bytedance.sdk.account.platform.api.IAuthorizeMonitorService (the account SDK's authorization monitor service), written from its callers.
package com.bytedance.sdk.account.platform.api;

public interface IAuthorizeMonitorService {
}
