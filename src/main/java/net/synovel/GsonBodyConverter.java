/*
 * Encodes a request body as JSON bytes in the charset resolved from rpcEncoding, defaulting to
 * UTF-8. org.json and Gson tree objects are written with their own toString, and everything else
 * goes through the supplied Gson.
 */
package net.synovel;

import app.rpc.converter.BodyConverter;
import app.rpc.serialize.ConverterOptions;
import app.rpc.converter.UrlCodec;
import app.rpc.util.CollectionUtils;
import com.google.gson.JsonElement;

import com.google.gson.Gson;

import org.json.JSONObject;

public class GsonBodyConverter extends BodyConverter
{

	public Gson mGson;

	public GsonBodyConverter(final Gson gson,
			final Object request,
			ConverterOptions options)
	{
		super(request, options);
		mGson = gson;
	}

	@Override
	public byte[] encode(Object object, String rpcEncoding)
			throws Exception
	{
		String encName = "UTF-8";
		if (CollectionUtils.isNotEmpty(rpcEncoding))
		{
			encName = UrlCodec.resolveCharset(rpcEncoding,
					encName);
		}

		// JSONObject and JsonElement are written through their own toString instead of Gson.
		if (object instanceof JSONObject || object instanceof JsonElement)
		{
			String bodyString = object.toString();
			// An unsupported charset name makes getBytes throw UnsupportedEncodingException, which
			// encode passes on to its caller.
			return bodyString.getBytes(encName);
		}

		return mGson.toJson(object)
				.getBytes(encName);
	}
}
