/*
 * Empty change type; TransitionOptions falls back to it by mask.
 */
package reader.transition;

public class DefaultChangeType implements ChangeType{
}
