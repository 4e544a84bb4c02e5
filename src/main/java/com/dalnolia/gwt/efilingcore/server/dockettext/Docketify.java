package com.dalnolia.gwt.efilingcore.server.dockettext;

import com.dalnolia.gwt.efilingcore.entity.JsonField;
import com.dalnolia.gwt.efilingcore.server.docket.AsDocketText;
import com.dalnolia.gwt.efilingcore.server.docket.DateTimeTypeConverter;
import com.dalnolia.gwt.efilingcore.server.docket.DocketField;
import com.dalnolia.gwt.efilingcore.server.dockettext.gson.GsonDocketifyUtil;
import com.dalnolia.gwt.efilingcore.server.gson.FileUrlInstanceCreator;
import com.dalnolia.gwt.efilingcore.server.gson.FileUrlTypeConverter;
import com.dalnolia.gwt.efilingcore.shared.FileUrl;
import com.dalnolia.gwt.efilingcore.shared.Filing;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.joda.time.DateTime;

public class Docketify {
  private static final Logger log = Logger.getLogger(Docketify.class.getName());
  
  /**
   * Maps id to registered class; used for deserializing and for the registration check.
   */
  private Map<String, Class<?>> docketTextClazzes = new HashMap<String, Class<?>>();
  private Map<String, String> docketTextClazzesMap = new HashMap<String, String>();
  
  // Returns the @AsDocketText id of the class; throws if the class is not annotated.
  private String getDocketTextIdTag(Class<?> clazz) throws AsDocketTextNotFoundException {
    AsDocketText anno = clazz.getAnnotation(AsDocketText.class);
    if (anno == null)
      throw new AsDocketTextNotFoundException("Docketify only process Object with @AsDocketText annotation");
    String docketId = anno.id();

    return docketId;
  }
  
  public String toDocketText(Object instance) throws IllegalArgumentException {
    Class<?> clazz = instance.getClass();
    Gson gson = GsonDocketifyUtil.getGSON();
    
    String docketId = null;
    try {
      docketId = getDocketTextIdTag(clazz);
    } catch (AsDocketTextNotFoundException e) {
      throw new IllegalArgumentException("The instance object has not annotated with @AsDocketText");
    }
    String docketTextClazz = docketTextClazzesMap.get(docketId);
    DocketText docketTextObj = null;
    try { 
      // If the id has no registered class, the name is null and Class.forName throws. If
      // instantiation fails, the stack trace is printed and serialization continues with a null
      // object.
      docketTextObj = (DocketText) Class.forName(docketTextClazz).newInstance();
      docketTextObj.populate((Filing) instance);
    } catch (InstantiationException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
    
    List<String> stringList = new ArrayList<String>();
    stringList.add(docketId);
    String jDocketText = gson.toJson(docketTextObj);
    stringList.add(jDocketText);
    String json = gson.toJson(stringList);
    
    return json;
  }
  
  private List<String> parseFromText(String text) {
    Gson gson = GsonDocketifyUtil.getGSON();
    
    Type collectionType = new TypeToken<List<String>>(){}.getType();
    List<String> stringListValue = gson.fromJson(text, collectionType);
    
    return stringListValue;
  }
  
  /**
   * T is taken from the caller and not checked, so a wrong T surfaces as ClassCastException at the
   * call site. Errors inside the try, such as a one-element array or an unregistered id, are
   * logged and return null. parseFromText runs before the try, so its exceptions reach the caller.
   */
  public <T> T fromDocketText(String docketText) {    
    Gson gson = GsonDocketifyUtil.getGSON();
    List<String> stringListValue = parseFromText(docketText);
    
    T object;
    try {
      String docketTextIdTag = stringListValue.get(0);
      Class<T> clazz = (Class<T>) docketTextClazzes.get(docketTextIdTag);
      String jsonText = stringListValue.get(1);
      object = gson.fromJson(jsonText, clazz);
    } catch (Exception e) {
      log.log(Level.SEVERE, e.getMessage(), e);
      e.printStackTrace();
      object = null;
    }
    
    return object;
  }
  
  public void register(DocketText docketTextInstance) {
    try {
      Class<?> docketTextClazz = docketTextInstance.getClass();
      docketTextClazzes.put(getDocketTextIdTag(docketTextClazz), docketTextClazz);
      
      Gson gson = GsonDocketifyUtil.getGSON();
      docketTextClazzesMap.put(getDocketTextIdTag(docketTextClazz), docketTextInstance.getClass().getName());
    } catch (AsDocketTextNotFoundException e) {
      log.severe(e.getLocalizedMessage());
      e.printStackTrace();
    }
  }
  
  private <T> T fromDocketTextXX(Class<T> clazzOfT, String docketText) {
    GsonBuilder gsonB = new GsonBuilder();
    gsonB.registerTypeAdapter(FileUrl.class, new FileUrlInstanceCreator());
    gsonB.registerTypeAdapter(FileUrl.class, new FileUrlTypeConverter());
    gsonB.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
    Gson gson = gsonB.create();
    
    T result = gson.fromJson(docketText, clazzOfT);
    
    return result;
    
  }
  
  private List<Field> getFields(Class clazz) {
    
    List<Field> fieldResult = new ArrayList<Field>();
    getFields(clazz, fieldResult, "private");
    
    return fieldResult;
    
  }
  
  private void getFields(Class clazz,  List<Field> fieldResult, String... modifiers) {
    
    Field[] fld = clazz.getDeclaredFields();
    
    for (Field field: fld) {
      
      int mod = field.getModifiers();
      String modfy = Modifier.toString(mod);
      for (String modf: modifiers) {
        if (modfy.equals(modf)) fieldResult.add(field);
      }
      
    }
    
    Class superClazz = clazz.getSuperclass();
    if (superClazz != null) getFields(superClazz, fieldResult, "private");
 
  }
  
  private Object getValueFromObject(Object instance, Field field, Boolean isIndexed) {
    Object value = null;
    
    try {
      
      String name = field.getName();
      name = name.substring(0,1).toUpperCase() + name.substring(1);
      String methodName = "get" + name;
      Method meth = instance.getClass().getMethod(methodName);
      value = meth.invoke(instance);
      value = handleGetValueFromObject(instance, field, value, isIndexed);
      
      
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    return value;
  }
  
  private Object handleGetValueFromObject(Object instance, Field field, Object value, Boolean isIndexed) {
    
    Class fieldType = field.getType();
    
    if (value != null) {
    
      if (!isNativeEntityType(fieldType)) {
        
        
        JsonField jsonField = field.getAnnotation(JsonField.class);
        if (jsonField != null) {
          List<String> stringList = new ArrayList<String>();
          String fieldClassName = value.getClass().getSimpleName();
          stringList.add(fieldClassName);
          Gson gson = new Gson();
          String json = gson.toJson(value);
          stringList.add(json);
          value = stringList;
          
        } else value = null;
      
      }
      
    }  
    
    return value;
  }    
  
  /**
   * Only the exact types int, String and Date count; Integer, long and Date subclasses do not.
   */
  boolean isNativeEntityType(Class fieldType) {
    
    if (fieldType == int.class || 
        fieldType == String.class || 
        fieldType == Date.class) return true;
    else return false;
    
  }

  /**
   * Before the text is examined, an unannotated class throws IllegalArgumentException and an
   * unregistered one throws RuntimeException. A quick prefix test on the raw text runs first, so
   * only likely matches are parsed as JSON. Both tests compare by prefix: the text must start with
   * [" followed by the id, and the parsed first element only needs to start with the id.
   */
  public boolean isDocketTextTypeOf(Class<?> clazz, String docketText) throws IllegalArgumentException {

    boolean result = false;
    String id;
    try {
      id = getDocketTextIdTag(clazz);
    } catch (AsDocketTextNotFoundException e) {
      throw new IllegalArgumentException("The instance object has not annotated with @AsDocketText");
    }
    
    if (docketTextClazzes.get(id) == null) {
      throw new RuntimeException("Cannot find class for " + clazz.getName() + ".  Have you register this DocketText class in Docketify?");
    }
    
    if ((docketText.startsWith("[\"" + id ))) {
      List<String> stringListValue = parseFromText(docketText);
      result = stringListValue.get(0).startsWith(id);
    }
    
    return result;
  }
  
  static class MyExclusionStrategy implements ExclusionStrategy {

    private MyExclusionStrategy() {
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        DocketField anno = f.getAnnotation(DocketField.class);
        return (anno == null);
    }

}
}
