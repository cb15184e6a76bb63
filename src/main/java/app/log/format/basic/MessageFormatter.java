/*
 * Pass-through formatter returning its argument cast to String; non-String input throws
 * ClassCastException.
 */
package app.log.format.basic;

import app.log.format.Formatter2;

import java.util.Date;

public class MessageFormatter implements Formatter2 {
    public MessageFormatter() {
        Date date = new Date();
    }

    @Override
    public String format(Object obj) {
        return (String) obj;
    }
}
