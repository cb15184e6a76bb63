/*
 * A contract with one method, prepare, that takes no arguments and returns nothing.
 */
package app.settings.ssconfig;

public interface Preparable {
    void prepare();

}
