// Stands in for the ByteBench benchmark SDK's network response (com.benchmark), which no registry serves; written from its caller: the response's fields.
package com.benchmark.network;

public class ByteBenchResponse {
    public int mHttpCode;
    public long mResponseLength;
    public String mMessage;
}
