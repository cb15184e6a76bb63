// Stands in for the Lynx UI engine (com.lynx.tasm), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. Told of a Lynx view's events; it renders nothing here, so none comes.
package com.lynx.tasm;

public abstract class LynxViewClient {
    /** The first screen of the page has been drawn. */
    public void onFirstScreen() {
    }
}
