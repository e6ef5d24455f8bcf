/*
 * Wraps an injected Gson instance to deserialise JSON text, either into a single object of a given
 * class or into a List of that class.
 */
package com.fendadex.mavenpoi.poi_common;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtil {

  private final Gson gson;

  public GsonUtil(Gson gson) {
    this.gson = gson;
  }

  public <T> List<T> getList(String string, Class<T> clazz) {
    // Building the List<clazz> type at runtime makes Gson create clazz elements, not generic maps.
    Type type = TypeToken.getParameterized(List.class, clazz).getType();
    return gson.fromJson(string, type);
  }

  public <T> T getItem(String string, Class<T> clazz) {
    return gson.fromJson(string, clazz);
  }


}
