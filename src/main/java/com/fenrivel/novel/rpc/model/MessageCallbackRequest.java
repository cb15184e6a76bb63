package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.List;

@RpcKeep
public class MessageCallbackRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    @b_2("Value")
    public ByteBuffer value;
    @b_2("Messages")
    public List<Message> messages;
    @b_2("Key")
    public ByteBuffer key;
    @b_2("Headers")
    public Header headers;
    /**
     * Holds a single message and a list, plus its own key, value and headers, and each can be null
     * on its own.
     */
    @b_2("Message")
    public Message message;
}
