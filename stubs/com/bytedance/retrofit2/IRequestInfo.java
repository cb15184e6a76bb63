// Stand-in for com.bytedance.retrofit2.IRequestInfo (a call that reports its request information), written from its callers.
package com.bytedance.retrofit2;

public interface IRequestInfo {
    Object getRequestInfo();
}
