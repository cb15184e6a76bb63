/*
 * Holds one font entry parsed from JSON by Gson, with each field filled from the snake_case key in
 * its @SerializedName. All values stay strings, including the file size.
 */
package app.reader.fontconfig;

import com.google.gson.annotations.SerializedName;

public class ReaderFontConfig {
    @SerializedName("book_id")
    public String bookId;
    @SerializedName("font_pic")
    public String fontPic;
    @SerializedName("font_title")
    public String fontTitle;

    @SerializedName("file_size")
    public String fileSize;
    @SerializedName("file_url")
    public String fileUrl;
    @SerializedName("regular_file_name")
    public String fileName;

    /**
     * Lists every field except bookId.
     */
    @Override
    public String toString() {
        return "ReaderFontConfig{"
                + "fontTitle='" + fontTitle + '\''
                + ", fontPic='" + fontPic + '\''
                + ", fileSize='" + fileSize + '\''
                + ", fileUrl='" + fileUrl + '\''
                + ", fileName='" + fileName + '\''
                + '}';
    }
}
