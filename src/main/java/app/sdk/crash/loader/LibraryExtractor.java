package app.sdk.crash.loader;

import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Copies a native library out of an APK: lib/ABI/libNAME.so, for the first of the device's ABIs
 * the APK holds.
 */
public class LibraryExtractor {

    // 0: unpack from the APK file
    public static volatile int mode;

    /**
     * Null when the library was copied to dest, else what went wrong.
     */
    public static String extract(String apkPath, String libName, File dest) {
        if (apkPath == null) {
            return "no apk";
        }
        ZipFile zip = null;
        try {
            zip = new ZipFile(apkPath);
            for (String abi : Build.SUPPORTED_ABIS) {
                ZipEntry entry = zip.getEntry("lib/" + abi + "/lib" + libName + ".so");
                if (entry == null) {
                    continue;
                }
                InputStream in = zip.getInputStream(entry);
                OutputStream out = new FileOutputStream(dest);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    in.close();
                    out.close();
                }
                return null;
            }
            return "lib" + libName + ".so not found in " + apkPath;
        } catch (Throwable t) {
            return t.toString();
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
