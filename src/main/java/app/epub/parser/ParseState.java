package app.epub.parser;

/** What reading the package document found: the ids of the spine, in reading order. */
public class ParseState {
    public final java.util.List<String> spineIds = new java.util.ArrayList<>();
}
