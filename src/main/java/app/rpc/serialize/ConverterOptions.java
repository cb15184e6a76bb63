package app.rpc.serialize;

/**
 * How a call's request and response bodies are written and read: JSON through Gson, or protobuf
 * messages through their Wire adapters.
 */
public enum ConverterOptions {
    JSON,
    PB
}
