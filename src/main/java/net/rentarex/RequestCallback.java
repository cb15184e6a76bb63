/*
 * Empty marker type for request callbacks; RetrofitCallback casts it to ResultHandler.
 */
package net.rentarex;

public interface RequestCallback {
}
