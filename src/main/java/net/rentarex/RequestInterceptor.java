/*
 * Declares one hook that takes a non-null Request2 and returns a Request2.
 */
package net.rentarex;

import androidx.annotation.NonNull;

public interface RequestInterceptor
{
	public Request2 intercept(@NonNull Request2 req);
}
