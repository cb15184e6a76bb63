/*
 * Carries a single mutable text string, such as a chapter id.
 */
package reader.args;

public class TextArgs {
    public String text;

    public TextArgs(String content) {
        text = content;
    }

}
