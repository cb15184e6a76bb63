/*
 * Predicate that passes only false values: the shared INSTANCE casts each item to Boolean and
 * negates it, so a null item throws.
 */
package comic.download.action;

import io.reactivex.functions.Predicate;

/**
 * 反向过滤器
 *
 * @param <T> 原始值的类型T
 */
public final class InvertedBooleanFilter<T> implements Predicate<T> {
  public static final InvertedBooleanFilter INSTANCE = new InvertedBooleanFilter();

  @Override
  public boolean test(Object obj) {
    return !((Boolean) obj);
  }
}
