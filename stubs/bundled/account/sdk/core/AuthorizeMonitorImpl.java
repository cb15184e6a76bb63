// Stands in for the account SDK core (bundled.account.sdk), which no registry serves; written from
// its caller: the SDK's authorization monitor service; it watches nothing here.
package bundled.account.sdk.core;

import com.bytedance.sdk.account.platform.api.IAuthorizeMonitorService;

public class AuthorizeMonitorImpl implements IAuthorizeMonitorService {
}
