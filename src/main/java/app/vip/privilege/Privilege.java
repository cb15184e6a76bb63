package app.vip.privilege;

import java.io.Serializable;

/**
 * 会员权益基础接口
 *
 * 继承Serializable以支持序列化
 */
public interface Privilege extends Serializable {}
