/*
 * Reads REST annotations on service classes and their interfaces by reflection and builds a
 * RestRequestInfo: the API base path, whether it is secured, a map from each method path to its
 * Method, parameter descriptions, and the after-interceptor methods. getRestRequestInfo is the
 * main entry point. It finds the first interface carrying @RestApi and derives "/_api/<name>" from
 * it. It maps @RestMethod paths, pairs after-interceptor methods to those paths by method name,
 * and adds "<path>/__callback" entries for @Callback methods. Each call works on local maps only,
 * and the path helpers print a trace to standard output as they go.
 */
package com.peldabex.restify.server.guice;

import com.peldabex.restify.client.rest.AsProcessor;
import com.peldabex.restify.client.rest.AsResource;
import com.peldabex.restify.client.rest.Callback;
import com.peldabex.restify.client.rest.Named;
import com.peldabex.restify.client.rest.RestApi;
import com.peldabex.restify.client.rest.RestApiInterceptor;
import com.peldabex.restify.client.rest.RestMethod;
import com.peldabex.restify.client.rest.SECUREDBY;
import com.peldabex.restify.client.rest.Webhook;
import com.peldabex.restify.server.GreetingServiceImpl;
import com.peldabex.restify.server.RESTAPI;
import com.peldabex.restify.server.RestRequestInfo;
import com.peldabex.restifycore.IncompatibleRestServiceCallbackException;
import com.peldabex.restifycore.endpoint.CallbackEndpoints;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Class that configures server REST capabilities
 *
 */
public final class GuiceRestify {

  private static final Logger log = Logger.getLogger(GuiceRestify.class.getName());
  
  /**
   * Joined after '/' to a method path to form its callback endpoint; isCallbackMethodByMethodPath
   * recognises a path by this ending.
   */
  public static final String CALLBACK_SUFFIX = "__callback";
  
  /**
   * Every API path starts with BASE_API_NAMED, and interceptor paths insert the BEFORE or AFTER
   * segment before the name: name "greet" gives "/_api/greet", "/_api/_icr/greet" or
   * "/_api/icr_/greet".
   */
  private static final String BASE_INTERCEPTOR_API_AFTER_NAMED = "/icr_";
  private static final String BASE_INTERCEPTOR_API_BEFORE_NAMED = "/_icr";
  private static final String BASE_API_NAMED = "/_api";

  public static String getUri(Class serviceClazz) {
    Annotation[] annos = serviceClazz.getAnnotations();
    AsResource anno = (AsResource) serviceClazz.getAnnotation(AsResource.class);
    String uri;
    if (anno == null) {
      AsProcessor anno2 = (AsProcessor) serviceClazz.getAnnotation(AsProcessor.class);
      uri = anno2.named();
    } else {
      uri = anno.uri();
    }
    return uri;    
  }
  
  /**
   * Only the interfaces are searched, not the implementation class itself.
   */
  public static Class<?> getRestApiInterface(Class<?> restServiceImplClazz) {
    return getRESTAPIClassFromThis(restServiceImplClazz);
  }
  
  private static RestApi getRESTAPIAnnoFromThis(Class<?> clazz) {
    RestApi anno = null;
    Annotation[] annos = clazz.getAnnotations();
    if(annos != null && annos.length > 0) {
      anno = (RestApi) clazz.getAnnotation(RestApi.class);
    }
    return anno;
  }

  private static RestApiInterceptor getRESTAPIInterceptorAnnoFromThis(Class<?> clazz) {
    RestApiInterceptor anno = null;
    Annotation[] annos = clazz.getAnnotations();
    if(annos != null && annos.length > 0) {
      anno = (RestApiInterceptor) clazz.getAnnotation(RestApiInterceptor.class);
    }
    return anno;
  }

  public static Class<?> getRESTAPIClassFromThis(Class<?> restServiceImplClazz) {
    List<Class> foundClazzList = new ArrayList<>();
    collectInterfaces(restServiceImplClazz, foundClazzList);
    Class<?> foundClazz = null;
    RestApi anno;
    for(Class clazz : foundClazzList) {
      anno = getRESTAPIAnnoFromThis(clazz);
      if(anno != null) {
        foundClazz = clazz;
        break;
      }
    }
    return foundClazz;
  }

  private static Class<?> getRESTAPIAFTERInterceptorClassFromThis(Class<?> restServiceImplClazz) {
    List<Class> foundClazzList = new ArrayList<>();
    // The class itself first, then its interfaces, as isRESTAPIAfterInterceptor looks.
    foundClazzList.add(restServiceImplClazz);
    collectInterfaces(restServiceImplClazz, foundClazzList);
    Class<?> foundClazz = null;
    RestApiInterceptor anno;
    for(Class clazz : foundClazzList) {
      anno = getRESTAPIInterceptorAnnoFromThis(clazz);
      if(anno != null) {
        foundClazz = clazz;
        break;
      }
    }
    return foundClazz;
  }

  private static String getRESTAPINamedFromThis(Class<?> clazz) {
    Annotation[] annos = clazz.getAnnotations();
    RestApi anno = getRESTAPIAnnoFromThis(clazz);
    String name = null;
    if(anno == null) {
      ;
    } else {
      name = anno.name();
      if(name.contains("/")) {
        throw new RuntimeException("@RestApi's name  cannot have '/'");
      }
    }
    return name;
  }
  
  /**
   * Appends each direct interface, then recursively that interface's super-interfaces, and returns
   * the same list. Superclasses are not walked, so interfaces implemented only by a superclass are
   * not collected.
   */
  private static List<Class> collectInterfaces(Class<?> clazz, List<Class> foundClazzList) {
    Class<?>[] interfaces = clazz.getInterfaces();
    for(Class iface : interfaces) {
      foundClazzList.add(iface);
      collectInterfaces(iface, foundClazzList);
    }
    return foundClazzList;
  }
  
  private static String getRESTAPINamed(Class clazz) {
    String name = getRESTAPINamedFromThis(clazz);
    if(name == null) {
      //check its interfaces
      List<Class> interfaces = new ArrayList<Class>();
      interfaces.addAll(collectInterfaces(clazz, interfaces));
      for(Class intf : interfaces) {
        name = getRESTAPINamedFromThis(intf);
        if(name != null) {
          break;
        }
      }
      if(name == null) {
        throw new RuntimeException("@RestApi's name  cannot be found for " + clazz.getName());
      }
      return name;
    } else {
      return name;
    }
  }
  
  public static String getApiNamed(Class<?> implClazz) {
    String name = getRESTAPINamed(implClazz);
    String namedApi = formatApiNamed(name);
    return namedApi;
  }

  /**
   * Name "greet" with BEFORE gives "/_api/_icr/greet"; any other type, including AFTER or null,
   * gives "/_api/icr_/greet".
   */
  public static String getInterceptorApiNamed(RESTAPI.InterceptorType type, Class<?> implClazz) {
    String name = getRESTAPINamed(implClazz);
    String namedApi = formatInterceptorApiNamed(type, name);
    return namedApi;
  }

  public static boolean isRESTAPIAfterInterceptor(Class<?> implClazz) {
    Annotation[] annos = implClazz.getAnnotations();
    RestApiInterceptor anno = getRESTAPIInterceptorAnnoFromThis(implClazz);
    if(anno == null) {
      //check its interfaces
      List<Class> interfaces = new ArrayList<Class>();
      interfaces.addAll(collectInterfaces(implClazz, interfaces));
      RestApiInterceptor discoveredAnno = null;
      for(Class intf : interfaces) {
        discoveredAnno = getRESTAPIInterceptorAnnoFromThis(intf);
        if(discoveredAnno != null) {
          anno = discoveredAnno;
          break;
        }      
      }
    }
    return anno != null && anno.interceptorType() == RESTAPI.InterceptorType.AFTER;
  }

  private static String formatApiNamed(String named) {
    String resultNamed = BASE_API_NAMED + "/" + named;
    return resultNamed;
  }

  private static String formatInterceptorApiNamed(RESTAPI.InterceptorType type, String named) {
    String resultNamed = new StringBuilder().append(BASE_API_NAMED)
      .append(type==RESTAPI.InterceptorType.BEFORE ? BASE_INTERCEPTOR_API_BEFORE_NAMED : BASE_INTERCEPTOR_API_AFTER_NAMED)
      .append("/").append(named).toString();
    return resultNamed;
  }

  public static boolean isSecuredRESTAPI(Class<?> implClazz) {
    RestApi anno = getRESTAPIAnnoFromThis(implClazz);
    if(anno == null) {
      //check its interfaces
      List<Class> interfaces = new ArrayList<Class>();
      interfaces.addAll(collectInterfaces(implClazz, interfaces));
      RestApi discoveredAnno = null;
      for(Class intf : interfaces) {
        discoveredAnno = getRESTAPIAnnoFromThis(intf);
        if(discoveredAnno != null) {
          anno = discoveredAnno;
          break;
        }      
      }
    }
    SECUREDBY secured = anno.securedBy();
    return secured == SECUREDBY.ACCESSKEY;
  }

  /**
   * Returns the first directly implemented interface in declaration order; the class must
   * implement at least one.
   */
  public static Class<?> getBaseProcessorXX(Class<?> implServiceClazz) {
    Class<?> result = null;
    Class[] interfaces = implServiceClazz.getInterfaces();
    result = interfaces[0];    
    return result;
  }
  
  public static RestRequestInfo getRestRequestInfo(Class<?> implClazz) {
    Class intfClazz = GuiceRestify.getRESTAPIClassFromThis(implClazz);
    // Path, security and service methods all come from the interface; only the after-interceptor
    // and callback checks use implClazz.
    String restApi = getApiNamed(intfClazz);
    RestRequestInfo reqInfo = new RestRequestInfo(restApi);

    boolean isSecuredBy = isSecuredRESTAPI(intfClazz);
    reqInfo.setSecuredBy(isSecuredBy);

    Method[] methods = intfClazz.getMethods();
    System.out.println("Clazz:: "+intfClazz.getName());
    Map<String, Method> methodMap = new HashMap<>();
    Map<String, String[]> paramMap = new HashMap<>();
    // Only @RestMethod methods get entries; a later method with the same path replaces the earlier
    // one in both maps.
    for (Method method : methods) {
       String mpath = getMethodPath(method);
       if(mpath != null) {
         methodMap.put(mpath, method);
         paramMap.put(mpath, getMethodParams(method));
         System.out.println("):"+method.getReturnType().getSimpleName());
       }
    }
    
    // This needs methodMap already filled, because each after-interceptor method is stored under
    // the path of the service method with the same name.
    Map<String, Method> afterMethodMap = new HashMap<>();
    boolean isAfterInc = GuiceRestify.isRESTAPIAfterInterceptor(implClazz);
    if(isAfterInc) {
      Class afterIncClazz = GuiceRestify.getRESTAPIAFTERInterceptorClassFromThis(implClazz);
      Method[] afterMethods = afterIncClazz.getMethods();
      for (Method method : afterMethods) {
        String mpath = getMethodPath(method);
        // Interceptor methods that themselves carry @RestMethod are skipped.
        if(mpath == null) {
          // Null when no service method shares the name, and HashMap then stores the entry under
          // the null key.
          String servicePath = _findMethodPath(methodMap, method);
          afterMethodMap.put(servicePath, method);
          System.out.println("AFTER Method :"+method.getName()+" Param count="+method.getParameterTypes().length);
        }
      }
    }

    // Each method with both @RestMethod and @Callback gets a second entry under
    // "<path>/__callback". The implementation must expose a public "<name>Callback" method with
    // identical parameter types; otherwise the whole scan fails.
    for (Method method : methods) {
      boolean isCallbackService = GuiceRestify.isCallbackMethod(method);
      if(isCallbackService) {
        String mpathCallback = getMethodPathCallback(method);
        if(mpathCallback != null) {
          //check if exist
          String serviceMethodCallbackName = method.getName() + "Callback";
          Class[] parameterTypes = method.getParameterTypes();
          try {
            implClazz.getMethod(serviceMethodCallbackName, parameterTypes);
          }catch(NoSuchMethodException ex) {
            throw new IncompatibleRestServiceCallbackException(
                formatMethodNotFoundErrorMessage(implClazz, serviceMethodCallbackName, parameterTypes));
          }
          // The callback entry maps to the interface method itself, not to the "...Callback"
          // implementation method.
          methodMap.put(mpathCallback, method);
          paramMap.put(mpathCallback, getMethodParams(method));
          System.out.println("):"+CallbackEndpoints.class.getSimpleName());
        }
      }
    }

    reqInfo.setMethods(methodMap);
    reqInfo.setParams(paramMap);
    reqInfo.setAfterInterceptorMethods(afterMethodMap);
    return reqInfo;
  }

  /**
   * Matches by simple name only, ignoring parameter types; with overloads, the path returned
   * depends on HashMap iteration order.
   */
  private static String _findMethodPath(Map<String, Method> methodMap, Method method) {
    String match = null;
    Set<String> methodPathList = methodMap.keySet();
    Method originMethod;
    for(String mpath : methodPathList) {
      originMethod = methodMap.get(mpath);
      if(originMethod.getName().equals(method.getName())) {
        match = mpath;
        break;
      }
    }
    return match;
  }

  /**
   * Produces, for example, "Could not locate requested method 'helloCallback(java.lang.String,
   * int)' in interface 'pkg.Impl'", naming whatever class is passed in.
   */
  private static String formatMethodNotFoundErrorMessage(Class<?> serviceIntf,
		  String serviceMethodName, Class<?>[] parameterTypes) {
	    StringBuffer sb = new StringBuffer();

	    // Fully qualified method name
	    sb.append("Could not locate requested method '");
	    sb.append(serviceMethodName);
	    sb.append("(");

	    for (int i = 0; i < parameterTypes.length; i++) {
	      if (i > 0) {
	        sb.append(", ");
	      }

	      sb.append(printTypeName(parameterTypes[i]));
	    }

	    sb.append(")'");
	    sb.append(" in interface '");
	    sb.append(printTypeName(serviceIntf));
	    sb.append("'");

	    return sb.toString();
	  }
  
  
  /**
   * A null result marks a method as not a REST method. As a side effect, this prints the start of
   * a trace line that getMethodParams completes.
   */
  private static String getMethodPath(Method method) {
    RestMethod anno = method.getAnnotation(RestMethod.class);
    String annoPath = null;
    if(anno != null) {
      annoPath = anno.path();
      String str = "    [" + annoPath+ "]  @" + annoPath + "["+ anno.httpMethod() + "] " + method.getName() + "(";
      System.out.print(str);
    }
    return annoPath;
  }

  private static String getMethodPathCallback(Method method) {
    RestMethod anno = method.getAnnotation(RestMethod.class);
    String annoPath = null;
    if(anno != null) {
      annoPath = anno.path();
      if(isCallbackMethod(method)) {
        annoPath += "/" + CALLBACK_SUFFIX;
      }
      String str = "    [" + annoPath+ "]  @" + annoPath + "["+ anno.httpMethod() + "] " + method.getName() + "Callback(";
      System.out.print(str);
    }
    return annoPath;
  }

  public static String getHttpMethod(Method method) {
      RestMethod anno = method.getAnnotation(RestMethod.class);
      String methodHttp = anno != null ? anno.httpMethod() : null;    
      return methodHttp;
  }

  public static boolean isWebhookMethod(Method method) {
    Webhook anno = method.getAnnotation(Webhook.class);
    return anno != null;
  }

  public static boolean isCallbackMethod(Method method) {
    Callback anno = method.getAnnotation(Callback.class);
    return anno != null;
  }

  /**
   * Matches by suffix only, so a path ending in "__callback" counts whether or not a '/' precedes
   * it.
   */
  public static boolean isCallbackMethodByMethodPath(String methodPath) {
    return methodPath.endsWith(CALLBACK_SUFFIX);
  }

  /**
   * Primitives print as Java keywords and arrays recurse on their component type, so int[][]
   * prints "int[][]"; nested names turn '$' into '.', so "a.Outer$In" becomes "a.Outer.In".
   */
  private static String printTypeName(Class<?> type) {
	    if (type.equals(Integer.TYPE)) {
	      return "int";
	    } else if (type.equals(Long.TYPE)) {
	      return "long";
	    } else if (type.equals(Short.TYPE)) {
	      return "short";
	    } else if (type.equals(Byte.TYPE)) {
	      return "byte";
	    } else if (type.equals(Character.TYPE)) {
	      return "char";
	    } else if (type.equals(Boolean.TYPE)) {
	      return "boolean";
	    } else if (type.equals(Float.TYPE)) {
	      return "float";
	    } else if (type.equals(Double.TYPE)) {
	      return "double";
	    } else if (type.isArray()) {
	      Class<?> componentType = type.getComponentType();
	      return printTypeName(componentType) + "[]";
	    } else {
	      return type.getName().replace('$', '.');
	    }
	  }
  
  public static String[] getMethodParams(Method method) {
    Type[] types = method.getGenericParameterTypes();
    String[] result = new String[types.length];
    Annotation[][] annos = method.getParameterAnnotations();
    String str;
    int i=0;
    for (Type type : types) {
      str = "";
      if(annos[i].length > 0 && annos[i][0] instanceof Named) {
        Named anno = (Named) annos[i][0];
        str += "@"+anno.value() + " ";
      }
      str += type;
      result[i] = str;
      System.out.print(result[i] + (i<types.length-1 ? ", " : "") );
      i++;
    }
    return result;
  }

  private List<Field> getFields(Class<?> clazz) {
    List<Field> fieldResult = new ArrayList<>();
    getFields(clazz, fieldResult, "private");
    return fieldResult;
  }
  
  /**
   * A field matches only when Modifier.toString equals a given modifier exactly, so "private
   * static" or "private final" fields do not match "private". Superclasses are searched with
   * "private" whatever was passed in.
   */
  private void getFields(Class clazz, List<Field> fieldResult, String ... modifiers) {
    Field[] fld = clazz.getDeclaredFields();
    for (Field field : fld) {
      int mod = field.getModifiers();
      String modfy = Modifier.toString(mod);
      for(String modf : modifiers) {
        if(modfy.equals(modf)) {
          fieldResult.add(field);
        }
      }      
    }
    Class superClazz = clazz.getSuperclass();
    if(superClazz!=null) {
      getFields(superClazz, fieldResult, "private");
    }
  }
    
  /**
   * True for int, Integer, String and Date only; the comparison is by class identity, so
   * subclasses of Date do not count.
   */
  boolean isNativeEntityType(Class fieldType) {
    return fieldType == Integer.TYPE || fieldType == Integer.class ||
           fieldType == String.class ||
           fieldType == Date.class;
  }

  /**
   * Runs the scan on GreetingServiceImpl and prints the trace to standard output.
   */
  public static void main(String[] args) {
    getRestRequestInfo(GreetingServiceImpl.class);
  }
}
