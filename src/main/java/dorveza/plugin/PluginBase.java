package dorveza.plugin;

import dorveza.plugin.chain.ChainNode;

/**
 * 插件链上的一个节点，同时接收 Activity 结果回调。
 */
public abstract class PluginBase extends ChainNode<PluginBase> implements ActivityResultListener {
}
