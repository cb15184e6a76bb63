/*
 * Declares one callback that receives a RawResponse together with the Request2 it answers.
 */
package net.rentarex;

import androidx.annotation.NonNull;

public interface ResponseSink
{
	public void deliver(@NonNull RawResponse response,
			@NonNull Request2 request);
}
