/*
 * Read-only Gson result holding a list of UploadFileParam entries plus a type and url; getters
 * hand back the stored fields themselves, null when a key was absent.
 */
package app.jsbridge.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 文件列表参数
 * */
public class FileListResult {


    /*** 文件列表*/
    @SerializedName("fileList")
    private List<UploadFileParam> fileList;

    /*** 类型*/
    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    public List<UploadFileParam> getFileList() {
        return fileList;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

}
