// Stands in for the verification SDK's (bdturing) raw request body; written from its callers: the bytes as they are.
package lib.app.turing.request;

import com.bytedance.retrofit2.mime.TypedOutput;

import java.io.IOException;
import java.io.OutputStream;

public class ByteArrayTypedOutput implements TypedOutput {
    private final byte[] bytes;

    public ByteArrayTypedOutput(byte[] bytes) {
        this.bytes = bytes == null ? new byte[0] : bytes;
    }

    @Override
    public String fileName() {
        return null;
    }

    @Override
    public String mimeType() {
        return "application/octet-stream";
    }

    @Override
    public long length() {
        return bytes.length;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(bytes);
    }
}
