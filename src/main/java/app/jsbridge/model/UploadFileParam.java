/*
 * Gson-read description of one file to upload: a type, a target url, base64 content and a file
 * path, exposed only through getters with no setters.
 */
package app.jsbridge.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * 上传文件调用参数
 * */
public class UploadFileParam {

    /*** 类型*/
    @SerializedName("type")
    private String type;

    /*** 上传的url*/
    @SerializedName("url")
    private String url;

    /*** base64内容*/
    @SerializedName("base64")
    private String base64;

    /*** 文件的路径*/
    @SerializedName("path")
    private String path;

    public String getBase64() {
        return base64;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @NonNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UploadFileParam{");
        sb.append("type='").append(type).append('\'');
        // The url field is labelled uploadUrl in the output.
        sb.append(", uploadUrl='").append(url).append('\'');
        // Prints only the base64 length, 0 when null, so content stays out of logs; e.g. a
        // 4000-character string shows as '4000'.
        sb.append(", fileContent length='").append(base64 == null ? 0 : base64.length()).append('\'');
        sb.append(", path='").append(path).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
