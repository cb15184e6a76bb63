/*
 * Stateless class constructed from an int argument; it declares no fields or methods.
 */
package app.reader.underline2;

public class UnderlineStyle {

    public UnderlineStyle(int profile) {
        super();
    }

}
