/*
 * Routes a network call's outcome to the request's handler. Failures go to onError. Responses are
 * parsed by the owning CallTracker and passed to onResponse, and any parsing or handler exception
 * is sent to onError instead. Both paths then remove the request id from the tracker's active
 * calls.
 */
package net.renladex;

import app.rpc.ResultHandler;

import net.rentarex.RequestCallback;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.mime.TypedInput;

public class RetrofitCallback implements Callback<TypedInput>
{

	public final CallTracker				owner;

	public final RequestCallback	handler;

	public final int						requestId;

	public RetrofitCallback(final CallTracker owner,
			final RequestCallback handler,
			final int requestId)
	{
		this.owner = owner;
		this.handler = handler;
		this.requestId = requestId;
	}

	@Override
	public void onFailure(Call<TypedInput> call,
			Throwable t)
	{
		try
		{
			((ResultHandler) this.handler).onError(t);
		} finally
		{
			// This runs in finally, so the id is dropped even when the handler throws.
			this.owner.activeCalls.remove(Integer.valueOf(this.requestId));
		}
	}

	@Override
	public void onResponse(Call<TypedInput> call,
			SsResponse<TypedInput> r)
	{
		try
		{
			((ResultHandler) this.handler).onResponse(this.owner.parseResponse(call,
					r));
		} catch (final Exception e)
		{
			((ResultHandler) this.handler).onError(e);
		} finally
		{
			this.owner.activeCalls.remove(Integer.valueOf(this.requestId));
		}
	}
}
