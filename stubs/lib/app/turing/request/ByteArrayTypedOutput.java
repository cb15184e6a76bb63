// Stands in for the verification SDK's (bdturing) raw request body; written from its callers: the bytes as they are.
package lib.app.turing.request;

import com.bytedance.retrofit2.mime.TypedByteArray;

public class ByteArrayTypedOutput extends TypedByteArray {
    public ByteArrayTypedOutput(byte[] bytes) {
        super("application/octet-stream", bytes == null ? new byte[0] : bytes);
    }
}
