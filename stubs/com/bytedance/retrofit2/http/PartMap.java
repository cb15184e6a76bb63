// Stand-in for com.bytedance.retrofit2.http.PartMap (the maker's HTTP client's request annotation), used by the com.bytedance.ttnet.INetworkApi stand-in.
package com.bytedance.retrofit2.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Multipart parts from a map of name to TypedOutput. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface PartMap {
}
