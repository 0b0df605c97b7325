/*
 * Integer ids for data binding names: _all is 0 and the others run from 1 to 89 with no gaps or
 * repeats. They are numbered in case-sensitive sort order of their names. Androidx data binding
 * passes such ids to setVariable and notifyPropertyChanged.
 */
package com.elrimex.elrimex;

/**
 * Holds only static int constants and declares no methods, so nothing here needs an instance.
 */
public class BR {
  /**
   * In androidx data binding, id 0 in a property-change notice means that every property changed,
   * not one in particular.
   */
  public static final int _all = 0;

  /**
   * This name sorts first because the sort is by character code, and uppercase letters come before
   * lowercase ones. For the same reason iSelect comes before img.
   */
  public static final int InputModel = 1;

  public static final int activity = 2;

  public static final int albumInfoEntity = 3;

  public static final int avatar = 4;

  public static final int blur = 5;

  public static final int boardEntity = 6;

  public static final int cancel = 7;

  public static final int cancleTxt = 8;

  public static final int chatType = 9;

  public static final int close = 10;

  public static final int confirmTxt = 11;

  public static final int conform = 12;

  public static final int content = 13;

  public static final int contentStr = 14;

  public static final int coupon = 15;

  public static final int crown = 16;

  public static final int data = 17;

  public static final int date = 18;

  public static final int entity = 19;

  public static final int fromHome = 20;

  public static final int haoDianShopsEntity = 21;

  public static final int headEntity = 22;

  public static final int height = 23;

  public static final int iSelect = 24;

  public static final int img = 25;

  public static final int imgShowType = 26;

  public static final int imgurl = 27;

  public static final int index = 28;

  public static final int inputLayoutShow = 29;

  public static final int isChange = 30;

  public static final int isMine = 31;

  public static final int isPayUser = 32;

  public static final int isSelect = 33;

  public static final int isSelectNow = 34;

  public static final int isShowReplyAndBottomLayout = 35;

  public static final int isShowTag = 36;

  public static final int isShowTopic = 37;

  public static final int isSingleImgOrVideo = 38;

  public static final int isVideo = 39;

  public static final int item = 40;

  public static final int last = 41;

  public static final int level = 42;

  public static final int login = 43;

  /**
   * The constant is used by its bare name, like the other single-letter names p and v.
   */
  public static final int m = 44;

  public static final int maxNameWidth = 45;

  public static final int medal = 46;

  public static final int medals = 47;

  public static final int modeView = 48;

  public static final int model = 49;

  /**
   * modelView, modleView and modleiew are separate constants with different values. A lookup by
   * one spelling never returns the id of another.
   */
  public static final int modelView = 50;

  public static final int modleView = 51;

  public static final int modleiew = 52;

  public static final int moreAction = 53;

  public static final int mutilType = 54;

  public static final int name = 55;

  public static final int nickName = 56;

  public static final int open = 57;

  public static final int p = 58;

  public static final int pageType = 59;

  public static final int position = 60;

  public static final int selected = 61;

  public static final int selectedCount = 62;

  public static final int selectedIndex = 63;

  public static final int shareCount = 64;

  public static final int showBottom = 65;

  public static final int showCrown = 66;

  public static final int showMore = 67;

  /**
   * showMore, showMore1, showMore2 and showMore3 each have their own id. The shorter name sorts
   * first because it is a prefix of the longer ones.
   */
  public static final int showMore1 = 68;

  public static final int showMore2 = 69;

  public static final int showMore3 = 70;

  public static final int showRound = 71;

  public static final int showTop = 72;

  public static final int spanCount = 73;

  public static final int statusHeight = 74;

  public static final int time = 75;

  public static final int tip = 76;

  public static final int tips = 77;

  public static final int title = 78;

  public static final int titleEntity = 79;

  public static final int type = 80;

  public static final int user = 81;

  public static final int userBind = 82;

  public static final int userLogin = 83;

  public static final int v = 84;

  public static final int viewModel = 85;

  public static final int vm = 86;

  public static final int width = 87;

  public static final int zan = 88;

  /**
   * zanCount is the highest id. A new name placed in sorted order would push every later value up
   * by one.
   */
  public static final int zanCount = 89;
}
