/*
 * Empty marker type returned by ResponseFactory.create.
 */
package net.rentarex;

public interface Response2 {
}
