package app.hybrid.stub;

public final class BridgeStub {}
