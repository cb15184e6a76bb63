// Stand-in for the Godzilla crash-protection SDK's start stages (godzilla.stage.StartType), written from its callers.
package godzilla.stage;

public enum StartType {
    IMMEDIATE,
    REGISTER_EXCEPTION
}
