/*
 * Holds one flag that tells whether a scene result was already reported.
 */
package app.attribution2;

public final class ConversionState {

    public boolean started = false;
}
