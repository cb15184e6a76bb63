package reader.hyphen;

import java.util.List;

/**
 * Splits a word into parts at its allowed hyphen positions.
 */
public interface Hyphenator
{
    /**
     * Hyphenate word and return list of hyphenated word parts.
     *
     * @param word
     *            to be hyphenated.
     * @return hyphenated word parts.
     */
    List<String> hyphenate(String word);

    /**
     * Get hyphen character used by pattern data.
     *
     * @return hyphen character.
     */
    char getHyphenChar();
}
