/*
 * Builds a JSON description of GreetingServiceImpl's REST API. GuiceRestify supplies the API name,
 * each method keyed by path, and each method's parameter strings, which ParamParser splits into
 * name and type through a callback. Each method becomes a RestApiExplorer.Method with its path,
 * HTTP verb, parameters and return type. It is also declared as a public method on a JCodeModel
 * class named from the API name. Gson pretty-prints the explorer, and the test asserts the JSON is
 * non-null and prints it.
 */
package com.peldabex.restify;

import com.peldabex.restify.client.GreetingService;
import com.peldabex.restify.client.shared.RestApiExplorer;
import com.peldabex.restify.server.GreetingServiceImpl;
import com.peldabex.restify.server.ParamCallBack;
import com.peldabex.restify.server.ParamParser;
import com.peldabex.restify.server.RestRequestInfo;
import com.peldabex.restify.server.guice.GuiceRestify;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.codemodel.JClassAlreadyExistsException;
import com.sun.codemodel.JCodeModel;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JMod;
import com.sun.codemodel.JPackage;
import com.sun.codemodel.JType;

import java.lang.reflect.Method;
import java.util.Map;

import junit.framework.Assert;

import org.junit.Test;

public class TestCreateJson {
	   final static String CALLBACK_METHOD_KIND = "Callback";
	   final static String HTTP_EXECUTE_INTERFACE_NAME = "httpExecute";
	   final static String READER_NAME = "serializationReader";
	   final static String WRITER_NAME = "serializationWriter";

	   final static String LOGGER_FIELD_NAME = "loggerRestApi";
	   final static String RESTAPI_URI_NAME = "restApiUrl";
	   final static String HOST_URL_NAME = "hostUrl";

	static RestRequestInfo requestInfo;
	
	@Test
	public void testPrintOutClassMetadata() {
		RestApiExplorer restApiExplorer= new RestApiExplorer();
		
		requestInfo = GuiceRestify.getRestRequestInfo(GreetingServiceImpl.class);
				
		String factoryPackage = GreetingService.class.getPackage().getName(); 
		String apiNamed = requestInfo.getApiNamed();
		String apiNamedClass = formatAPIClassName(apiNamed);
        JCodeModel jCodeModel = new JCodeModel();
        JPackage jp = jCodeModel._package(factoryPackage);
        JDefinedClass jc = null;
		try {
			jc = jp._class(apiNamedClass);
		} catch (JClassAlreadyExistsException e) {
			e.printStackTrace();
		}

		restApiExplorer.setName(formatAPIClassName(apiNamed));
		Map<String, Method> methodMap = requestInfo.getMethods();
		// Arrays are sized up front and filled by running counters, so entries follow the map's
		// key iteration order.
		RestApiExplorer.Method[] restApiExpMethodArray = new RestApiExplorer.Method[methodMap.size()];
		int methodCount = 0;
		for(String mpath : methodMap.keySet()) {
			Method method = methodMap.get(mpath);
			String httpMethod = GuiceRestify.getHttpMethod(method);
			
			RestApiExplorer.Method restApiExpMethod = new RestApiExplorer.Method();
			restApiExpMethod.setName(method.getName());
			restApiExpMethod.setPath(mpath);
			restApiExpMethod.setHttpMethod(httpMethod);
			
			
			// Declares a public method with the same name and return type on the code-model class;
			// it gets no parameters or body here.
			jc.method(JMod.PUBLIC, method.getReturnType(), method.getName());
			
			// Parameter strings are looked up by the same path key as the method.
			String[] params = requestInfo.getParams().get(mpath);
			
			RestApiExplorer.Parameter[] restApiParameterArray = new RestApiExplorer.Parameter[params.length];
			
			int paramCount = 0;
			for (String param : params) {
				ParamParser parser = new ParamParser(param);
				// Final so the anonymous callback can fill it. Whichever callback the parser
				// calls, the entry gets the parsed name and the raw type string; the code-model
				// type only picks the branch.
				final RestApiExplorer.Parameter restApiExpParameter = new RestApiExplorer.Parameter();
				parser.parse(new ParamCallBack() {
					@Override
					public void performObject(String type, String pname) {
						restApiExpParameter.setName(pname);
						restApiExpParameter.setType(type);
					}
					@Override
					public void perform(String type, String pname) {
						JType jtype = getNativeTypeForCodeModel(jCodeModel,type);
						if(jtype!=null) {
							restApiExpParameter.setName(pname);
							restApiExpParameter.setType(type);
						}else {
							restApiExpParameter.setName(pname);
							restApiExpParameter.setType(type);
						}
					}
				}); 
				restApiParameterArray[paramCount] = restApiExpParameter;
				paramCount++;
			}
			restApiExpMethod.setParameter(restApiParameterArray);
			
			RestApiExplorer.MethodReturn restApiExpReturn = new RestApiExplorer.MethodReturn();
			// Class.toString prefixes reference types: String gives "class java.lang.String",
			// while int gives "int".
			restApiExpReturn.setType(method.getReturnType().toString());
			restApiExpMethod.setMethodReturn(restApiExpReturn);
			
			restApiExpMethodArray[methodCount] = restApiExpMethod;
			methodCount++;
		}
		restApiExplorer.setMethod(restApiExpMethodArray);
		
		Gson gson  = new GsonBuilder().setPrettyPrinting().create();
		String json = gson.toJson(restApiExplorer);
		Assert.assertNotNull(json);
		
		System.out.println("JSON:" + json);
	}
	
    /**
     * Takes the third '/'-separated segment and capitalises its first letter. For example,
     * "/api/greeting" splits into ["", "api", "greeting"] and yields "GreetingRestApi". The name
     * needs at least three segments with a non-empty third one, otherwise indexing or substring
     * throws.
     */
    private static String formatAPIClassName(String apiNamed) {
    	String []ss = apiNamed.split("/");
    	String name = ss[2].substring(0,1).toUpperCase();
    	return name + ss[2].substring(1) + "RestApi";
	}
	
    /**
     * Maps "Unsigned32" and "long" to LONG, "int" to INT and "boolean" to BOOLEAN; any other type,
     * object types included, yields null.
     */
    private static JType getNativeTypeForCodeModel(JCodeModel jCodeModel, String type) {
    	return type.equals("Unsigned32") ? jCodeModel.LONG : 
    	 ( type.equals("long") ? jCodeModel.LONG :
    		 (type.equals("int") ? jCodeModel.INT : 
    			 (type.equals("boolean") ? jCodeModel.BOOLEAN : null)));
	}
}
