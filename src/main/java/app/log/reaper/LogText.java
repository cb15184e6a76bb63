package app.log.reaper;

/**
 * Short descriptions of packed logs for reports.
 */
public class LogText {

    /**
     * The text's length and its first 200 characters.
     */
    public static String describe(String data) {
        if (data == null) {
            return "null";
        }
        return data.length() + ":" + (data.length() > 200 ? data.substring(0, 200) : data);
    }
}
