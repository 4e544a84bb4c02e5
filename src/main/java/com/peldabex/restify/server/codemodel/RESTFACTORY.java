/*
 * Uses CodeModel to generate a concrete client class for a REST service and writes its source to a
 * fixed directory. The class has hostUrl and restApiUrl fields, which a constructor sets, and one
 * public method per entry in the service's method map. Each method has the Java method's return
 * type and parameters taken from strings marked with "@". Its body builds a URL from hostUrl and
 * the method path and returns the result of an HttpExecuteImpl GET or POST request.
 */
package com.peldabex.restify.server.codemodel;

import com.peldabex.restify.server.GreetingServiceImpl;
import com.peldabex.restify.server.RestRequestInfo;
import com.peldabex.restify.server.guice.GuiceRestify;
import com.peldabex.restifycore.HttpExecuteImpl;
import com.sun.codemodel.JBlock;
import com.sun.codemodel.JClass;
import com.sun.codemodel.JClassAlreadyExistsException;
import com.sun.codemodel.JCodeModel;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JDocComment;
import com.sun.codemodel.JExpr;
import com.sun.codemodel.JMethod;
import com.sun.codemodel.JMod;
import com.sun.codemodel.JPackage;
import com.sun.codemodel.JType;
import com.sun.codemodel.JVar;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;

public class RESTFACTORY {
	private static final String RESTAPI_URI_NAME = "restApiUrl";
	private static final String HOST_URL_NAME = "hostUrl";


	public static void generate(Class<?> implClazz, String factroyPackage) {

		RestRequestInfo requestInfo = GuiceRestify.getRestRequestInfo(implClazz);
		JCodeModel jCodeModel = new JCodeModel();
		JPackage jp = jCodeModel._package(factroyPackage);
		JDefinedClass jc;

		try {
			// Generate factory class
			String apiNamed = requestInfo.getApiNamed();
			String apiNamedClass = formatAPIClassName(apiNamed);
			jc = jp._class(apiNamedClass);
			JDocComment jDocComment = jc.javadoc();
			jDocComment.add("A helper class to invoke REST API for " + apiNamedClass + " ");

			jc.field(JMod.PRIVATE, String.class, HOST_URL_NAME);
			jc.field(JMod.PRIVATE, String.class, RESTAPI_URI_NAME);

			// Generate Constructor
			generateConstructorMethod(jCodeModel, jc, apiNamed, HOST_URL_NAME);

			// Generate Methods
			Map<String, Method> methodMap = requestInfo.getMethods();
			for (String mpath : methodMap.keySet()) {
				generateMethod(jCodeModel, jc, mpath, methodMap.get(mpath));
			}

			jCodeModel.build(new File("c:/temp/generated/src"));
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

	}

	/**
	 * Same rule as the callback interface name but with the suffix "RestApi", so "/api/greeting"
	 * gives "GreetingRestApi". Paths with fewer than three segments throw.
	 */
	static String formatAPIClassName(String apiNamed) {
		String[] ss = apiNamed.split("/");
		String name = ss[2].substring(0, 1).toUpperCase();
		return name + ss[2].substring(1) + "RestApi";
	}

	private static void generateConstructorMethod(JCodeModel jCodeModel, JDefinedClass jc, String apiNamed, String hostUrlParamName)
			throws JClassAlreadyExistsException {
		JMethod jmCreate;
		if ((jmCreate = jc.constructor(JMod.PUBLIC)) != null) {
			jmCreate.javadoc().add("Constructor to pass host URL ");
			JBlock jBlock = jmCreate.body();
			JVar hostUrlParam;

			hostUrlParam = jmCreate.param(String.class, hostUrlParamName);
			jBlock.directStatement("this." + hostUrlParamName + " = " + hostUrlParam.name() + " ;");
			generateDirectStmtForValidPath(jBlock, hostUrlParamName);
			jBlock.directStatement("//set value for actual restAPIUrl");
			jBlock.directStatement(RESTAPI_URI_NAME +" = " + hostUrlParam.name() + " + \"" + apiNamed + "\";");
			generateDirectStmtForValidPath(jBlock,RESTAPI_URI_NAME);
		}
	}

	private static void generateDirectStmtForValidPath(JBlock jBlock, String paramName) {
		jBlock.directStatement("if(!" +paramName + ".endsWith(\"/\"))   this." +  paramName +" += \"/\" ;");		
	}

	private static void generateMethod(JCodeModel jCodeModel, JDefinedClass jc, String mpath, Method method)
			throws JClassAlreadyExistsException, ClassNotFoundException {
		String methodName = method.getName();
		jCodeModel.ref(method.getReturnType());
		method.getGenericReturnType();

		JMethod jmCreate = jc.method(JMod.PUBLIC, method.getReturnType(), methodName);
		JDocComment jDocComment = jmCreate.javadoc();
		jDocComment.add("Method Level Java Docs");

		generateMethodParam(jCodeModel, jmCreate, method);
		generateMethodBody(jCodeModel, jmCreate, method, mpath);
	}

	/**
	 * Reads each string as a "name type" pair after deleting every "class " substring; fewer than
	 * two tokens throws IllegalAccessError.
	 */
	private static void generateMethodParam(JCodeModel jCodeModel, JMethod jmethod, Method method) throws ClassNotFoundException {
		String[] params = GuiceRestify.getMethodParams(method);
		for (String sparam : params) {
			String param = sparam;
			String[] ss = param.replaceAll("class ", "").split(" ");
			if (ss.length < 2) {
				throw new java.lang.IllegalAccessError("Bad param. Expected 'name type' pair param");
			}
			// Only names starting with "@" become parameters, with the "@" removed, so "@name
			// class java.lang.String" declares a String named name. Other entries are skipped. A
			// type that is neither mapped nor loadable throws ClassNotFoundException, which
			// reaches generate.
			if (ss[0].startsWith("@") == true) {
				String named = ss[0];
				named = named.substring(1);
				JType jtype;
				if ((jtype = getTypeDetailsForCodeModel(jCodeModel, ss[1])) != null) {
					jmethod.param(jtype, named);
				}
				else {
					jmethod.param(Class.forName(ss[1]), named);
				}

			}

		}
	}

	private static void generateMethodBody(JCodeModel jCodeModel, JMethod jmethod, Method method, String mpath)
			throws ClassNotFoundException {
		JBlock jBlock = jmethod.body();
 
 		JClass jClassHttpExecute = jCodeModel
				.ref(HttpExecuteImpl.class);
		JVar jvarHttpExecute = jBlock.decl(jClassHttpExecute, "httpExecute");
 		jvarHttpExecute.init(JExpr._new(jClassHttpExecute));
		String httpMethod = GuiceRestify.getHttpMethod(method);
		// The URL joins the slash-terminated hostUrl field with the method path, not with
		// restApiUrl.
		jBlock.directStatement("String _url = hostUrl + \"" + mpath + "\";");
		// Only POST and GET get a return statement; for any other HTTP method the body holds just
		// the declarations.
		if (httpMethod.equals("POST")) {
			jBlock.directStatement("return httpExecute.executePostRequest(_url );");
		} else if (httpMethod.equals("GET")) {
			jBlock.directStatement("return httpExecute.executeGetRequest(_url );");
		}
	}
 

	/**
	 * A wider mapping than the callback generator's: besides Java primitive names, Unsigned32 and
	 * Integer64 map to long, Enumerated to int, Float32 to float and Float64 to double. Unmatched
	 * names return null, and the caller then loads the class by name.
	 */
	private static JType getTypeDetailsForCodeModel(JCodeModel jCodeModel, String type) {
		if (type.equals("Unsigned32"))
 			return jCodeModel.LONG;
		if (type.equals("long"))
 			return jCodeModel.LONG;
		if (type.equals("int"))
  			return jCodeModel.INT;
		if (type.equals("boolean"))
			return jCodeModel.BOOLEAN;
		if (type.equals("double"))
			return jCodeModel.DOUBLE;
		if (type.equals("float"))
			return jCodeModel.FLOAT;
		if (type.equals("short"))
			return jCodeModel.SHORT;
		if (type.equals("Integer64"))
 			return jCodeModel.LONG;
		if (type.equals("Enumerated"))
 			return jCodeModel.INT;
		if (type.equals("Float32"))
 			return jCodeModel.FLOAT;
		if (type.equals("Float64"))
 			return jCodeModel.DOUBLE;
		return null;

	}
 
	/**
	 * Generates the client for GreetingServiceImpl into a fixed package.
	 */
	public static void main(String[] args) {
		RESTFACTORY.generate(GreetingServiceImpl.class, "com.peldabex.restify.server.restapi.gen");

	}
}
