/*
 * Declares one method that builds a Response2 from an RpcContext and a first-part flag.
 */
package net.rentarex;

import androidx.annotation.NonNull;

import app.rpc.RpcContext;

public interface ResponseFactory
{

	Response2 create(@NonNull RpcContext ctx,
			boolean isFirstPart);
}
