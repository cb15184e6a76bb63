/*
 * Gives a process's name from its /proc cmdline, the first of the NUL-separated arguments.
 */
package lib.sdk.base.process;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The name of a process from its pid, read from /proc/PID/cmdline; null when it can't be read.
 */
public final class ProcessNameUtil {
    private ProcessNameUtil() {
    }

    public static String getProcessName(int pid) {
        try (FileInputStream in = new FileInputStream("/proc/" + pid + "/cmdline")) {
            byte[] buffer = new byte[256];
            int length = 0;
            int read;
            // read may return fewer bytes than asked, so this loops until 256 bytes or end of
            // file; longer names are cut.
            while (length < buffer.length && (read = in.read(buffer, length, buffer.length - length)) > 0) {
                length += read;
            }
            int end = 0;
            // Stops at the first NUL, keeping only the first argument.
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return null;
        }
    }
}
