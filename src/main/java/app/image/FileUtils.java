/*
 * Static file helpers: recursive deletion that reports whether everything went, a byte count shown
 * as KB, MB or GB with one decimal, and a size read from an opened stream. The methods keep no
 * state, and getFileSize logs failures through LogUtils2 instead of throwing.
 */
package app.image;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

public final class FileUtils {

    /**
     * Returns true when the path never existed, and false at once for an existing path that cannot
     * be written. In a directory, ok &= call still runs every call after a failure, so one locked
     * child leaves the rest removed and the result false. A null listFiles goes straight to
     * deleting the directory itself.
     */
    public static final boolean deleteRecursively(File parentFile) {
        Intrinsics.checkNotNullParameter(parentFile, "parentFile");
        boolean ret = true;
        if (!parentFile.exists()) {
            return true;
        }

        if (!parentFile.canWrite()) {
            return false;
        }

        if (parentFile.isFile()) {
            ret = parentFile.delete();
        } else if (parentFile.isDirectory()) {
            File[] files = parentFile.listFiles();
            boolean ok = true;
            for (int i = 0; files != null && i < files.length; i++) {
                if (files[i].isFile()) {
                    if (files[i].canWrite()) {
                        ok &= files[i].delete();
                    } else {
                        ok = false;
                    }
                } else {
                    Intrinsics.checkNotNullExpressionValue(files[i], "files[i]");
                    ok &= deleteRecursively(files[i]);
                }
            }
            ok &= parentFile.delete();

            ret = ok;
        }

        return ret;
    }

    public static final String formatFileSize(long size) {
        // Example: 1536 gives 1536 / 1024 = 1.5, printed "1.5KB"; 1572864 gives "1.5MB". Sizes of
        // 1073741824 bytes and up are shown in GB.
        DecimalFormat formatter = new DecimalFormat("#.0");

        //确保size不为负
        if (size < 0) {
            size = 0;
        }

        if (size == 0) {
            return "0KB";
        } else if (size < 1048576) { //小于1M
            double num = size / 1024.0; //算出KB级别的数值
            return formatter.format(num) + "KB";
        } else if (size < 1073741824) { //小于1G
            double num = size / (1024.0 * 1024.0);//算出MB级别的数值
            return formatter.format(num) + "MB";
        } else {

            double num = size / (1024.0 * 1024.0 * 1024.0);
            return formatter.format(num) + "GB";
        }
    }

    public static final long getFileSize(File file) {
        long size = 0;
        if (!file.exists()) {
            return size;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // The size is whatever available() reports for the freshly opened stream; it stays 0
            // if opening or reading fails.
            size = fis.available();
        } catch (FileNotFoundException e) {
            LogUtils2.errorLog("FileUtils", e.toString());
        } catch (IOException e) {
            LogUtils2.errorLog("FileUtils", e.toString());
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    LogUtils2.errorLog("FileUtils", e.toString());
                }
            }
        }
        return size;
    }
}
