/*
 * Network listener for one call. It routes a failure or a response back to the RpcCaller under the
 * call's id, and turns errors into RpcException before finishing the call.
 */
package app.rpc;

import android.os.Looper;

import net.rentarex.ResponseInfo;
import app.rpc.network.ResponseListener;

public class ResultHandler implements ResponseListener {

    public final RpcCaller rpcCaller;
    public final CallState request;
    public final int callId;

    public ResultHandler(RpcCaller rpcCaller, CallState request, int id) {
        this.rpcCaller = rpcCaller;
        this.request = request;
        this.callId = id;
    }

    @Override
    public void onError(Throwable error) {
        RpcCaller caller = rpcCaller;
        RpcException.ExceptionBuilder builder = RpcException.wrap(error);
        // The exception carries this call's id as its requestId.
        builder.requestId = callId;
        caller.finish(builder.build(), false, true);
    }

    @Override
    public void onResponse(ResponseInfo info) {
        CallState state = request;
        // The connection is released before any parsing starts, and the parse start time is
        // recorded.
        state.cancelConnection();
        state.parseNanos = System.currentTimeMillis();
        // On the main thread the response is handed over; elsewhere it is deserialized here
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            // Message 4 carries the call id and the raw ResponseInfo, so deserializing happens on
            // the main handler's side.
            rpcCaller.mainHandler.obtainMessage(4, callId, 0, info).sendToTarget();
        } else {
            RpcRequest rpcRequest = state.request;
            try {

                Object result = rpcCaller.deserialize(rpcRequest, info);
                // Message 5 carries the request sequence and the deserialized result to the work
                // handler.
                rpcCaller.workHandler.obtainMessage(5, rpcRequest.sequence, 0, result)
                        .sendToTarget();
            } catch (Exception e) {
                RpcCaller caller = rpcCaller;
                RpcException.ExceptionBuilder builder = RpcException.wrap(e);
                builder.requestId = rpcRequest.sequence;
                // A deserializing failure is marked with the source "deserialize" and keeps the
                // raw response under the ResponseInfo class key.
                builder.source = "deserialize";
                builder.tags.put(ResponseInfo.class, info);
                caller.finish(builder.build(), true, true);
            }
        }
    }
}
