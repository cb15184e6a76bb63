package app.jsbridge.model;

import b.j.d.w.b_2;

import java.util.List;

/**
 * 文件列表参数
 * */
public class FileListResult {


    /*** 文件列表*/
    @b_2("fileList")
    private List<UploadFileParam> fileList;

    /*** 类型*/
    @b_2("type")
    private String type;

    @b_2("url")
    private String url;

    /**
     * Returns the stored list itself, not a copy. It is null when fileList was never set.
     */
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
