// Stand-in for the APM SDK's default HTTP service (com.bytedance.apm.impl.DefaultTTNetImpl), written
// from its callers: the APM stand-in uploads nothing, so it sends no request.
package com.bytedance.apm.impl;

public class DefaultTTNetImpl {
}
