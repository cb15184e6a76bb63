package lib.markup.dom;

/**
 * A node of a parsed markup tree: an element or a run of text. render() gives its markup back.
 */
public abstract class Node2 implements Cloneable {

    public Element2 parent;

    public abstract String render();

    @Override
    public Node2 clone() {
        try {
            Node2 copy = (Node2) super.clone();
            copy.parent = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return render();
    }

}
