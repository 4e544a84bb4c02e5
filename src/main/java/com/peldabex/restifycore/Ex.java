/*
 * Recognizes exception replies: text starting exactly with {"ex":"EX" is parsed by Gson into a
 * RestInvocationTargetEx, and any other text, even with extra spaces, gives null.
 */
package com.peldabex.restifycore;

import com.google.gson.Gson;

public final class Ex {
  final static String REST_INVOCATION_EX = "EX";
  
  private Ex(){
    
  }
  
  public static Object parseRestClazz(String exJson) {
    Object ret;
    Gson gson = new Gson();
    
    if(exJson.startsWith("{\"ex\":\""+REST_INVOCATION_EX+"\"")){
      ret = gson.fromJson(exJson, RestInvocationTargetEx.class);
    }else{
      ret = null;
    }
    return  ret;
  }

}
