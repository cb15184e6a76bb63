/*
 * Serializes a request body to protobuf bytes with the Wire adapter found for the object's runtime
 * class, then clears the registry's size cache.
 */
package net.calvadex;

import app.rpc.converter.BodyConverter;
import app.rpc.serialize.ConverterOptions;
import app.wire.adapter.AdapterRegistry;

import com.squareup.wire.ProtoAdapter;

public class ProtoBodyConverter extends BodyConverter
{
	public ProtoBodyConverter(final Object request,
			ConverterOptions options)
	{
		super(request, options);
	}

	@Override
	public byte[] encode(final Object object,
			final String rpcEncoding) throws Exception
	{
		ProtoAdapter adapter = AdapterRegistry.lookupAdapter(null,
				object.getClass());
		try
		{
			return adapter.encode(object);
		} finally
		{
			// This runs in finally, so the cache is cleared whether encoding returns or throws.
			AdapterRegistry.getSizeCache()
					.clear();
		}
	}
}
