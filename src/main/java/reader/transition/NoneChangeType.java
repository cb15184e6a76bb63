/*
 * Empty change type with no members; its class alone identifies it.
 */
package reader.transition;

public class NoneChangeType implements ChangeType{
}
