package app.rpc.network;

import net.rentarex.ResponseInfo;

import java.lang.reflect.Type;

/**
 * Reads a reply into the call's body type ahead of the serializers; null leaves the reply to them.
 */
public interface ResponseParser {
    Object parse(ResponseInfo info, Type bodyType) throws Exception;
}
