/*
 * Mutable holder for a list of SimpleStorable items. The list constructor and the setter keep the
 * caller's list itself, not a copy, so add and outside changes act on the same list.
 */
package com.dalnolia.gwt.efilingcore.storage;

import com.dalnolia.gwt.efilingcore.server.gson.SimpleStorable;

import java.util.ArrayList;
import java.util.List;

public class DocketStorageList {
  private List<SimpleStorable> storableList = new ArrayList<>();

  public DocketStorageList() {}

  public DocketStorageList(List<SimpleStorable> storableList) {
    this.storableList = storableList;
  }

  public void add(SimpleStorable storable) {
    storableList.add(storable);
  }

  public List<SimpleStorable> getStorableList() {
    return storableList;
  }

  public void setStorableList(List<SimpleStorable> storableList) {
    this.storableList = storableList;
  }
}
