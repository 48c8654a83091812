/*
 * Holds one barrage entry: its ids, text, colour, location and x/y position, its author, and its
 * praise and reply counters. The class is Serializable and so is the nested User, so a bean with a
 * user set can pass through Java serialization whole.
 */
package com.dallatec.comic.ui.read.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BarrageBean implements Serializable {

  /**
   * Gson reads the JSON key id into barrageId.
   */
  @SerializedName("id")
  private int barrageId;
  private int comicId;
  /**
   * Accessed through getChapterId and setChapterId. Gson matches on field names, so it still reads
   * this value from the JSON key objectId.
   */
  private int objectId;
  private String text;
  private String createTime;
  private int location;
  /**
   * x and y are plain doubles stored without any range check.
   */
  private double x;
  private double y;
  private User user;
  private String textColor;
  /**
   * Counts are kept as strings, so callers must parse them before any arithmetic.
   */
  private String praiseCount;
  private String replyCount;
  private boolean praised;


  public int getBarrageId() {
    return barrageId;
  }

  public int getChapterId() {
    return objectId;
  }

  public int getComicId() {
    return comicId;
  }

  public String getCreateTime() {
    return createTime;
  }

  public int getLocation() {
    return location;
  }

  public String getPraiseCount() {
    return praiseCount;
  }

  public String getReplyCount() {
    return replyCount;
  }

  public String getText() {
    return text;
  }

  public String getTextColor() {
    return textColor;
  }

  public User getUser() {
    return user;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public boolean isPraised() {
    return praised;
  }

  public void setBarrageId(int barrageId) {
    this.barrageId = barrageId;
  }

  public void setChapterId(int objectId) {
    this.objectId = objectId;
  }

  public void setComicId(int comicId) {
    this.comicId = comicId;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setLocation(int location) {
    this.location = location;
  }

  public void setPraiseCount(String praiseCount) {
    this.praiseCount = praiseCount;
  }

  public void setPraised(boolean praised) {
    this.praised = praised;
  }

  public void setReplyCount(String replyCount) {
    this.replyCount = replyCount;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setTextColor(String textColor) {
    this.textColor = textColor;
  }

  public void setUser(User user) {
    this.user = user;
  }

  public void setX(double x) {
    this.x = x;
  }

  public void setY(double y) {
    this.y = y;
  }

  /**
   * Minimal author record whose id is a long, wider than the int ids used in the enclosing bean.
   */
  public static class User implements Serializable {
    private long id;
    private String name;

    public long getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public void setId(long id) {
      this.id = id;
    }

    public void setName(String name) {
      this.name = name;
    }
  }

}
