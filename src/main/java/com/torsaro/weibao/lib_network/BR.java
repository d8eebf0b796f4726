/*
 * Gives each bindable property name one int id, numbered from 0 upward in the alphabetical order
 * of the names, with _all first. Code can then refer to a property by a constant number instead of
 * by its string name.
 */
package com.torsaro.weibao.lib_network;

public class BR {
  /**
   * The value 0 pairs with "_all" here and also in the name table of DataBinderMapperImpl, and it
   * is the only number that means the same name in both. For example, description is 4 here but 1
   * there, so an id from one table cannot be looked up in the other.
   */
  public static final int _all = 0;

  public static final int changeMobile = 1;

  public static final int companyManage = 2;

  public static final int data = 3;

  public static final int description = 4;

  public static final int endTime = 5;

  public static final int errorCount = 6;

  public static final int etComponentValueHint = 7;

  public static final int fillUserId = 8;

  public static final int fillUserName = 9;

  public static final int guid = 10;

  public static final int inBound = 11;

  public static final int isEditMode = 12;

  public static final int isInBoundString = 13;

  public static final int isItemCanEdit = 14;

  public static final int isNeedPhoto = 15;

  public static final int isPictureCanEdit = 16;

  public static final int item = 17;

  public static final int itemCode = 18;

  public static final int itemName = 19;

  public static final int itemValue = 20;

  public static final int lat = 21;

  public static final int liftName = 22;

  public static final int liftType = 23;

  public static final int liftTypeName = 24;

  public static final int lon = 25;

  public static final int maintCount = 26;

  public static final int maintItemPic = 27;

  public static final int maintItemVideo = 28;

  public static final int maintType = 29;

  public static final int maintTypeName = 30;

  public static final int normalCount = 31;

  public static final int nothingCount = 32;

  /**
   * Each number follows from the name's place in the sorted order. Adding or removing a name
   * shifts the number of every name after it, so any stored or compared value has to be read from
   * these constants and not written out by hand.
   */
  public static final int order = 33;

  public static final int orderNo = 34;

  public static final int overdue = 35;

  public static final int path = 36;

  public static final int photosTitle = 37;

  public static final int planTime = 38;

  public static final int plotId = 39;

  public static final int plotInfo = 40;

  public static final int plotName = 41;

  public static final int positionCode = 42;

  public static final int positionName = 43;

  public static final int real = 44;

  public static final int reference = 45;

  public static final int registCode = 46;

  public static final int remark = 47;

  public static final int selected = 48;

  public static final int signPointDTOList = 49;

  public static final int startTime = 50;

  public static final int state = 51;

  public static final int stateName = 52;

  public static final int status = 53;

  public static final int submitOrder = 54;

  public static final int taskId = 55;

  /**
   * taskId2 sorts right after taskId, so it takes the next number, 56. The digit suffix makes it a
   * separate name with its own id, not a variant of taskId.
   */
  public static final int taskId2 = 56;

  public static final int timeInLocalMatch = 57;

  public static final int timeInLocalString = 58;

  public static final int timeInTerminalMatch = 59;

  public static final int timeInTerminalString = 60;

  public static final int timeMaintMatch = 61;

  public static final int timeMaintString = 62;

  public static final int timeRatioMatch = 63;

  public static final int timeRatioString = 64;

  public static final int tradeDetail = 65;

  public static final int updateTime = 66;

  public static final int verifyUserId = 67;

  public static final int verifyUserName = 68;

  public static final int video = 69;

  public static final int videoDeleteVisible = 70;

  public static final int videoThumbnailPath = 71;

  public static final int videosTitle = 72;

  public static final int videosVisible = 73;

  public static final int withdrawScore = 74;

  /**
   * This is the last of 76 ids, running 0 to 75 with no gaps or repeats. A name added after
   * worktabView in sorted order would become 76.
   */
  public static final int worktabView = 75;
}
