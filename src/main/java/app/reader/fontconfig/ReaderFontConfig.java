package app.reader.fontconfig;

import b.j.d.w.b_2;

/**
 * The keys in the annotations differ from the field names; for example, fileName carries
 * "regular_file_name". toString leaves out bookId.
 */
public class ReaderFontConfig {
    @b_2("book_id")
    public String bookId;
    @b_2("font_pic")
    public String fontPic;
    @b_2("font_title")
    public String fontTitle;

    @b_2("file_size")
    public String fileSize;
    @b_2("file_url")
    public String fileUrl;
    @b_2("regular_file_name")
    public String fileName;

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
