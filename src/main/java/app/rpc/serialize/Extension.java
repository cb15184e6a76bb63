package app.rpc.serialize;

import app.rpc.converter.BodyConverter;

import java.lang.reflect.Type;

/**
 * A serializer plugged into the rpc components: it writes the request models and reads the
 * replies of the calls whose {@link ConverterOptions} it serves.
 */
public interface Extension {
    boolean supports(ConverterOptions type);

    /**
     * The content type of the bodies it writes.
     */
    String mimeType();

    BodyConverter requestConverter(Object request, ConverterOptions type);

    /**
     * Reads a reply body into type.
     */
    Object parseResponse(byte[] body, String charset, Type type) throws Exception;

    /**
     * The Gson that reads the request models' field names and values for the query string.
     */
    com.google.gson.Gson gson();
}
