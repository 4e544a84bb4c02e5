/*
 * Builds a RestApiExplorer description of a service from reflection and prints it as
 * pretty-printed JSON, while adding one method per service method to a CodeModel class. generate
 * fetches the RestRequestInfo through GuiceRestify and keeps it in the static requestInfo, which
 * generateMethod later reads for parameter strings, so generate must run before it. Each parameter
 * string goes through a ParamParser, which calls back performObject or perform with the parsed
 * type and name. The remaining helpers emit CodeModel javadoc, parameters and raw Java statements,
 * map primitive type names to CodeModel types or wrapper classes, and check declared exceptions.
 */
package com.peldabex.restify.server.codemodel;

import com.peldabex.restify.client.shared.RestApiExplorer;
import com.peldabex.restify.server.GreetingServiceImpl;
import com.peldabex.restify.server.ParamCallBack;
import com.peldabex.restify.server.ParamParser;
import com.peldabex.restify.server.RestRequestInfo;
import com.peldabex.restify.server.guice.GuiceRestify;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.codemodel.JBlock;
import com.sun.codemodel.JClassAlreadyExistsException;
import com.sun.codemodel.JCodeModel;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JMethod;
import com.sun.codemodel.JMod;
import com.sun.codemodel.JPackage;
import com.sun.codemodel.JType;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 *RestApiExplorer Factory Generator
 */
public class GUICERESTEXPFACTORY {
	
	

	/**
	 * These names are pasted into emitted source text, so the generated class has to declare
	 * fields and methods that match them.
	 */
	final static String RESTAPI_URI_NAME = "restApiUrl";
	final static String HOST_URL_NAME = "hostUrl";
	final static String LOGGER_FIELD_NAME = "loggerRestApi";
	final static String HTTP_EXECUTE_INTERFACE_NAME = "httpExecute";
	final static String CALLBACK_METHOD_KIND = "Callback";
	final static String READER_NAME = "serializationReader";
	final static String WRITER_NAME = "serializationWriter";
	/**
	 * Set by generate and read by generateMethod, so it holds whichever service was processed
	 * last.
	 */
	static RestRequestInfo requestInfo;
	/**
	 * Some emitted statements spell response_ literally instead of using this constant, so
	 * changing the value alone would leave the generated code with two different names.
	 */
	private static final String RESPONSE_NAME = "response_";

	/**
	 *  build the RestApiExplorer description of the service and print it as JSON.
	 * @param implClazz
	 *            the implementation class that extend the service interface.
	 * @param codemodelfactoryPackage
	 *          the package name to set for the generated api class.
	 * @param PROJECT_LOCATION_PATH
	 *            where the generated user project placed.
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	public static void generate(final Class<?> implClazz, final String codemodelfactoryPackage,
			final String PROJECT_LOCATION_PATH) {

		RestApiExplorer restApiExplorer = new RestApiExplorer();
		// get the apiName.
		requestInfo = GuiceRestify.getRestRequestInfo(implClazz);
		// apiNamed is split on "/" and segment 2 is taken as the API name: "/_api/greeting" splits
		// into "", "_api", "greeting". A value with fewer than three segments throws
		// ArrayIndexOutOfBoundsException here and in formatAPIClassName.
		String apiNamed = requestInfo.getApiNamed();
		String apiNamedClass = formatAPIClassName(apiNamed);
		JCodeModel jCodeModel = new JCodeModel();

		// create package
		JPackage jp = jCodeModel._package(codemodelfactoryPackage);
		// create class
		JDefinedClass jc = null;
		// The JCodeModel was just created, so the package cannot yet hold a class with this name,
		// and the catch does nothing but print.
		try {
			jc = jp._class(apiNamedClass);
		} catch (JClassAlreadyExistsException e1) {
			e1.printStackTrace();
		}
		restApiExplorer.setName(formatAPIClassName(apiNamed));

		// create method
		Map<String, Method> methodMap = requestInfo.getMethods();
		// The array is sized to the map and filled by methodCount in keySet iteration order, so
		// the explorer's method order follows the Map implementation.
		RestApiExplorer.Method[] restApiExpMethodArray = new RestApiExplorer.Method[methodMap
				.size()];
		int methodCount = 0;
		for (String mpath : methodMap.keySet()) {
			Method method = methodMap.get(mpath);
			String httpMethod = GuiceRestify.getHttpMethod(method);

			RestApiExplorer.Method restApiExpMethod = new RestApiExplorer.Method();
			restApiExpMethod.setName(method.getName());
			// The explorer calls <host>/_api/ + path, so the path starts with the API's name.
			restApiExpMethod.setPath(apiNamed.split("/")[2] + "/" + mpath);
			restApiExpMethod.setHttpMethod(httpMethod);
			// Only the return type and name go on the CodeModel method here, with no parameters,
			// throws clause or body.
			JMethod jmCreate = jc.method(JMod.PUBLIC, method.getReturnType(),
					method.getName());
			// Looked up by the same path key as the method; each entry is parsed by ParamParser,
			// which calls back performObject or perform.
			String[] params = requestInfo.getParams().get(mpath);
			RestApiExplorer.Parameter[] restApiParameterArray = new RestApiExplorer.Parameter[params.length];
			int paramCount = 0;
			for (final String param : params) {
				ParamParser parser = new ParamParser(param);
				final RestApiExplorer.Parameter  restApiExpParameter = new RestApiExplorer.Parameter();
				// Whichever callback ParamParser invokes, the explorer parameter gets the parsed
				// name and type string unchanged.
				parser.parse(new ParamCallBack() {

					@Override
					public void performObject(String type, String pname) {
						restApiExpParameter.setName(pname);
						restApiExpParameter.setType(type);
					}

					@Override
					public void perform(String type, String pname) {

						JType jtype = getNativeTypeForCodeModel(jCodeModel,
								type);
						if (jtype != null) {
							restApiExpParameter.setName(pname);
							restApiExpParameter.setType(type);
		
						} else {
							restApiExpParameter.setName(pname);
							restApiExpParameter.setType(type);
							
						}
						
					}
				});
			 
				// paramCount keeps the array in the same order as the parameter strings.
				restApiParameterArray[paramCount] = restApiExpParameter;
				paramCount++;
			}
			//set the parameter in the method
			restApiExpMethod.setParameter(restApiParameterArray);
			
			RestApiExplorer.MethodReturn restApiExpReturn = new RestApiExplorer.MethodReturn();
			// Class.getName gives the plain type name. A String return becomes "java.lang.String",
			// and void stays "void".
			restApiExpReturn.setType( method.getReturnType().getName());
			//set the return in the method
			restApiExpMethod.setMethodReturn(restApiExpReturn);
			
			//set the method in the method Array 
			restApiExpMethodArray[methodCount] = restApiExpMethod;

			
			methodCount++;

		}
		//final set the method in the restRestExplorer object .
		restApiExplorer.setMethod(restApiExpMethodArray);
		// The JSON is only printed to standard output, prefixed with "JSON:".
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		String json = gson.toJson(restApiExplorer);
		System.out.println("JSON:"+json);

	}

	/**
	 * build the class name from the third path segment of the api name,
	 * capitalized and suffixed with "RestApi".
	 * 
	 * @param apiNamed
	 * @return
	 */
	static String formatAPIClassName(String apiNamed) {
		// Upper-cases the first letter of segment 2 and appends the suffix: "/_api/greeting" gives
		// "GreetingRestApi". An empty segment 2 throws StringIndexOutOfBoundsException.
		String[] ss = apiNamed.split("/");
		String name = ss[2].substring(0, 1).toUpperCase();
		return (name + ss[2].substring(1)) + "RestApi";
	}

	/**
	 * 
	 * @param jCodeModel
	 * @param jc
	 * @param mpath
	 * @param method
	 * @param isCallbackMethod
	 * @throws JClassAlreadyExistsException
	 * @throws ClassNotFoundException
	 */
	private static void generateMethod(final JCodeModel jCodeModel,
			final JDefinedClass jc, final String mpath, Method method,
			boolean isCallbackMethod) throws JClassAlreadyExistsException,
			ClassNotFoundException {
		String methodName = method.getName();
		System.out.println("Method Name =" + methodName);
		// The suffix makes a second method name, "hello" becoming "helloCallback", so a callback
		// variant can sit beside the plain one in the same class.
		if (isCallbackMethod)
			methodName = methodName + CALLBACK_METHOD_KIND;
		final JMethod jmCreate = jc.method(JMod.PUBLIC, method.getReturnType(),
				methodName);

		// null means no declared exceptions; otherwise each one is copied into the throws clause,
		// and the cast holds because getExceptionTypes only returns Throwable subclasses.
		final Class<?>[] exceptionsThrown = listExceptionsThrown(method);
		if (exceptionsThrown != null) {
			for (final Class<?> exceptionThrown : exceptionsThrown) {
				@SuppressWarnings("unchecked")
				final Class<? extends Throwable> ex = (Class<? extends Throwable>) exceptionThrown;
				jmCreate._throws(ex);

			}
		}

		// Parameters that ParamParser reports as objects are documented as JSON in the body. Types
		// that are neither native nor String are documented as JSON in the query string. int,
		// long, boolean, Unsigned32 and String get a bare @param tag.
		String[] params = requestInfo.getParams().get(mpath);
		if (params.length > 0){
			for (String param : params) {
				ParamParser parser = new ParamParser(param);
				parser.parse(new ParamCallBack() {
	
					@Override
					public void performObject(String type, String pname) {
	
						jmCreate.javadoc()
								.addParam(pname)
								.append(" param object with type "+type+" serialized in Body as JSON value");
	
					}
	
					@Override
					public void perform(String type, String pname) {
						JType jnativetype = getNativeTypeForCodeModel(jCodeModel,
								type);
						if( jnativetype != null || type.equals(String.class.getName())) 
							jmCreate.javadoc()
								.addParam(pname);
						else
							jmCreate.javadoc()
							.addParam(pname)
							.append(" param object with type "+type+" serialized in QueryString as JSON value");
					}
				});
	
			}
		}
		// generate method parameter list
		generateMethodParam(jCodeModel, jmCreate, method);
		// generate method statements
		generateMethodReturnStmt(jCodeModel, null, null, method, mpath, null,
				isCallbackMethod);

	}

	/**
	 * generate the Method parameter
	 * 
	 * @param jCodeModel
	 * @param jmethod
	 * @param method
	 * @return
	 * @throws ClassNotFoundException
	 */
	private static ParamString generateMethodParam(
			final JCodeModel jCodeModel, final JMethod jmethod, Method method)
			throws ClassNotFoundException {
		// Parameter strings come from the reflected method via GuiceRestify rather than from
		// requestInfo. If a type name cannot be loaded, the stack trace is printed and that
		// parameter is left out of the signature.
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
					// Known primitive names use the CodeModel type; anything else must be a fully
					// qualified class name that Class.forName can load.
					JType jtype = getNativeTypeForCodeModel(jCodeModel, type);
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
		return null;
	}

	/**
	 * generate the Method Statments
	 * 
	 * @param jCodeModel
	 * @param jmCreate
	 * @param jBlock
	 * @param method
	 * @param mpath
	 * @param executeWithBodyRequest
	 *            whether a POST request sends the serialized body
	 * @param isCallbackMethod
	 * @throws ClassNotFoundException
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	private static void generateMethodReturnStmt(final JCodeModel jCodeModel,
			final JMethod jmCreate, final JBlock jBlock, Method method,
			String mpath, Boolean executeWithBodyRequest,
			boolean isCallbackMethod) throws ClassNotFoundException {

		// Requests are emitted only for POST and GET; any other HTTP method produces no request
		// statement.
		String httpMethod = GuiceRestify.getHttpMethod(method);
		Class<?> clazzReturn = method.getReturnType();
		// The wrapper class is used for the emitted cast: an int return maps to Integer, so the
		// generated line is "return (java.lang.Integer) obj;", which unboxes on return.
		Class<?> clazzReturnObj = getObjectTypeFromPrimitiveType(
				clazzReturn.getName(), clazzReturn);
		if (clazzReturn == void.class) {

			if (httpMethod.equals("POST")) {

				// executeWithBodyRequest picks between sending the serialized writer body and a
				// plain POST to _url.
				if (executeWithBodyRequest) {
					// The writer is closed only after its body has been handed to the request.
					jBlock.directStatement("getHttpExecute().executePostWithBodyRequest(serializationWriter.getBody(), _url );");
					jBlock.directStatement("serializationWriter.close();");

				} else

					jBlock.directStatement("getHttpExecute().executePostRequest(_url );");
			} else if (httpMethod.equals("GET")) {
				jBlock.directStatement("getHttpExecute().executeGetRequest(_url );");
			}
		} else {
			if (httpMethod.equals("POST")) {
				if (executeWithBodyRequest) {
					jBlock.directStatement("String response_ = getHttpExecute().executePostWithBodyRequest(serializationWriter.getBody(), _url );");
					jBlock.directStatement("serializationWriter.close();");
				} else

					jBlock.directStatement("String "+ RESPONSE_NAME + " = getHttpExecute().executePostRequest(_url );");
			} else if (httpMethod.equals("GET")) {
				jBlock.directStatement("String "+ RESPONSE_NAME + " = getHttpExecute().executeGetRequest(_url );");
			}
			// ls quotes the label, so the emitted line reads loggerRestApi.info("_url :: "+_url);
			jBlock.directStatement(LOGGER_FIELD_NAME + ".info("+ls("_url :: ")+"+_url);");
			jBlock.directStatement(LOGGER_FIELD_NAME + ".info("+ls("response_ :: ")+"+response_);");

			// directStatement emits text verbatim, so the try, the catch and the closing brace are
			// separate strings that must balance in the output.
			jBlock.directStatement("try {");

			// The return class name is passed as a string literal, for example "java.lang.String".
			jBlock.directStatement("java.lang.Object obj = " + READER_NAME + ".deserialize("+ls(clazzReturn.getName())+","+RESPONSE_NAME+");");

			// check if the method throw exception
			Class<?>[] exceptionsThrown = listExceptionsThrown(method);
			if (exceptionsThrown != null) {
				for (final Class<?> exceptionThrown : exceptionsThrown) {
					// For each declared exception, the generated method throws the deserialized
					// object instead of returning it when it is an instance of that exception
					// type.
					jBlock.directStatement("if("
							+ exceptionThrown.getName()
							+ ".class.isAssignableFrom( obj.getClass()))"
							+ " {     throw ("
							+ exceptionThrown.getName()
							+ ")obj; }");
				}

			}
			jBlock.directStatement("return  (" + clazzReturnObj.getName()
					+ ") obj;");
			jBlock.directStatement("}catch (com.peldabex.restifycore.SerializationException e) {");
			jBlock.directStatement("} ");
		}
	}

	/**
	 * Wraps the text in double quotes without escaping, e.g. a= becomes "a=", so the input must
	 * not contain quotes or backslashes.
	 */
	private static String ls(String s) {
		return "\""+s+"\"";
	}

	/**
	 * 
	 * @param jCodeModel
	 * @param type
	 * @return
	 */
	private static JType getNativeTypeForCodeModel(JCodeModel jCodeModel,
			String type) {
		// "Unsigned32" and "long" map to LONG, "int" to INT and "boolean" to BOOLEAN. Every other
		// name, including "double" and "java.lang.String", gives null, and callers then fall back
		// to loading a class.
		return ((type.equals("Unsigned32") ? jCodeModel.LONG : (type
				.equals("long") ? jCodeModel.LONG : (type.equals("int") ? jCodeModel.INT
				: (type.equals("boolean") ? jCodeModel.BOOLEAN : null)))));
	}

	/**
	 * 
	 * @param type
	 * @param clazzReturn
	 * @return
	 */
	private static Class<?> getObjectTypeFromPrimitiveType(String type,
			Class<?> clazzReturn) {
		// Unlike getNativeTypeForCodeModel, this also maps "double" to Double. Other names, such
		// as "java.lang.String", return clazzReturn unchanged.
		if (type.equals("Unsigned32"))
			return Long.class;
		else if (type.equals("long"))
			return Long.class;
		else if (type.equals("int"))
			return Integer.class;
		else if (type.equals("boolean"))
			return Boolean.class;
		else if (type.equals("double"))
			return Double.class;
		return clazzReturn;

	}

	/**
	 * @param args the implementation class name; GreetingServiceImpl when none is given
	 */
	public static void main(String[] args) throws ClassNotFoundException {

		// The target package and location are fixed; only the implementation class can come from
		// the command line.
		GUICERESTEXPFACTORY.generate(
				args.length > 0 ? Class.forName(args[0]) : GreetingServiceImpl.class,
				"com.peldabex.restify.server.restapi.gen",
				"C:\\temp\\restapi");

	}

	/**
	 * 
	 * @param serviceIntfMethod
	 * @return
	 */
	public static Class<?>[] listExceptionsThrown(final Method serviceIntfMethod) {
		// The assert only runs when assertions are enabled with -ea.
		assert serviceIntfMethod != null;
		Class<?>[] exceptionsThrown = serviceIntfMethod.getExceptionTypes();
		// An empty array is turned into null, so callers test for null instead of length.
		if (exceptionsThrown.length <= 0) {
			exceptionsThrown = null;
		}
		return exceptionsThrown;
	}

	/**
	 * check if the Method declare the exception that throw from the execution
	 * of the method.
	 * 
	 * @param serviceIntfMethod
	 * @param cause
	 * @return
	 */
	public static boolean isExpectedException(final Method serviceIntfMethod,
			final Throwable cause) {
		// isAssignableFrom accepts subclasses: if the method declares IOException, a
		// FileNotFoundException cause gives true. The loop stops at the first match.
		boolean result = false;
		assert serviceIntfMethod != null;
		assert cause != null;
		Class<?>[] exceptionsThrown = serviceIntfMethod.getExceptionTypes();
		if (exceptionsThrown.length > 0) {
			@SuppressWarnings("unchecked")
			final Class<? extends Throwable> causeType = (Class<? extends Throwable>) cause
					.getClass();

			for (final Class<?> exceptionThrown : exceptionsThrown) {
				assert exceptionThrown != null;
				if (exceptionThrown.isAssignableFrom(causeType)) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * hold the query string and the content of the method.
	 * 
	 * 
	 */
	private static class ParamString {

		/**
		 * Holds fragments of generated source; queryString starts empty so the first
		 * addQueryString can append to it.
		 */
		private String queryString = "";
		private List<String> params = new ArrayList<String>();
		private String content;

		public ParamString() {

		}

		public ParamString(String queryString) {
			super();
			this.queryString = queryString;
		}

		public ParamString(String queryString, String content) {
			super();
			this.queryString = queryString;
			this.content = content;
		}

		public void addParam(String pname) {

			// For pname "id" the token is the quoted literal "id=" directly followed by the bare
			// identifier id.
			String token = (ls(pname + "=") + pname );
			params.add(token);

		}

		public void addQueryString(int index, String pname, String pvalue) {

			// Index 0 adds no separator; later calls prefix a quoted "&". For example, ("a","x")
			// at index 0 and then ("b","y") at index 1 build "a=" + x + "&" + "b=" + y.
			queryString += (index == 0 ? ""
					: (" + " + ls("&") + " + "))
					+ (ls(pname + "=") + " + " + pvalue );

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

}
