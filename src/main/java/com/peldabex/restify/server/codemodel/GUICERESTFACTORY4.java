/*
 * Generates Java source, through JCodeModel, for a client class that calls one REST API described
 * by a service implementation class. `generate` loads the request description from GuiceRestify
 * into static fields, and the other helpers read those fields, so they only work after `generate`
 * has set them for the current class. The generated class declares fields, one or two constructors
 * and a `getHttpExecute` getter. It then gets one method per request path: the method builds the
 * URL, serializes the arguments with the writer, runs the request through `getHttpExecute()` and
 * deserializes the response. The SERVER variant relies on Guice-injected fields, while the ANDROID
 * variant creates its collaborators itself. The finished model is written as source files under a
 * directory.
 */
package com.peldabex.restify.server.codemodel;

import com.peldabex.restify.client.rest.AnonymousHeaderWriter;
import com.peldabex.restify.client.rest.SecuredHeaderWriter;
import com.peldabex.restify.server.GreetingServiceImpl;
import com.peldabex.restify.server.ParamCallBack;
import com.peldabex.restify.server.ParamParser;
import com.peldabex.restify.server.RestRequestInfo;
import com.peldabex.restify.server.guice.GuiceRestify;
import com.peldabex.restifycore.CredentialWriter;
import com.peldabex.restifycore.HttpExecute;
import com.peldabex.restifycore.HttpExecuteImpl;
import com.peldabex.restifycore.HttpHeaderWriter;
import com.peldabex.restifycore.HttpRequestSerializationWriter;
import com.peldabex.restifycore.HttpSerializationStreamReader;
import com.peldabex.restifycore.RestApiException;
import com.peldabex.restifycore.RestApiLogger;
import com.peldabex.restifycore.RestApiLoggerImpl;
import com.peldabex.restifycore.SerializationReader;
import com.peldabex.restifycore.SerializationWriter;
import com.peldabex.restifycore.credential.Cipher;
import com.google.inject.Inject;
import com.sun.codemodel.JBlock;
import com.sun.codemodel.JClass;
import com.sun.codemodel.JClassAlreadyExistsException;
import com.sun.codemodel.JCodeModel;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JDocComment;
import com.sun.codemodel.JExpr;
import com.sun.codemodel.JFieldVar;
import com.sun.codemodel.JMethod;
import com.sun.codemodel.JMod;
import com.sun.codemodel.JPackage;
import com.sun.codemodel.JType;
import com.sun.codemodel.JVar;

import java.io.File;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Generates an API-named helper class for invoking a REST API, either for the server (Guice injected fields)
 * or for Android (fields initialized directly).
 */
public class GUICERESTFACTORY4 {

	/**
	 * Class names and field names that end up as raw text inside generated statements. Field
	 * declarations and `directStatement` strings both use these names, so a rename must go through
	 * the constant.
	 */
	final static String ACCESS_KEY_CREDENTIAL_WRITER_IMPL_NAME = "com.peldabex.restify.server.guice.credential.AccessKeyRestCredentialWriter";
	final static String ANONYMOUS_CREDENTIAL_WRITER_IMPL_NAME = "com.peldabex.restifycore.AnonymousRestApiCredentialWriter";
	final static String ANO_REST_HTTP_HEADER_WRITER_NAME = "com.peldabex.restify.server.http.AnoRestHttpHeaderWriter";
	final static String ACCESS_KEY_NAME = "accessKey";
	final static String CIPHER_NAME = "cipher";
	final static String CREDENTIAL_WRITER_NAME = "credentialWriter";
	final static String HEADER_WRITER_NAME = "headerWriter";
	final static String HOST_URL_NAME = "hostUrl";
	final static String HTTP_EXECUTE_INTERFACE_NAME = "httpExecute";
	final static String LOGGER_FIELD_NAME = "loggerRestApi";
	final static String READER_NAME = "serializationReader";
	final static String RESTAPI_URI_NAME = "restApiUrl";
	final static String REST_HTTP_HEADER_WRITER_NAME = "com.peldabex.restify.server.http.RestHttpHeaderWriter";
	final static String SECRET_KEY_CIPHER = "com.peldabex.restify.server.guice.credential.SecretKeyAESCipher";
	final static String SECRET_KEY_NAME = "secretKey";
	final static String WRITER_NAME = "serializationWriter";
	/**
	 * Name of the local variable that holds the raw response in generated methods. The log
	 * statement in the seven-argument `generateMethodReturnStmt` spells it out literally, so a new
	 * value must be changed there too.
	 */
	private final static String RESPONSE_NAME = "response_";
	private final static String OBJ_WRITER_NAME = "serializationObjWriter";
	/**
	 * Per-run state written at the start of `generate` and read by the constructor, method and
	 * body generators. Concurrent runs would overwrite each other's values.
	 */
	static RestRequestInfo requestInfo;
	static GENTYPE generateType;
	final static String CALLBACK_METHOD_KIND = "Callback";
	/**
	 * Chooses, in the ANDROID constructor, between cipher-based signing and anonymous credentials.
	 */
	static boolean isSecuredRESTAPI;

	/**
	 * Builds source-text fragments for a query string. The fragments are Java expressions, not
	 * finished URL text.
	 */
	private static class ParamString {
		private String queryString = "";
		private List<String> params = new ArrayList<>();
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
			// For pname "id" the token is the literal `"id="` followed directly by `id`, with no
			// `+` between them.
			String token = ls(pname + "=") + pname;
			params.add(token);
		}

		/**
		 * Index 0 with pname "id" and pvalue "id" appends `"id=" + id`. A later index with "n"
		 * appends ` + "&" + "n=" + n`, so the pieces join into one concatenation expression.
		 */
		public void addQueryString(int index, String pname, String pvalue) {
			queryString += ((index == 0) ? "" : " + " + ls("&") + " + ") + ls(pname + "=") + " + " + pvalue;
		}

		/**
		 * @return the content
		 */
		public String getContent() {
			return content;
		}

		/**
		 * @param content
		 *            the content to set
		 */
		public void setContent(String content) {
			this.content = content;
		}

		/**
		 * @return the queryString
		 */
		public String getQueryString() {
			return queryString;
		}

		/**
		 * @param queryString
		 *            the queryString to set
		 */
		public void setQueryString(String queryString) {
			this.queryString = queryString;
		}
	}

	/**
	 * Entry point. It fills the static state, defines the class with fields and members for the
	 * chosen target, then builds the sources. Every failure is rethrown unchecked.
	 */
	public static void generate(Class<?> implClazz, String factoryPackage, String location, GENTYPE genType) {
		// This must come first, because `formatAPIClassName`, the constructors and every generated
		// method read `requestInfo`.
		requestInfo = GuiceRestify.getRestRequestInfo(implClazz);
		isSecuredRESTAPI = GuiceRestify.isSecuredRESTAPI(implClazz);
		generateType = genType;
		JCodeModel jCodeModel = new JCodeModel();
		JPackage jp = jCodeModel._package(factoryPackage);
		try {

			String apiNamed = requestInfo.getApiNamed();
			String apiNamedClass = formatAPIClassName(apiNamed);

			// `_class` throws JClassAlreadyExistsException if the model already holds this name.
			// The catch below wraps it.
			JDefinedClass jc = jp._class(apiNamedClass);

			JDocComment jDocComment = jc.javadoc();
			jDocComment.add("A helper class to invoke REST API for " + apiNamedClass + ". <br>\n");

			Class serviceCls = GuiceRestify.getRESTAPIClassFromThis(implClazz);
			jDocComment.add("@see " + serviceCls.getName() + " ");

			jc.field(JMod.PRIVATE, String.class, HOST_URL_NAME);

			jc.field(JMod.PRIVATE, String.class, RESTAPI_URI_NAME);
			// In SERVER code the fields get `@Inject`, plus the further annotation classes passed
			// after it. The secured flag picks which header writer annotation goes on
			// `headerWriter`.
			if (generateType == GENTYPE.SERVER) {
				createClassField(jc, HTTP_EXECUTE_INTERFACE_NAME, HttpExecute.class, Inject.class);
				createClassField(jc, WRITER_NAME, SerializationWriter.class, Inject.class, HttpSerializationWriter.class);
				createClassField(jc, READER_NAME, SerializationReader.class, Inject.class, HttpSerializationReader.class);
				if ((GuiceRestify.isSecuredRESTAPI(implClazz))) {
					// signing request
					createClassField(jc, HEADER_WRITER_NAME, HttpHeaderWriter.class, Inject.class, SecuredHeaderWriter.class);
				} else {
					createClassField(jc, HEADER_WRITER_NAME, HttpHeaderWriter.class, Inject.class, AnonymousHeaderWriter.class);
				}
				createClassField(jc, LOGGER_FIELD_NAME, RestApiLogger.class, Inject.class);

				// SERVER classes get a public no-argument constructor and implement Serializable,
				// next to the host URL constructor.
				generateSerializedConstructorMethod(jCodeModel, jc);
				String[] paramArray = { HOST_URL_NAME };
				// Only the host URL name is passed, because `generateConstructorMethod` reads
				// indexes 1 and 2 only for secured ANDROID output.
				generateConstructorMethod(jCodeModel, jc, apiNamed, paramArray);

				// generate getter
				generateGetterMethod(jCodeModel, jc, JMod.PROTECTED, HTTP_EXECUTE_INTERFACE_NAME, HttpExecute.class);

				// Generated methods appear in the iteration order of this map.
				Map<String, Method> methodMap = requestInfo.getMethods();
				for (String mpath : methodMap.keySet()) {
					Method method = methodMap.get(mpath);
					// A path that GuiceRestify marks as a callback gets the "Callback" suffix on
					// the method name.
					generateMethod(jCodeModel, jc, mpath, method, GuiceRestify.isCallbackMethodByMethodPath(mpath));
					GuiceRestify.isCallbackMethod(method);
				}

			} else {
				// In ANDROID code each field is initialized at declaration with `new Impl()`, so
				// every implementation class needs an accessible no-argument constructor.
				createClassFieldWithImpl(jc, jCodeModel, HTTP_EXECUTE_INTERFACE_NAME, HttpExecute.class, HttpExecuteImpl.class);
				createClassFieldWithImpl(jc, jCodeModel, WRITER_NAME, SerializationWriter.class, HttpRequestSerializationWriter.class);
				createClassFieldWithImpl(jc, jCodeModel, OBJ_WRITER_NAME, SerializationWriter.class,
						HttpRequestSerializationWriter.class);
				createClassFieldWithImpl(jc, jCodeModel, READER_NAME, SerializationReader.class,
						HttpSerializationStreamReader.class);

				createClassFieldWithImpl(jc, jCodeModel, LOGGER_FIELD_NAME, RestApiLogger.class, RestApiLoggerImpl.class);

				// `cipher`, `credentialWriter` and `headerWriter` are only declared here, because
				// the constructor assigns them from the access and secret keys.
				if ((GuiceRestify.isSecuredRESTAPI(implClazz))) {
					// signing request
					createClassFieldWithoutInitialization(jc, jCodeModel, CIPHER_NAME, Cipher.class);
					createClassFieldWithoutInitialization(jc, jCodeModel, CREDENTIAL_WRITER_NAME, CredentialWriter.class);
				} else {
					createClassFieldWithoutInitialization(jc, jCodeModel, CREDENTIAL_WRITER_NAME, CredentialWriter.class);
				}

				createClassFieldWithoutInitialization(jc, jCodeModel, HEADER_WRITER_NAME, HttpHeaderWriter.class);

				// Names for the host URL, access key and secret key parameters. The last two
				// become constructor parameters only when the API is secured.
				String[] paramArray = { HOST_URL_NAME, ACCESS_KEY_NAME, SECRET_KEY_NAME };

				generateConstructorMethod(jCodeModel, jc, apiNamed, paramArray);
				// generate getter
				generateGetterMethod(jCodeModel, jc, JMod.PROTECTED, HTTP_EXECUTE_INTERFACE_NAME, HttpExecute.class);

				// generate code for each method.
				Map<String, Method> methodMap = requestInfo.getMethods();
				for (String mpath : methodMap.keySet()) {
					// ANDROID output never passes the callback flag, so its method names never get
					// the "Callback" suffix.
					generateMethod(jCodeModel, jc, mpath, methodMap.get(mpath), false);
				}
			}

			// When no location is given, the sources are written to a fixed directory.
			if (location != null) {
				jCodeModel.build(new File(location));
			} else {
				jCodeModel.build(new File("c:/temp/generated/src"));
			}

		} catch (Exception e) {
			// Checked exceptions from JCodeModel, from reflection and from `build` all surface
			// here as a RuntimeException.
			throw new RuntimeException(e);
		}

	}

	static String formatAPIClassName(String apiNamed) {
		// the third path segment, capitalized, names the class
		String ss[] = apiNamed.split("/");
		// For "/api/greeting" the split gives ["", "api", "greeting"], because of the leading
		// slash, and the result is "GreetingRestApi". With fewer than three segments, or an empty
		// third one, this throws an index exception.
		String name = ss[2].substring(0, 1).toUpperCase();
		return name + ss[2].substring(1) + "RestApi";

	}

	/**
	 * Declares a private field and applies each annotation in the order given. The null check
	 * covers an explicitly passed null array.
	 */
	private static void createClassField(JDefinedClass jc, String fieldName, Class<?> clazz, Class<? extends Annotation>... annoClazzes) {
		JFieldVar jField = jc.field(JMod.PRIVATE, clazz, fieldName);
		if (annoClazzes != null) {
			for (Class<? extends Annotation> annoClazz : annoClazzes) {
				jField.annotate(annoClazz);
			}
		}
	}

	/**
	 * Plain declaration with no initializer. The value has to be assigned by generated constructor
	 * statements.
	 */
	private static void createClassFieldWithoutInitialization(JDefinedClass jc, JCodeModel jCodeModel, String fieldName, Class<?> clazz) {
		jc.field(JMod.PRIVATE, clazz, fieldName);
	}

	/**
	 * Declares the field as the interface type, so generated code depends only on it, and
	 * initializes it with `new` of the concrete class.
	 */
	private static void createClassFieldWithImpl(JDefinedClass jc, JCodeModel jCodeModel, String fieldName, Class<?> clazz, Class<?> clazzImpl) {
		JFieldVar jField = jc.field(JMod.PRIVATE, clazz, fieldName);
		JClass jClassavpImpl = jCodeModel.ref(clazzImpl);
		JVar jvarAvpImpl = jField;
		jvarAvpImpl.init(JExpr._new(jClassavpImpl));
	}

	/**
	 * Adds a public no-argument constructor that only calls `super()`, and makes the generated
	 * class implement Serializable.
	 */
	private static void generateSerializedConstructorMethod(JCodeModel jCodeModel, JDefinedClass jc) throws JClassAlreadyExistsException {

		JMethod jmCreate = jc.constructor(JMod.PUBLIC);
		jc._implements(Serializable.class);

		jmCreate.javadoc().add("Constructor to pass host URL ");
		// implement the constructor
		JBlock jBlock = jmCreate.body();
		jBlock.directStatement("super() ;");

	}

	/**
	 * Generate the constructor with the hosturl.
	 * 
	 * @param jCodeModel
	 * @param jc
	 * @param apiNamed
	 * @param paramNames
	 * @throws JClassAlreadyExistsException
	 */
	private static void generateConstructorMethod(JCodeModel jCodeModel, JDefinedClass jc, String apiNamed, String[] paramNames)
			throws JClassAlreadyExistsException {

		// Public constructor whose first parameter is always the host URL. Its body depends on
		// `generateType` and `isSecuredRESTAPI`, so both must already be set.
		JMethod jmCreate = jc.constructor(JMod.PUBLIC);
		jmCreate.javadoc().add("Constructor to pass host URL ");
		// implement the constructor
		JBlock jBlock = jmCreate.body();
		Class<String> c = String.class;
		String hostUrlParamName = paramNames[0];
		String accessKeyParamName = "";
		String secretKeyParamName = "";

		jmCreate.param(c, hostUrlParamName);
		// The access key and secret key parameters are added only for secured ANDROID output.
		// Otherwise their names stay empty and are never used.
		if (generateType == GENTYPE.ANDROID && isSecuredRESTAPI) {
			accessKeyParamName = paramNames[1];
			secretKeyParamName = paramNames[2];
			jmCreate.param(String.class, accessKeyParamName);
			jmCreate.param(String.class, secretKeyParamName);
		}

		jBlock.directStatement("this." + hostUrlParamName + " = " + hostUrlParamName + " ;");
		// should set the value for restApi
		jBlock.directStatement("//set value for actual restAPIUrl");
		jBlock.directStatement("restApiUrl = " + hostUrlParamName + " + \"" + apiNamed + "\";");
		generateDirectStmtForValidPath(jBlock, RESTAPI_URI_NAME);

		// The order matters: the cipher is built from the secret key, the credential writer from
		// the cipher and access key, and the header writer from the credential writer. SERVER
		// output assigns nothing here, because Guice injects those fields.
		if (generateType == GENTYPE.ANDROID) {
			if (isSecuredRESTAPI) {

				jBlock.directStatement(CIPHER_NAME + "= new " + SECRET_KEY_CIPHER + "("
						+ secretKeyParamName + ");");
				jBlock.directStatement(CREDENTIAL_WRITER_NAME + " = new " + ACCESS_KEY_CREDENTIAL_WRITER_IMPL_NAME + "(" + CIPHER_NAME + ","
						+ accessKeyParamName + ");");
				jBlock.directStatement(
						HEADER_WRITER_NAME + " = new " + REST_HTTP_HEADER_WRITER_NAME + "(" + CREDENTIAL_WRITER_NAME
								+ ");");

			} else {
				// The anonymous credential writer takes no arguments, and the header writer wraps
				// it just as in the secured case.
				jBlock.directStatement(CREDENTIAL_WRITER_NAME + " = new " + ANONYMOUS_CREDENTIAL_WRITER_IMPL_NAME + "();");
				jBlock.directStatement(HEADER_WRITER_NAME + " = new " + ANO_REST_HTTP_HEADER_WRITER_NAME + "("
						+ CREDENTIAL_WRITER_NAME + ");");
			}
		}
	}

	/**
	 * Adds a statement throwing a new instance of the given exception class to the block.
	 * 
	 * @param jCodeModel
	 * @param jBlock
	 * @param exClazz
	 */
	private static void throwNewException(JCodeModel jCodeModel, JBlock jBlock, Class<? extends Exception> exClazz) {
		// The generated `throw` calls the no-argument constructor, so the caught
		// SerializationException is not attached as the cause.
		JClass jClassavpImpl = jCodeModel.ref(exClazz);
		jBlock._throw(JExpr._new(jClassavpImpl));
	}

	private static void generateDirectStmtForValidPath(JBlock jBlock, String paramName) {
		jBlock.directStatement("if(!" + paramName + ".endsWith(\"/\"))  this." + paramName + " += \"/\" ;");
	}

	private static void generateMethod(JCodeModel jCodeModel, JDefinedClass jc, String mpath, Method method, boolean isCallbackMethod)
			throws JClassAlreadyExistsException, ClassNotFoundException {
		// Webhook status only changes the javadoc text here. How the body treats it is decided in
		// `generateMethodReturnStmt`.
		final boolean isWebhookMethod = GuiceRestify.isWebhookMethod(method);
		String methodName = method.getName();
		if (isCallbackMethod) {
			methodName += CALLBACK_METHOD_KIND;
		}
		// The generated method keeps the service method's return type and copies every declared
		// exception into its throws clause.
		final JMethod jmCreate = jc.method(JMod.PUBLIC, method.getReturnType(), methodName);
		final Class<?>[] exceptionsThrown = listExceptionsThrown(method);
		if (exceptionsThrown != null) {
			for (Class<?> exceptionThrown : exceptionsThrown) {
				@SuppressWarnings("unchecked")
				Class<? extends Throwable> ex = (Class<? extends Throwable>) exceptionThrown;
				jmCreate._throws(ex);
			}
		}
		// The parameter descriptors for this path come from `requestInfo`. A missing entry makes
		// `params.length` throw.
		String[] params = (String[]) requestInfo.getParams().get(mpath);
		if (params.length > 0) {

			for (String param : params) {
				ParamParser parser = new ParamParser(param);
				// Object parameters are documented as JSON in the request body. Other parameters
				// are documented as query-string values.
				parser.parse(new ParamCallBack() {

					@Override
					public void performObject(String type, String pname) {
						jmCreate.javadoc().addParam(pname).append(" param object with type " + type + " serialized in Body as JSON value <p>")
								.append(isWebhookMethod ? "This is a Webhook Method it return null." : "");
						// note just set the parameter in javadoc, The method body will write the properties
					}

					@Override
					public void perform(String type, String pname) {
						JType jnativetype = getNativeTypeForCodeModel(jCodeModel, type);

						// Only "long", "int", "boolean" and "Unsigned32" map to native types, and
						// "java.lang.String" is treated as plain. Any other type gets the note
						// that it travels as JSON in the query string.
						if (jnativetype == null && !type.equals("java.lang.String")) {
							// translation to Jsonobject
							jmCreate.javadoc().addParam(pname).append(" param object with type " + type + " serialized in QueryString as JSON value");
						} else {
							jmCreate.javadoc().addParam(pname);
						}

						// note just set the parameter in javadoc, The method body will write the properties to queryString
					}
				});
			}

		}

		// Signature parameters come from `GuiceRestify.getMethodParams`, not from the
		// `requestInfo` descriptors used for the javadoc and the body.
		generateMethodParam(jCodeModel, jmCreate, method);

		if (isCallbackMethod) {
			generateMethodBody(jCodeModel, jmCreate, method, mpath, isCallbackMethod);
		} else {
			generateMethodBody(jCodeModel, jmCreate, method, mpath, false);
		}
	}

	private static void generateGetterMethod(JCodeModel jCodeModel, JDefinedClass jc, int jMod, String fieldName, Class<?> returnClazz)
			throws JClassAlreadyExistsException, ClassNotFoundException {

		// "httpExecute" becomes "getHttpExecute", which is the name that the generated request
		// statements call literally.
		String methodName = "get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);

		JMethod jmethod = jc.method(jMod, returnClazz, methodName);

		JBlock jBlock = jmethod.body();
		jBlock.directStatement("return " + fieldName + ";");
	}

	/**
	 * Adds one parameter per descriptor, in order. Native names map through
	 * `getNativeTypeForCodeModel`, and every other type is loaded with `Class.forName`. If that
	 * lookup fails, the stack trace is printed and the parameter is left out of the signature.
	 */
	private static ParamString generateMethodParam(JCodeModel jCodeModel, final JMethod jmethod, final Method method) throws ClassNotFoundException {

		String[] params = GuiceRestify.getMethodParams(method );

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
					if (jtype != null) {
						jmethod.param(jtype, pname);
					} else {
						// translation to Jsonobject, inclusive of string format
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
	 * Variant with no headers: object arguments go through `serializationObjWriter`, and the
	 * writer is closed right after the URL is built.
	 */
	private static void generateMethodBody(JCodeModel jCodeModel, JMethod jmethod, Method method, String mpath) throws ClassNotFoundException {
		JBlock jBlock = jmethod.body();
		jBlock.directStatement("String _url = restApiUrl+" + ls(mpath) + ";");
		String[] params = (String[]) requestInfo.getParams().get(mpath);
		if (params.length > 0) {

			jBlock.directStatement("try {");

			for (String param : params) {

				ParamParser parser = new ParamParser(param);
				parser.parse(new ParamCallBack() {

					@Override
					public void performObject(String type, String pname) {
						jBlock.directStatement("    " + OBJ_WRITER_NAME + ".writeObjectAsBodyContent(" + pname + ");");
					}

					@Override
					public void perform(String type, String pname) {
						jBlock.directStatement("    " + WRITER_NAME + ".writeString(" + ls(pname + "=") + ");");
						jBlock.directStatement("    " + WRITER_NAME + ".serialize(" + pname + "," + ls(type) + ");");

					}
				});

			}
			jBlock.directStatement("}catch (com.peldabex.restifycore.SerializationException e) {");
			throwNewException(jCodeModel, jBlock, RestApiException.class);
			jBlock.directStatement("} ");

			jBlock.directStatement("_url += " + ls("?") + "+" + WRITER_NAME + ".toString();");
			jBlock.directStatement(WRITER_NAME + ".close();");
		}

		generateMethodReturnStmt(jCodeModel, jmethod, jBlock, method, mpath);
	}

	private static void generateMethodBody(JCodeModel jCodeModel, JMethod jmethod, Method method, String mpath, boolean isCallbackMethod)
			throws ClassNotFoundException {
		JBlock jBlock = jmethod.body();

		// A one-element array, because the anonymous callbacks can only change state held through
		// a final reference.
		final Boolean[] executeWithBodyRequest = { false };

		// For path "hello" this emits `String _url = restApiUrl+"hello";`, which relies on
		// `restApiUrl` already ending in "/".
		jBlock.directStatement("String _url = restApiUrl+" + ls(mpath) + ";");
		String[] params = (String[]) requestInfo.getParams().get(mpath);

		if (params.length > 0) {

			jBlock.directStatement("try {");

			for (String param : params) {

				ParamParser parser = new ParamParser(param);
				parser.parse(new ParamCallBack() {

					@Override
					public void performObject(String type, String pname) {
						// Any object parameter turns the request into a POST with a body, and the
						// same writer later supplies `getBody()`.
						jBlock.directStatement("    " + WRITER_NAME + ".writeObjectAsBodyContent(" + pname + ");");
						executeWithBodyRequest[0] = true;
					}

					@Override
					public void perform(String type, String pname) {
						// A query parameter `name` of type java.lang.String emits
						// `writeString("name=")` and then `serialize(name,"java.lang.String")`.
						jBlock.directStatement("    " + WRITER_NAME + ".writeString(" + ls(pname + "=") + ");");
						jBlock.directStatement("    " + WRITER_NAME + ".serialize(" + pname + "," + ls(type) + ");");

					}
				});

			}
			// A SerializationException in the generated try block becomes a RestApiException.
			jBlock.directStatement("}catch (com.peldabex.restifycore.SerializationException e) {");
			throwNewException(jCodeModel, jBlock, RestApiException.class);
			jBlock.directStatement("} ");

			// "?" plus the writer's text is appended whenever the path has at least one parameter,
			// even when every parameter is a body object.
			jBlock.directStatement("_url += " + ls("?") + "+" + WRITER_NAME + ".toString();");

			if (executeWithBodyRequest[0] == false) {
				// with a body request, the writer is closed after the request is executed
				jBlock.directStatement(WRITER_NAME + ".close();");
			}

		}

		generateMethodReturnStmt(jCodeModel, jmethod, jBlock, method, mpath, executeWithBodyRequest[0], isCallbackMethod);
	}

	private static void generateMethodReturnStmt(JCodeModel jCodeModel, JMethod jmethod, JBlock jBlock, Method method, String mpath)
			throws ClassNotFoundException {

		// Only "POST" and "GET" produce a request statement.
		String httpMethod = GuiceRestify.getHttpMethod(method);

		Class<?> clazzReturn = method.getReturnType();

		if (clazzReturn == Void.TYPE) {
			if (httpMethod.equals("POST")) {
				jBlock.directStatement("getHttpExecute().executePostRequest(_url );");
			} else if (httpMethod.equals("GET")) {
				jBlock.directStatement("getHttpExecute().executeGetRequest(_url );");
			}
		} else {
			if (httpMethod.equals("POST")) {
				jBlock.directStatement("String " + RESPONSE_NAME + " = getHttpExecute().executePostRequest(_url );");
			} else if (httpMethod.equals("GET")) {
				jBlock.directStatement("String " + RESPONSE_NAME + " = getHttpExecute().executeGetRequest(_url );");
			}
			jBlock.directStatement("try {");
			// The response string is deserialized by the return type's class name and cast
			// directly to that type.
			jBlock.directStatement("return   (" + clazzReturn.getName() + ")" + READER_NAME + ".deserialize(" + ls(clazzReturn.getName()) + "," + RESPONSE_NAME
					+ ");");
			jBlock.directStatement("}catch (com.peldabex.restifycore.SerializationException e) {");
			throwNewException(jCodeModel, jBlock, RestApiException.class);
			jBlock.directStatement("} ");
		}
	}

	/**
	 * Header-aware variant used by all generated methods. It sends `headerWriter.toHeaders()` with
	 * every request and picks the body form when `executeWithBodyRequest` is set.
	 */
	private static void generateMethodReturnStmt(JCodeModel jCodeModel, JMethod jmethod, JBlock jBlock, Method method, String mpath,
			Boolean executeWithBodyRequest, boolean isCallbackMethod) throws ClassNotFoundException {

		String httpMethod = GuiceRestify.getHttpMethod(method);

		Class<?> clazzReturn = method.getReturnType();
		// A primitive return such as int gives Integer, so `(java.lang.Integer) obj` compiles and
		// unboxes into the int result.
		Class<?> clazzReturnObj = getObjectTypeFromPrimitiveType(clazzReturn.getName(), clazzReturn);
		boolean isWebhookMethod = GuiceRestify.isWebhookMethod(method);
		// Webhook methods take this branch whatever their return type. The response is never read,
		// and a non-void generated method returns null.
		if ((clazzReturn == Void.TYPE) || isWebhookMethod == true) {

			if (httpMethod.equals("POST")) {
				if (executeWithBodyRequest) {
					// The writer is closed only after `getBody()` has been passed to the request.
					// This is why the body generator skips its own close in that case.
					jBlock.directStatement("getHttpExecute().executePostWithBodyRequest(" + WRITER_NAME + ".getBody(), _url , " + HEADER_WRITER_NAME
							+ ".toHeaders());");
					jBlock.directStatement(WRITER_NAME + ".close();");
				} else {
					jBlock.directStatement("getHttpExecute().executePostRequest(_url, " + HEADER_WRITER_NAME + ".toHeaders());");
				}
			} else if (httpMethod.equals("GET")) {

				jBlock.directStatement("getHttpExecute().executeGetRequest(_url,  " + HEADER_WRITER_NAME + ".toHeaders());");
			}

			if (isWebhookMethod && clazzReturn != Void.TYPE) {
				jBlock.directStatement("return null;");
			}

		} else {
			if (httpMethod.equals("POST")) {
				if (executeWithBodyRequest) {
					jBlock.directStatement(
							"String " + RESPONSE_NAME + " = getHttpExecute().executePostWithBodyRequest(" + WRITER_NAME + ".getBody(), _url ,  " + HEADER_WRITER_NAME + ".toHeaders());");
					jBlock.directStatement(WRITER_NAME + ".close();");
				} else {
					jBlock.directStatement("String " + RESPONSE_NAME + " = getHttpExecute().executePostRequest(_url,  " + HEADER_WRITER_NAME + ".toHeaders());");
				}
			} else if (httpMethod.equals("GET")) {
				// For GET the body flag is ignored, and the URL with its query string is the whole
				// request.
				jBlock.directStatement("String " + RESPONSE_NAME + " = getHttpExecute().executeGetRequest(_url ,  " + HEADER_WRITER_NAME + ".toHeaders());");
			}

			jBlock.directStatement("loggerRestApi.info(" + ls("_url :: ") + "+_url);");
			jBlock.directStatement("loggerRestApi.info(" + ls("response_ :: ") + "+response_);");
			jBlock.directStatement("try {");

			// The reader gets the primitive's own name, such as "int", while the cast below uses
			// the wrapper type.
			jBlock.directStatement("java.lang.Object obj = " + READER_NAME + ".deserialize(" + ls(clazzReturn.getName()) + "," + RESPONSE_NAME + ");");

			// rethrow a deserialized object that is one of the declared exceptions
			Class<?>[] exceptionsThrown = listExceptionsThrown(method);
			if (exceptionsThrown != null) {
				for (Class<?> exceptionThrown : exceptionsThrown) {
					// When the deserialized object is an instance of a declared exception type, it
					// is thrown instead of returned. Checks run in declaration order, so the first
					// matching type wins.
					jBlock.directStatement("if(" + exceptionThrown.getName() + ".class.isAssignableFrom( obj.getClass())) {     throw ("
							+ exceptionThrown.getName() + ")obj; }");
				}
			}

			jBlock.directStatement("return  (" + clazzReturnObj.getName() + ") obj;");

			jBlock.directStatement("}catch (com.peldabex.restifycore.SerializationException e) {");
			throwNewException(jCodeModel, jBlock, RestApiException.class);
			jBlock.directStatement("} ");

		}
	}

	private static String ls(String s) {
		// Wraps the text in quotes without escaping, so the input must not contain quotes or
		// backslashes if the output is to stay valid Java.
		return "\"" + s + "\"";
	}

	private static JType getNativeTypeForCodeModel(JCodeModel jCodeModel, String type) {
		// "Unsigned32" and "long" map to long, "int" to int and "boolean" to boolean. Anything
		// else, including "double" and "java.lang.String", returns null, and callers then fall
		// back to `Class.forName`.
		return (type.equals("Unsigned32") ? jCodeModel.LONG
				: (type.equals("long") ? jCodeModel.LONG : (type.equals("int") ? jCodeModel.INT : (type.equals("boolean") ? jCodeModel.BOOLEAN : null))));
	}

	/**
	 * Maps primitive names to wrapper classes, for example "long" to Long and "double" to Double.
	 * For any other name the given class comes back unchanged.
	 */
	private static Class<?> getObjectTypeFromPrimitiveType(String type, Class<?> clazzReturn) {
		if (type.equals("Unsigned32")) {
			clazzReturn = (clazzReturn = Long.class);
		} else if (type.equals("long")) {
			clazzReturn = (clazzReturn = Long.class);
		} else if (type.equals("int")) {
			clazzReturn = (clazzReturn = Integer.class);
		} else if (type.equals("boolean")) {
			clazzReturn = (clazzReturn = Boolean.class);
		} else if (type.equals("double")) {
			clazzReturn = (clazzReturn = Double.class);
		}
		return clazzReturn;
	}


	/**
	 * SERVER output relies on Guice injection. ANDROID output creates its collaborators directly
	 * and takes the keys in its constructor.
	 */
	public enum GENTYPE {
		SERVER, ANDROID;
	}

	/**
	 * Sample run: generates the SERVER client for GreetingServiceImpl into a local directory.
	 */
	public static void main(String args[]) {
		generate(GreetingServiceImpl.class, "com.peldabex.restify.server.restapi.gen", "C:\\temp\\restapi", GENTYPE.SERVER);

	}

	/**
	 * Extract the list of exceptions thrown by the service interface method.
	 * 
	 * @param serviceIntfMethod
	 *            service interface method to analyze.
	 * @return set of classes that are part of the throws clause, or null if none.
	 */
	public static Class<?>[] listExceptionsThrown(Method serviceIntfMethod) {
		assert serviceIntfMethod != null;

		// Returns null rather than an empty array when nothing is declared, so callers test for
		// null before looping.
		Class<?>[] exceptionsThrown = serviceIntfMethod.getExceptionTypes();
		if (exceptionsThrown.length <= 0) {
			exceptionsThrown = null;
		}
		return exceptionsThrown;
	}

	/**
	 * Checks whether or not the cause of the invocation exception is one of the exceptions thrown by the service interface method.
	 * 
	 * @param serviceIntfMethod
	 *            a service interface method.
	 * @param cause
	 *            the cause of the invocation exception.
	 * @return <code>true</code> when the exception thrown by the serviceIntfMethod is compatible with the cause, <code>false</code> otherwise.
	 */
	public static boolean isExpectedException(Method serviceIntfMethod, Throwable cause) {
		boolean z=false;
		assert serviceIntfMethod != null;
		assert cause != null;

		Class<?>[] exceptionsThrown = serviceIntfMethod.getExceptionTypes();
		// Returns true as soon as the cause's class equals a declared exception type or is a
		// subclass of one. With no declared types the result stays false. The asserts only run
		// when assertions are enabled.
		if (exceptionsThrown.length > 0) {
			@SuppressWarnings("unchecked")
			Class<? extends Throwable> causeType = (Class<? extends Throwable>) cause.getClass();
			for (Class<?> exceptionThrown : exceptionsThrown) {
				assert exceptionThrown != null;
				if (exceptionThrown.isAssignableFrom(causeType)) {
					return true;
				}
			}
		}
		return z;
	}
}
