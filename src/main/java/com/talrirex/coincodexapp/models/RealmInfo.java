/*
 * Groups a Realm instance with a Long time and a function name as public fields.
 */
package com.talrirex.coincodexapp.models;

import io.realm.Realm;

public class RealmInfo {
  public Long timeOpened;
  public Realm realm;
  public String functionName;
}
