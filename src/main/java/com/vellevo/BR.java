/*
 * Integer ids for bindable property names, numbered 0 to 26 in alphabetical order of the names
 * after _all.
 */
package com.vellevo;

public class BR {
  /**
   * _all holds 0, below every named id, and each later constant is one more than the previous, so
   * adding a name in alphabetical order shifts the ids of all names after it.
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int cardType = 2;

  public static final int clawer = 3;

  public static final int clawerCount = 4;

  public static final int clawerListListener = 5;

  public static final int coin = 6;

  public static final int detailVo = 7;

  public static final int dollClick = 8;

  public static final int dollType = 9;

  public static final int express = 10;

  public static final int gameOpListener = 11;

  public static final int handler = 12;

  public static final int isLast = 13;

  public static final int isScore = 14;

  public static final int liveUserList = 15;

  public static final int menuVisible = 16;

  public static final int nomore = 17;

  public static final int operable = 18;

  public static final int rank = 19;

  public static final int resultData = 20;

  public static final int reward = 21;

  public static final int startable = 22;

  public static final int state = 23;

  public static final int user = 24;

  public static final int userCoin = 25;

  public static final int videoIndex = 26;
}
