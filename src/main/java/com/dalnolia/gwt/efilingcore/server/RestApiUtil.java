package com.dalnolia.gwt.efilingcore.server;

public class RestApiUtil {
  
public static final String formatRestApi(String apiUrl){
  int idx = apiUrl.indexOf(":");
  // This only happens when a colon appears after the first character. Then every "//" collapses,
  // except one directly after the colon, so "x:a//b" becomes "x:a/b".
  int start = apiUrl.startsWith("//", idx + 1) ? idx + 3 : idx + 1;
  return idx > 0 ? apiUrl.substring(0, start) + apiUrl.substring(start).replace("//", "/") : apiUrl;
}
  

}
