/*
 * Holds the list that KitPreloader.preCreate appends each namespace list to; its size becomes the
 * target pool size.
 */
package app.cache.kit;

import java.util.List;

import dorveza.plugin.type.ViewType;

/**
 * 同一容器和 kit 类型下登记的命名空间列表
 */
public final class NameSpaceGroup {

  public final List<List<String>> namespaces;

  public NameSpaceGroup(List<List<String>> data, ViewType kitType) {
    namespaces = data;
  }
}
