package app.rpc.converter;

/**
 * Where a request model's field goes: the query string, the request body or a header. Fields
 * without a {@link app.rpc.annotation.Param} go in the body.
 */
public enum ParamType {
    QUERY,
    BODY,
    HEADER
}
