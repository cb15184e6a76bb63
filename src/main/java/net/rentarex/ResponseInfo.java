/*
 * Holds a response's status code, message, headers and body, copied field by field from a
 * ResponseInfoBuilder. The builder's constructor sets only the status code, so the other fields
 * stay null until they are assigned.
 */
package net.rentarex;

import java.util.Map;

/**
 * HTTP 响应信息.
 */
public class ResponseInfo
{

	public int statusCode;

	public String statusMessage;

	public Map<String, String> headers;

	public ResponseBody body;

	public ResponseInfo(ResponseInfoBuilder arg1)
	{
		this.statusCode = arg1.statusCode;
		this.statusMessage = arg1.statusMessage;
		this.headers = arg1.headers;
		this.body = arg1.body;
	}

	public static class ResponseInfoBuilder
	{

		public int statusCode;

		public String statusMessage;

		public Map<String, String> headers;

		public ResponseBody body;

		public ResponseInfoBuilder(final int statusCode)
		{
			this.statusCode = statusCode;
		}
	}
}
