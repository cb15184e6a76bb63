package lib.core.ss.http.legacy.client.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Reads a response body, unzipping it when it is gzipped.
 */
public final class ContentDecoder {
    private ContentDecoder() {
    }

    /**
     * Whether the content type names an encoding of the body beyond gzip. None is known here, so
     * such a body can't be read.
     */
    public static boolean needsDecode(String contentType) {
        return contentType != null && contentType.contains("tt-data=");
    }

    /**
     * Reads the body, up to maxLength bytes when maxLength is positive, into a buffer (reuse when
     * it is large enough); its length is written to length[0].
     */
    public static byte[] readBody(boolean isGzip, Map<String, List<String>> headers, int maxLength, InputStream in,
            int[] length, byte[] reuse) throws IOException {
        InputStream source = isGzip ? new GZIPInputStream(in) : in;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = source.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                if (maxLength > 0 && out.size() > maxLength) {
                    throw new IOException("body longer than " + maxLength);
                }
            }
        } finally {
            source.close();
        }
        byte[] body = out.toByteArray();
        length[0] = body.length;
        if (reuse != null && reuse.length >= body.length) {
            System.arraycopy(body, 0, reuse, 0, body.length);
            return reuse;
        }
        return body;
    }

    /**
     * There is no decoder for an encoded body here.
     */
    public static void decode(byte[] body, int length) throws IOException {
        throw new IOException("encoded body is not supported");
    }
}
