// Stand-in for com.bytedance.retrofit2.http.ExtraInfo (the maker's HTTP client's request annotation), used by the com.bytedance.ttnet.INetworkApi stand-in.
package com.bytedance.retrofit2.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** An object handed to interceptors as the request's extra info. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ExtraInfo {
}
