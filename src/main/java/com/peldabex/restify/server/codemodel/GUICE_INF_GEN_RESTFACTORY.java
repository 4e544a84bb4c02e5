/*
 * Uses CodeModel to generate a Java interface of callback endpoints for a REST service class and
 * writes its source to disk. generate stores the service's RestRequestInfo in the shared static
 * requestInfo and names the interface from the API path. It then calls generateMethod for each
 * method that GuiceRestify reports as a callback, and generateMethod reads requestInfo again for
 * that method's documented parameters. Each generated method returns CallbackEndpoints, declares
 * the Java method's exceptions, and gets its parameters from parameter strings handled through
 * ParamParser callbacks.
 */
package com.peldabex.restify.server.codemodel;

import com.peldabex.restify.server.GreetingServiceImpl;
import com.peldabex.restify.server.ParamCallBack;
import com.peldabex.restify.server.ParamParser;
import com.peldabex.restify.server.RestRequestInfo;
import com.peldabex.restify.server.guice.GuiceRestify;
import com.peldabex.restifycore.endpoint.CallbackEndpoints;
import com.sun.codemodel.JBlock;
import com.sun.codemodel.JClass;
import com.sun.codemodel.JClassAlreadyExistsException;
import com.sun.codemodel.JCodeModel;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JDocComment;
import com.sun.codemodel.JExpr;
import com.sun.codemodel.JFieldVar;
import com.sun.codemodel.JInvocation;
import com.sun.codemodel.JMethod;
import com.sun.codemodel.JMod;
import com.sun.codemodel.JPackage;
import com.sun.codemodel.JType;

import java.io.File;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GUICE_INF_GEN_RESTFACTORY {
	/**
	 * Identifiers and suffixes written into generated source; CALLBACK_METHOD_KIND has the form of
	 * the suffix generateMethod can append to a method name.
	 */
	static final String CALLBACK_METHOD_KIND = "Callback";
	static final String HTTP_EXECUTE_INTERFACE_NAME = "httpExecute";
	static final String RESTAPI_URI_NAME = "restApiUrl";
	static final String HOST_URL_NAME = "hostUrl";
	static final String READER_NAME = "serializationReader";
	static final String WRITER_NAME = "serializationWriter";
	static final String LOGGER_FIELD_NAME = "loggerRestApi";
	/**
	 * Set by each generate call and read by generateMethod, so generateMethod works only after
	 * generate has stored the info for the same service.
	 */
	static RestRequestInfo requestInfo;

	public static void generate(Class<?> implClazz, String factroyPackage, String location) {

		requestInfo = GuiceRestify.getRestRequestInfo(implClazz);
		JCodeModel jCodeModel = new JCodeModel();
		JPackage jp = jCodeModel._package(factroyPackage);
		JDefinedClass jc;

		try {
			// Generate callback interface
			String apiNamed = requestInfo.getApiNamed();
			String apiNamedClass = formatAPICallbackInterfaceName(apiNamed);
			jc = jp._interface(apiNamedClass);
			JDocComment jDocComment = jc.javadoc();
			jDocComment.add("A helper class to invoke REST API for " + apiNamedClass + " ");

			Map<String, Method> methodMap = requestInfo.getMethods();
			// Every mapped path is visited, but non-callback methods are skipped, so a service
			// without callbacks yields an empty interface.
			for (String mpath : methodMap.keySet()) {
				Method method = methodMap.get(mpath);
				if (!GuiceRestify.isCallbackMethod(method))
					continue;
				GUICE_INF_GEN_RESTFACTORY.generateMethod(jCodeModel, jc, mpath, method);
			}
			if (location != null)
				jCodeModel.build(new File(location));
			else
				jCodeModel.build(new File("c:/temp/generated/src"));
		} catch (Exception e) {
			// Any failure, such as a bad API path or an unloadable parameter class, is printed and
			// then rethrown unchecked.
			e.printStackTrace();
			throw new RuntimeException(e);
		}

	}

	/**
	 * Capitalizes the third slash-separated segment: "/api/greeting" splits to "", "api",
	 * "greeting" and gives "GreetingRestApiCallback". A path with fewer than three segments, or
	 * with an empty third one, throws.
	 */
	static String formatAPICallbackInterfaceName(String apiNamed) {
		String[] ss = apiNamed.split("/");
		String name = ss[2].substring(0, 1).toUpperCase();
		return name + ss[2].substring(1) + "RestApiCallback";
	}

 

	/**
	 * Declares a private field and adds each given annotation to it; a null annotation array adds
	 * none.
	 */
	private static void createClassField(JDefinedClass jc, String fieldName, Class<?> clazz,
			Class<? extends Annotation>... annoClazzes) {
		JFieldVar jField;
		if ((jField = jc.field(JMod.PRIVATE, clazz, fieldName)) != null) {
			if (annoClazzes != null) {
				for (Class<? extends Annotation> annoClazz : annoClazzes) {
					jField.annotate(annoClazz);
				}
			}

		}
	}

	/**
	 * Adds a public no-argument constructor whose body calls super(), and makes the generated
	 * class implement Serializable.
	 */
	@SuppressWarnings("serial")
	private static void generateSerializedConstructorMethod(JCodeModel jCodeModel, JDefinedClass jc)
			throws JClassAlreadyExistsException {
		JMethod jmCreate;
		if ((jmCreate = jc.constructor(JMod.PUBLIC)) != null) {
			jc._implements(Serializable.class);
			jmCreate.javadoc().add("Constructor to pass host URL ");
			JBlock jBlock = jmCreate.body();
			jBlock.directStatement("super() ;");

		}
	}

	private static void generateConstructorMethod(JCodeModel jCodeModel, JDefinedClass jc, String apiNamed,
			String hostUrlParamName) throws JClassAlreadyExistsException {
		JMethod jmCreate;
		if ((jmCreate = jc.constructor(JMod.PUBLIC)) != null) {
			jmCreate.javadoc().add("Constructor to pass host URL ");
			JBlock jBlock = jmCreate.body();

			jmCreate.param(String.class, hostUrlParamName);
			jBlock.directStatement("this." + hostUrlParamName + " = " + hostUrlParamName + " ;");
			jBlock.directStatement("//set value for actual restAPIUrl");
			jBlock.directStatement("restApiUrl = " + hostUrlParamName + " + \"" + apiNamed + "\";");
			generateDirectStmtForValidPath(jBlock, GUICE_INF_GEN_RESTFACTORY.RESTAPI_URI_NAME);
		}
	}

	/**
	 * Appends a throw of a new exClazz instance, so exClazz needs an accessible no-argument
	 * constructor.
	 */
	private static void throwNewException(JCodeModel jCodeModel, JBlock jBlock, Class<? extends Exception> exClazz) {
		JClass jExceptionClass = jCodeModel.ref(exClazz);
		JInvocation jexBadHostUrl = JExpr._new(jExceptionClass);
		jBlock._throw(jexBadHostUrl);

	}

	private static void generateDirectStmtForValidPath(JBlock jBlock, String paramName) {
		jBlock.directStatement("if(!" + paramName + ".endsWith(\"/\"))  this." + paramName + " += \"/\" ;");
	}

	private static void generateMethod(JCodeModel jCodeModel, JDefinedClass jc, final String mpath, final Method method)
			throws JClassAlreadyExistsException, ClassNotFoundException {
		generateMethod(jCodeModel, jc, mpath, method, null);
	}

	private static void generateMethod(JCodeModel jCodeModel, JDefinedClass jc, final String mpath,
			final Method method, String methodKind) throws JClassAlreadyExistsException, ClassNotFoundException {
		String methodName = method.getName();
		// A suffix such as "Callback" turns "greet" into "greetCallback"; null keeps the name
		// unchanged.
		if (methodKind != null)
			methodName += methodKind;
	 

		final JMethod jmCreate = jc.method(JMod.PUBLIC, CallbackEndpoints.class, methodName);
		// listExceptionsThrown returns null instead of an empty array when nothing is declared,
		// hence the null check.
		Class<? extends Throwable>[] exceptionsThrown = (Class<? extends Throwable>[]) listExceptionsThrown(method);
		if (exceptionsThrown != null) {
			for (Class<?> exceptionThrown : exceptionsThrown) {
				@SuppressWarnings("unchecked")
				final Class<? extends Throwable> ex = (Class<? extends Throwable>) exceptionThrown;
				jmCreate._throws(ex);
			}
		}

		// These strings only feed the Javadoc, and the params map must hold an entry for mpath.
		String[] params = GUICE_INF_GEN_RESTFACTORY.requestInfo.getParams().get(mpath);
		if (params.length > 0) {
			for (final String param : params) {
				ParamParser parser = new ParamParser(param);
				parser.parse(new ParamCallBack() {
					@Override
					public void performObject(String type, String pname) {
						jmCreate.javadoc().addParam(pname).append(
								" param object with type " + type + " serialized in Body as JSON value");
					}

					@Override
					public void perform(String type, String pname) {
						JType jnativetype;
						// Types with a CodeModel primitive mapping, and plain strings, get a bare
						// @param. Every other type, including "double", which
						// getNativeTypeForCodeModel does not map, is documented as JSON in the
						// query string.
						if ((jnativetype = getNativeTypeForCodeModel(jCodeModel, type)) != null
								|| type.equals("java.lang.String")) {
							jmCreate.javadoc().addParam(pname);
						} else {
							jmCreate.javadoc().addParam(pname).append(
									" param object with type " + type + " serialized in QueryString as JSON value");
						}

					}

				});
			}
		}

		// Declared parameters come from GuiceRestify.getMethodParams for the Java method,
		// separately from the Javadoc loop above.
		generateMethodParam(jCodeModel, jmCreate, method);
	}

	/**
	 * Declares one generated parameter per string, in order. Object types and unmapped types are
	 * loaded by fully qualified name; if a class cannot be loaded, the error is printed and that
	 * parameter is left out of the signature.
	 */
	private static ParamString generateMethodParam(JCodeModel jCodeModel, final JMethod jmethod, Method method)
			throws ClassNotFoundException {
		final ParamString rString = null;
		String[] params = GuiceRestify.getMethodParams(method);
		for (String sparam : params) {
			ParamParser parser = new ParamParser(sparam);
			parser.parse(new ParamCallBack() {
				@Override
				public void performObject(String type, String pname) {
					try {
						jmethod.param(Class.forName(type), pname);
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void perform(String type, String pname) {
					JType jtype = getNativeTypeForCodeModel(jCodeModel, type);
					// "double" has no entry in getNativeTypeForCodeModel, so it is mapped here.
					if (jtype == null && type.equals("double"))
						jtype = jCodeModel.DOUBLE;
					if (jtype != null) {
						jmethod.param(jtype, pname);
					} else {
						try {
							jmethod.param(Class.forName(type), pname);
						} catch (ClassNotFoundException e) {
							e.printStackTrace();
						}
					}
				}

			});
		}
		return rString;
	}

	/**
	 * Accumulates Java source fragments for a query string, a parameter list and body content,
	 * with literals quoted by ls.
	 */
	private static class ParamString {
		private String queryString = "";
		private List<String> params = new ArrayList<String>();
		private String content;

		public ParamString() {

		}

		public ParamString(String queryString) {
			this.queryString = queryString;
 
		}

		public ParamString(String queryString, String content) {
			this.queryString = queryString;
			this.content = content;
		}

		public void addParam(String pname) {
			String token = ls(pname + "=") + pname;
			params.add(token);
		}

		/**
		 * Builds a concatenation expression: index 0 with "a" and "x" gives "a=" + x, then index 1
		 * with "b" and "y" appends + "&" + "b=" + y. Only index 0 omits the separator.
		 */
		public void addQueryString(int index, String pname, String pvalue) {
			String queryString = this.queryString;
			this.queryString = queryString + ((index == 0) ? "" : (" + " + ls("&") + " + ")) 
					+ ls(pname + "=") + " + " + pvalue;
			 
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getQueryString() {
			return queryString;
		}

		public void setQueryString(String queryString) {
			this.queryString = queryString;
		}

	}

	/**
	 * Wraps the text in double quotes, without escaping it, so it is emitted as a Java string
	 * literal.
	 */
	static private String ls(String s) {
		return "\"" + s + "\"";
	}

	/**
	 * Unsigned32 and long map to long, int to int, and boolean to boolean; any other name returns
	 * null, which callers read as "no primitive mapping".
	 */
	private static JType getNativeTypeForCodeModel(JCodeModel jCodeModel, String type) {

		if (type.equals("Unsigned32"))
			return jCodeModel.LONG;
		if (type.equals("long"))
			return jCodeModel.LONG;
		if (type.equals("int"))
			return jCodeModel.INT;
		if (type.equals("boolean"))
			return jCodeModel.BOOLEAN;
		return null;

	}

	/**
	 * Returns the boxed class for a primitive or Unsigned32 name, so "int" gives Integer.class.
	 * Any other name returns the clazzReturn passed in, which therefore acts as the default.
	 */
	private static Class<?> getObjectTypeFromPrimitiveType(String type, Class<?> clazzReturn) {
		if (type.equals("Unsigned32"))
			clazzReturn = Long.class;
		else if (type.equals("long"))
			clazzReturn = Long.class;
		else if (type.equals("int"))
			clazzReturn = Integer.class;
		else if (type.equals("boolean"))
			clazzReturn = Boolean.class;
		else if (type.equals("double"))
			clazzReturn = Double.class;
		return clazzReturn;
	}

	public static void main(String[] args) {
		GUICE_INF_GEN_RESTFACTORY.generate(GreetingServiceImpl.class, "com.peldabex.restify.server.restapi.gen",
				"C:\\temp\\restapi");

	}

	public static Class<?>[] listExceptionsThrown(Method serviceIntfMethod) {
		assert serviceIntfMethod != null;
		Class<?>[] exceptionsThrown = serviceIntfMethod.getExceptionTypes();
		if (exceptionsThrown.length <= 0)
			return null;
		return exceptionsThrown;
	}

	/**
	 * True when the cause's class is, or extends, any declared exception type; for example, a
	 * declared IOException accepts a FileNotFoundException. The asserts run only when assertions
	 * are enabled.
	 */
	public static boolean isExpectedException(Method serviceIntfMethod, Throwable cause) {
		assert serviceIntfMethod != null;
		assert cause != null;
		Class<?>[] exceptionsThrown = serviceIntfMethod.getExceptionTypes();
		if (exceptionsThrown.length > 0) {
			@SuppressWarnings("unchecked")
			Class<? extends Throwable> causeType = (Class<? extends Throwable>) cause.getClass();
			for (Class<?> exceptionThrown : exceptionsThrown) {
				assert exceptionThrown != null;
				if (exceptionThrown.isAssignableFrom(causeType))
					return true;
			}
		}

		return false;
	}
}
