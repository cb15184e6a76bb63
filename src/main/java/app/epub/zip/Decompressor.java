package app.epub.zip;

import java.util.zip.Inflater;

/** Inflates deflated archive data; nowrap for the raw deflate streams ZIP entries hold. */
public class Decompressor extends Inflater {
    public Decompressor(boolean nowrap) {
        super(nowrap);
    }
}
