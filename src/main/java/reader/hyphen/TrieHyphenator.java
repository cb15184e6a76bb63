/*
 * Splits words into hyphenation parts using TeX-style patterns stored in a trie keyed by code
 * point. The constructor turns each pattern's letters into a trie path and stores its digits as a
 * weight array on the path's last node. hyphenate slides over the lower-cased word, keeps the
 * largest weight seen at each gap, and breaks at odd levels while leaving at least leftMin and
 * rightMin letters at each end.
 */
package reader.hyphen;

import app.reader.util.PunctuationWrap;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Hyphenator with data structure as a trie tree
 */
public class TrieHyphenator implements Hyphenator
{

    public TrieNode root;

    /**
     * Minimum number of letters before the first break (rightMin is the same after the last); the
     * constructor sets both to 2.
     */
    public int leftMin;

    public int rightMin;

    /**
     * build the trie tree with the pattern data
     *
     * @param hyphenPatterns concatenated patterns keyed by pattern length
     */
    public TrieHyphenator(HyphenPatterns.Data hyphenPatterns)
    {
        TrieNode curNode;
        TrieNode root = new TrieNode();
        for (Map.Entry<Integer, String> entry : hyphenPatterns.patterns.entrySet())
        {
            int key = entry.getKey();
            String patterns = entry.getValue();
            // Each map value holds patterns of the key's length back to back, so it is cut into
            // length/key pieces; e.g. key 3 and a 9-character value give three patterns.
            int stringLength = patterns.length() / key, offset;
            for (int i = 0; i < stringLength; i++)
            {
                curNode = root;
                offset = i * key;
                String curPattern = patterns.substring(offset, offset + key);
                // walk through the tree structure down to where the branch is not present.
                for (int j = 0; j < curPattern.length(); j++)
                {
                    // parse each character to weight
                    if (!Character.isDigit(curPattern.charAt(j)))
                    {
                        int index = curPattern.codePointAt(j);
                        if (curNode.children.get(index) == null)
                        {
                            curNode.children.put(index, new TrieNode());
                        }
                        curNode = curNode.children.get(index);
                    }
                }
                // parse the weights
                List<Integer> weights = new ArrayList<>();
                // Builds one weight per gap before each letter: a letter with no digit before it
                // adds 0, and a digit run is added when the next letter ends it. A trailing run
                // adds one more weight after the last letter, so e.g. a1b gives [0,1] and ab2
                // gives [0,0,2].
                int startIndex = -1;
                for (int j = 0; j < curPattern.length(); j++)
                {
                    if (Character.isDigit(curPattern.charAt(j)))
                    {
                        if (startIndex < 0)
                        {
                            startIndex = j;
                        }
                        // all remaining patterns are weights
                        if (j == curPattern.length() - 1)
                        {
                            weights.add(Integer.valueOf(curPattern.substring(startIndex)));
                        }
                    }
                    else if (startIndex >= 0)
                    {
                        weights.add(Integer.valueOf(curPattern.substring(startIndex, j)));
                        startIndex = -1;
                    }
                    else
                    {
                        weights.add(0);
                    }
                }
                curNode.weights = new int[weights.size()];
                for (int j = 0; j < weights.size(); j++)
                {
                    curNode.weights[j] = weights.get(j);
                }
            }
        }
        this.root = root;

        this.leftMin = 2;
        this.rightMin = 2;
    }

    @Override
    public List<String> hyphenate(String word)
    {
        int corrected;
        // A last character that is not a Latin letter, e.g. the comma in "word,", is dropped
        // before splitting and does not appear in the returned parts.
        if (word.length() <= 1 || PunctuationWrap.isLatinLetter(word.charAt(word.length() - 1)))
        {
            corrected = word.length();
        }
        else
        {
            word = word.substring(0, word.length() - 1);
            corrected = word.length();
        }
        // Words shorter than leftMin + rightMin (4 letters with the defaults) come back whole as a
        // single part.
        if (corrected < leftMin + rightMin)
        {
            ArrayList<String> res =  new ArrayList<String>();
            res.add(word);
            return res;
        }
        String pattern = AppUtils.concatThree("_", word, "_");
        // matching runs on the lower-case form, the parts keep the original case
        StringBuilder lowerBuilder = new StringBuilder(pattern.length());
        for (int i = 0; i < pattern.length(); i++)
        {
            lowerBuilder.append(Character.toLowerCase(pattern.charAt(i)));
        }
        String lowerPattern = lowerBuilder.toString();
        TrieNode traveller;
        // levels has one slot per gap before each pattern character, and slot i ends up holding
        // the largest weight any matching pattern places there.
        int[] levels = new int[lowerPattern.length()];
        int[] codePoints = new int[lowerPattern.length()];
        for (int i = 0; i < lowerPattern.length(); i++)
        {
            // levels records the level of the hyphen at each position
            levels[i] = 0;
            codePoints[i] = lowerPattern.codePointAt(i);
        }
        // for each position in the word, travel the tree structure
        for (int i = 0; i < lowerPattern.length(); i++)
        {
            traveller = root;
            for (int j = i; j < lowerPattern.length(); j++)
            {
                // Stops at the first character with no child, so only patterns whose letters match
                // from position i onward contribute.
                traveller = traveller.children.get(codePoints[j]);
                if (traveller == null)
                {
                    // this branch is at the end;
                    break;
                }
                if (traveller.weights != null)
                {
                    // update the levels element with the largest weight on the branch
                    for (int k = 0; k < traveller.weights.length; k++)
                    {
                        levels[i + k] = levels[i + k] > traveller.weights[k] ? levels[i + k]
                                : traveller.weights[k];
                    }
                }
            }
        }

        ArrayList<String> hyphenatedWord = new ArrayList<String>();
        int offset = 1;
        // Gap i falls before word letter i-1, so i > leftMin and i < length - rightMin leave
        // enough letters on each side, and only odd levels break. E.g. for "hyphen" the pattern
        // has 8 characters, gaps 3 to 5 qualify, and an odd level at 4 gives "hyp" and "hen".
        for (int i = 1; i < lowerPattern.length() - 1; i++)
        {
            // decide to put a hyphen at the position or not
            if (i <= leftMin || i >= lowerPattern.length() - rightMin || levels[i] % 2 <= 0)
            {
                continue;
            }
            hyphenatedWord.add(pattern.substring(offset, i));
            offset = i;

        }
        // Adds the letters after the last break, or the whole word when no gap qualified, leaving
        // out the pattern's last character.
        if (offset < pattern.length() - 1)
        {
            hyphenatedWord.add(pattern.substring(offset, pattern.length() - 1));
        }
        return hyphenatedWord;
    }

    @Override
    public char getHyphenChar()
    {
        return '-';
    }
}
