/*
 * Appends a one-shot logcat dump (-d, threadtime format, stderr merged) to filePath line by line,
 * and clears the shared running flag when it ends.
 */
package app.solbevik.crash;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.Writer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Copies the logcat buffer into a file while running is set.
 */
public class LogcatThread implements Runnable {
    public final String filePath;
    public final AtomicBoolean running;

    public LogcatThread(String filePath, AtomicBoolean running) {
        this.filePath = filePath;
        this.running = running;
    }

    @Override
    public void run() {
        Process process = null;
        try (Writer writer = new FileWriter(filePath, true)) {
            process = new ProcessBuilder("logcat", "-d", "-v", "threadtime").redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                // running is checked before each read, so another thread that clears it stops the
                // copy after the current line.
                while (running.get() && (line = reader.readLine()) != null) {
                    writer.write(line);
                    writer.write('\n');
                }
            }
        } catch (Throwable e) {
            NetUtils.logWarn("logcat failed: " + e);
        } finally {
            if (process != null) {
                process.destroy();
            }
            // Runs on every exit, failures included, so the flag always ends false.
            running.set(false);
        }
    }
}
