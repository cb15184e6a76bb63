/*
 * Holds a raw response's body and headers, copied from a RawResponseBuilder. The builder also
 * carries timing, status, host, protocol, retry and error fields, which the constructor does not
 * transfer.
 */
package net.rentarex;

import app.rpc.RpcException;

import java.util.Map;

public class RawResponse
{

	public Object body;

	public Map<String, String> headers;

	public RawResponse(RawResponseBuilder arg1)
	{
		this.body = arg1.body;
		this.headers = arg1.headers;
	}

	public static class RawResponseBuilder
	{

		public long contentLength;

		public long dnsTime;

		public long endTime;

		public RpcException exception;

		public String host;

		public String protocol;

		public long receiveTime;

		public long sendTime;

		public long startTime;

		public int statusCode;

		public long tlsTime;

		public long totalTime;

		public int retryCount;

		public Object body;

		public long connectTime;

		public Map<String,String> headers;
	}

}
