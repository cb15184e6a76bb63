/*
 * Callback request that can carry one message's key, value and headers directly, a single Message
 * under Message, or a list under Messages; Gson fills whichever keys appear and leaves the rest
 * null.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.List;

@RpcKeep
public class MessageCallbackRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("Value")
    public ByteBuffer value;
    @SerializedName("Messages")
    public List<Message> messages;
    @SerializedName("Key")
    public ByteBuffer key;
    @SerializedName("Headers")
    public Header headers;
    @SerializedName("Message")
    public Message message;
}
