/*
 * Maps each bindable variable name to the int id that the binding classes pass to setVariable and
 * notifyPropertyChanged. After _all, the ids run from 1 to 35 in the ASCII order of the names, so
 * the capitalised ClickProxy comes first.
 */
package com.prironor.sdjk;

/**
 * Ids of the bindable variables of the app's layouts, as the binding classes and
 * DataBinderMapperImpl.InnerBrLookup number them.
 */
public class BR {
  /**
   * Id 0 stands for every property at once, and ActivityActiveCodeLayoutBindingImpl.onFieldChange
   * acts only on field id 0.
   */
  public static final int _all = 0;

  public static final int ClickProxy = 1;

  /**
   * ActivityActiveCodeLayoutBindingImpl tests the literal 2 rather than this field, so the two
   * values must agree.
   */
  public static final int activeCodeModel = 2;

  public static final int appupadateClick = 3;

  public static final int appupadatevm = 4;

  public static final int baseModel = 5;

  public static final int cemodel = 6;

  public static final int click = 7;

  public static final int correctNum = 8;

  public static final int curNum = 9;

  public static final int errNum = 10;

  public static final int explainJsText = 11;

  public static final int exvm = 12;

  public static final int frgLoginClick = 13;

  public static final int frgQuestionClick = 14;

  public static final int jkvm = 15;

  public static final int mainvm = 16;

  public static final int materialModel = 17;

  public static final int mineClick = 18;

  public static final int minevm = 19;

  public static final int picUrl = 20;

  public static final int playTypeInModel = 21;

  public static final int proxy = 22;

  public static final int quesClick = 23;

  public static final int questionExplainPlayer = 24;

  public static final int questionvm = 25;

  public static final int resultListVm = 26;

  public static final int secretModel = 27;

  public static final int simulatevm = 28;

  public static final int techExpModel = 29;

  public static final int toNum = 30;

  public static final int toShowDelBtn = 31;

  public static final int videoDetailModel = 32;

  public static final int videoUrl = 33;

  public static final int videovm = 34;

  public static final int wechatvm = 35;
}
