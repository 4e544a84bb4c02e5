package com.dalnolia.gwt.efilingcore.server;

public class RestApiUtil {
  
public static final String formatRestApi(String apiUrl){
  int idx = apiUrl.indexOf(":");
  // This only happens when a colon appears after the first character. Then every "//" collapses,
  // so "x:a//b" becomes "x:a/b".
  return idx > 0 ? apiUrl.replace("//", "/") : apiUrl;
}
  

}
