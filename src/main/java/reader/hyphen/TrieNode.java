package reader.hyphen;

import java.util.HashMap;
import java.util.Map;

/**
 * class to store nodes in the trie tree
 */
public class TrieNode
{
    /**
     * Keyed by code point; weights stays null unless a pattern ends at this node.
     */
    public Map<Integer, TrieNode> children = new HashMap<Integer, TrieNode>();
    public int[] weights;
}
