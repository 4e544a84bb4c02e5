package com.peldabex.restify.server.codemodel;

import com.peldabex.restify.server.RestRequestInfo;
import com.peldabex.restify.server.guice.GuiceRestify;
import com.peldabex.restifycore.endpoint.Endpoint;
import com.sun.codemodel.JCodeModel;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JDocComment;
import com.sun.codemodel.JMod;
import com.sun.codemodel.JPackage;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;

public class GUICEINTERFACERESTFACTORY {

	static final String CALLBACK_METHOD_KIND = "Callback";

	static RestRequestInfo requestInfo = GUICERESTFACTORY.requestInfo;

	/**
	 * Generate a callback interface for the REST API of the given
	 * implementation class.
	 * 
	 * @param implClazz
	 *            REST API implementation class
	 * @param factroyPackage
	 *            Java package for generated interface
	 * @param location
	 *            Location where to put the generated files. If null then
	 *            c:/temp/generated/src is used
	 */
	public static void generate(Class<?> implClazz, String factroyPackage,
			String location) {

		// This replaces the value set when the class was initialized, before anything reads it.
		requestInfo = GuiceRestify.getRestRequestInfo(implClazz);

		JCodeModel jCodeModel = new JCodeModel();

		// REST API interface of the implementation class
		Class<?> infClass = GuiceRestify.getRestApiInterface(implClazz);
		
		JPackage jp = jCodeModel._package(factroyPackage);

		try {

			String apiNamed = requestInfo.getApiNamed();
			// The name follows the same "/"-segment rule, so "/api/greeting" gives
			// "GreetingRestApiCallback".
			String apiNamedClass = formatAPICallbackInterfaceName(apiNamed);

			// Create the interface with the name apiNamedClass
			JDefinedClass jc = jp._interface(apiNamedClass);
			JDocComment jDocComment = jc.javadoc();
			jDocComment
					.add("Generated Interface class to define REST API for "
							+ apiNamedClass + " ");

			// 10.) annotations of the REST API interface are read but not copied
			Annotation[] annos = infClass.getAnnotations();
			for (Annotation annotation : annos) {
			}

			// 11.) declare a callback method for each callback REST method
			Map<String, Method> methodMap = requestInfo.getMethods();
			for (String mpath : methodMap.keySet()) {

				Method method = methodMap.get(mpath);
				// Only callback methods are declared, and the others get no entry in the
				// interface.
				if (!GuiceRestify.isCallbackMethod(method))
					continue;

				// The name matches GUICECALLBACKRESTFACTORY's Callback suffix. The method is
				// declared with no parameters and no throws clause.
				jc.method(JMod.PUBLIC, Endpoint.class,
						method.getName() + GUICECALLBACKRESTFACTORY.CALLBACK_METHOD_KIND);
			}

			if (location != null) {
				jCodeModel.build(new File(location)); // Path where to put the
														// API
			} else {
				jCodeModel.build(new File(
						"c:/temp/generated/src"));
			}

		} catch (Exception e) {

			// Failures are printed and rethrown unchecked.
			e.printStackTrace();
			throw new RuntimeException(e);
		}

	}

	static String formatAPICallbackInterfaceName(String apiNamed) {
		String ss[] = apiNamed.split("/");
		String name = ss[2].substring(0, 1).toUpperCase();
		return name + ss[2].substring(1) + "RestApiCallback";
	}

	

}
