/*
 * Node of a tag tree: holds its tag name, a TextStyle made per node, a parent link and an ordered
 * list of children, plus start and end indices.
 */
package app.epub.html;

import java.util.LinkedList;

import org.xml.sax.Attributes;

import app.reader.style.TextStyle;

/**
 * Tag node in tree
 * 标签节点树
 */
public class TagNode {
    public final String tag;
    public TextStyle style=new TextStyle();
    public TagNode parent;
    public LinkedList<TagNode> children=new LinkedList<>();

    public int startIndex;
    public int endIndex;

    public TagNode(String tag,Attributes attributes) {
        this.tag=tag;
    }
}
