/*
 * Fixed array of style attribute resource ids, read by other code.
 */
package com.gallatro.shi.foc;

/**
 * 定义样式属性id
 */
public final class AttrIds {
  public static final int[] values = new int[] {
      2130903137,
      2130903468,
      2130903616,
      2130904154,
      2130904319,
      2130904324,
  };
}
