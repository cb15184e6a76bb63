package app.lynx.bridge;

import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Encodes a bridge callback's value for the card's script side: the value as JSON text, UTF-8, in
 * a direct buffer.
 */
public class LepusValueCodec {

    public static final LepusValueCodec INSTANCE = new LepusValueCodec();

    public static ByteBuffer encode(Object value) {
        Object wrapped = JSONObject.wrap(value);
        String text;
        if (wrapped == null) {
            text = "null";
        } else if (wrapped instanceof String) {
            text = JSONObject.quote((String) wrapped);
        } else {
            text = wrapped.toString();
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        buffer.flip();
        return buffer;
    }
}
