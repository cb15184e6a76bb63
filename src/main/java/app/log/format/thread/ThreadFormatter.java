/*
 * Formats a Thread as "Thread: " plus its name; null input throws NullPointerException at getName.
 */
package app.log.format.thread;

import app.log.format.Formatter2;

public class ThreadFormatter implements Formatter2 {
    @Override
    public String format(Object data) {
        Thread input = (Thread) data;
        StringBuffer builder = new StringBuffer();
        builder.append("Thread: ").append(input.getName());
        return builder.toString();
    }
}
