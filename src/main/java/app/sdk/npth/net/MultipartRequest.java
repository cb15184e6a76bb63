/*
 * Builds a multipart/form-data body in memory as parts are added, then sends it in finish. Each
 * add method writes a boundary line, part headers, a blank line and the content, in call order.
 * finish writes the closing boundary, optionally gzips the whole body, POSTs it and wraps the
 * status, headers and, on 200, the parsed JSON answer. One instance builds one request; adding
 * after finish would follow the closing boundary.
 */
package app.sdk.npth.net;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

import app.sdk.npth.file.FileBundle;

/**
 * A multipart/form-data upload: fields and files are written into the body as they are added,
 * and finish sends it (gzipped when asked) and reads the answer.
 */
public class MultipartRequest {
    /**
     * Multipart framing uses CRLF line endings between the boundary, the headers and the content.
     */
    private static final String LINE = "\r\n";

    private final String url;
    private final String charset;
    private final boolean gzip;
    /**
     * A random UUID with its dashes removed makes the boundary unlikely to appear inside any field
     * or file bytes.
     */
    private final String boundary = "npth" + UUID.randomUUID().toString().replace("-", "");
    /**
     * The whole body, including every file, is held in this buffer until finish.
     */
    private final ByteArrayOutputStream body = new ByteArrayOutputStream();

    public MultipartRequest(String url, String charset, boolean gzip) {
        this.url = url;
        this.charset = charset;
        this.gzip = gzip;
    }

    /**
     * Text is encoded with the caller's charset; an unsupported charset name throws here.
     */
    private void write(String text) throws IOException {
        body.write(text.getBytes(charset));
    }

    /**
     * A text field; gzipped (with its own Content-Encoding) when compress is set.
     */
    public void addFormField(String name, String value, boolean compress) throws IOException {
        write("--" + boundary + LINE);
        write("Content-Disposition: form-data; name=\"" + name + "\"" + LINE);
        if (compress) {
            write("Content-Type: application/octet-stream" + LINE);
            // The blank line after the headers separates them from the content.
            write("Content-Encoding: gzip" + LINE + LINE);
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
                // A null value is sent as the text "null" by String.valueOf, in both branches.
                out.write(String.valueOf(value).getBytes(charset));
            }
            body.write(zipped.toByteArray());
        } else {
            write("Content-Type: text/plain; charset=" + charset + LINE + LINE);
            write(String.valueOf(value));
        }
        // The trailing CRLF closes this part before the next boundary.
        write(LINE);
    }

    /**
     * The header of a file part; its bytes follow through writeFile or writeBytes.
     */
    public void addPartHeader(String fileName, Map<String, String> tags) throws IOException {
        // No closing line break is written by this method; writeFile and writeBytes append raw
        // bytes only.
        write("--" + boundary + LINE);
        StringBuilder disposition = new StringBuilder("Content-Disposition: form-data; name=\"file\"; filename=\"")
                .append(fileName).append("\"");
        if (tags != null) {
            for (Map.Entry<String, String> tag : tags.entrySet()) {
                // Each tag becomes an extra disposition parameter. For example, tags {"k": "v"}
                // adds ; k="v" after the filename. Keys and values are written unescaped.
                disposition.append("; ").append(tag.getKey()).append("=\"").append(tag.getValue()).append("\"");
            }
        }
        write(disposition + LINE);
        write("Content-Type: application/octet-stream" + LINE + LINE);
    }

    public void writeFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
        }
    }

    public void writeBytes(byte[] bytes) throws IOException {
        body.write(bytes);
    }

    public void addFilePart(String name, File file) throws IOException {
        write("--" + boundary + LINE);
        write("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + file.getName() + "\"" + LINE);
        write("Content-Type: application/octet-stream" + LINE + LINE);
        writeFile(file);
        write(LINE);
    }

    /**
     * Each bundle's files as parts of the given name.
     */
    public void addFileBundles(String name, FileBundle... bundles) throws IOException {
        if (bundles == null) {
            return;
        }
        for (FileBundle bundle : bundles) {
            if (bundle == null) {
                continue;
            }
            // A bundle may carry both a single file and an array, and both are added. Entries that
            // are null or not regular files, such as missing paths or directories, are skipped.
            if (bundle.file != null && bundle.file.isFile()) {
                addFilePart(name, bundle.file);
            }
            if (bundle.files != null) {
                for (File file : bundle.files) {
                    if (file != null && file.isFile()) {
                        addFilePart(name, file);
                    }
                }
            }
        }
    }

    /**
     * Sends the body; the answer's JSON is kept when the server gives 200.
     */
    public UploadResponse finish(String aid) throws IOException {
        // The boundary followed by "--" marks the end of the multipart body.
        write("--" + boundary + "--" + LINE);
        byte[] payload = body.toByteArray();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            // The connect and read timeouts are 15 seconds each.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            if (aid != null) {
                connection.setRequestProperty("aid", aid);
            }
            // The completed body is compressed as a whole, separately from any field gzipped in
            // addFormField. The request header tells the server to decode it.
            if (gzip) {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
                    out.write(payload);
                }
                payload = zipped.toByteArray();
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            try (OutputStream out = new DataOutputStream(connection.getOutputStream())) {
                out.write(payload);
            }
            UploadResponse response = new UploadResponse(0);
            response.responseCode = connection.getResponseCode();
            response.headers = connection.getHeaderFields();
            // The answer body is read only for status 200. Any other status sets errorCode to 206
            // without reading it.
            if (response.responseCode == 200) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        answer.write(buffer, 0, read);
                    }
                }
                response.data = answer.toByteArray();
                try {
                    // An answer that is not a JSON object, or not valid in the charset, leaves an
                    // empty JSONObject rather than failing the upload.
                    response.setJson(new JSONObject(new String(response.data, charset)));
                } catch (Exception ignored) {
                    response.setJson(new JSONObject());
                }
            } else {
                response.errorCode = 206;
            }
            return response;
        } finally {
            // The connection is released even when writing or reading throws.
            connection.disconnect();
        }
    }
}
