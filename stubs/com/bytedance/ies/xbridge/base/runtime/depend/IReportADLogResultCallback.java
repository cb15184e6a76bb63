// Stand-in for the bridge SDK's callback of an ad log report, written from its callers.
package com.bytedance.ies.xbridge.base.runtime.depend;

public interface IReportADLogResultCallback {
}
