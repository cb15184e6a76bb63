/*
 * Declares one callback that receives Gson's ConstructorConstructor and a list of
 * TypeAdapterFactory instances.
 */
package net.synovel;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;

import java.util.List;

public interface ResultCallback
{
	public void onResult(final ConstructorConstructor response,
			final List<TypeAdapterFactory> headers);
}
