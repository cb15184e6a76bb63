/*
 * One answer option's text and whether it is selected, initially false.
 */
package app.reader.chapterquestion;

public final class OptionItem {
    public boolean selected;
    public final String option;

    public OptionItem(String option) {
        this.option = option;
    }
}
