package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

public enum WordType {
  @SerializedName("1")
  Text(1),
  @SerializedName("2")
  Book(2),
  @SerializedName("3")
  Author(3),
  @SerializedName("4")
  Category(4),
  @SerializedName("5")
  Role(5),
  @SerializedName("6")
  History(6),
  @SerializedName("7")
  Bookshelf(7),
  @SerializedName("8")
  Topic(8),
  // The kinds of suggestion words the search page's match list marks with an icon. The first
  // commit's model stops at 8 and names no numbers for them, so these take the next free ones.
  @SerializedName("9")
  CategoryAlias(9),
  @SerializedName("10")
  ComicWord(10),
  @SerializedName("11")
  CreationStatus(11),
  ;


  public final int value;

  private WordType(int value) {
    this.value = value;
  }

  public int getValue() {
    return this.value;
  }

  public static WordType findByValue(int value) {
    switch (value) {
      case 1:
        return Text;

      case 2:
        return Book;

      case 3:
        return Author;

      case 4:
        return Category;

      case 5:
        return Role;

      case 6:
        return History;

      case 7:
        return Bookshelf;

      case 8:
        return Topic;

      case 9:
        return CategoryAlias;

      case 10:
        return ComicWord;

      case 11:
        return CreationStatus;

      default:
        return null;
    }
  }
}
