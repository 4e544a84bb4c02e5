/*
 * Generates Java source for a client class that calls a REST API, using the JCodeModel library and
 * request metadata that GuiceRestify returns for an implementation class. generate stores that
 * metadata in the static requestInfo field. It then defines the class with injected fields, two
 * constructors and a getter, and emits one method per mapped path through generateMethod, which
 * passes the work to generateMethodParam, generateMethodBody and generateMethodReturnStmt. Method
 * bodies are emitted as raw source strings that refer to fields by the names in the constants, so
 * those names and the emitted text must stay in step. The finished model is written to the given
 * location or, when that is null, to a fixed default directory.
 */
package com.peldabex.restify.server.codemodel;

import com.peldabex.restify.client.rest.AnonymousHeaderWriter;
import com.peldabex.restify.client.rest.SecuredHeaderWriter;
import com.peldabex.restify.server.GreetingServiceImpl;
import com.peldabex.restify.server.ParamCallBack;
import com.peldabex.restify.server.ParamParser;
import com.peldabex.restify.server.RestRequestInfo;
import com.peldabex.restify.server.guice.GuiceRestify;
import com.peldabex.restifycore.HttpExecute;
import com.peldabex.restifycore.HttpHeaderWriter;
import com.peldabex.restifycore.RestApiException;
import com.peldabex.restifycore.RestApiLogger;
import com.peldabex.restifycore.SerializationReader;
import com.peldabex.restifycore.SerializationWriter;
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

import java.io.File;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GUICERESTFACTORY {

	/**
	 * Field names of the generated class. The emitted statements use these strings as plain text,
	 * so renaming a constant changes both the field and every statement that refers to it, except
	 * the literal serializationReader in the deserialize statement.
	 */
	static final String HOST_URL_NAME         = "hostUrl";
	static final String HEADER_WRITER_NAME    = "headerWriter";
	static final String HTTP_EXECUTE_INTERFACE_NAME = "httpExecute";
	static final String WRITER_NAME           = "serializationWriter";
	static final String READER_NAME           = "serializationReader";
	static final String LOGGER_FIELD_NAME     = "loggerRestApi"; 

	/**
	 * Appended to the method name for callback paths, so a callback variant and a plain variant of
	 * the same Java method get different names.
	 */
	static final String CALLBACK_METHOD_KIND  = "Callback";

	static final String  RESTAPI_URI_NAME = "restApiUrl";
	/**
	 * Name of the local variable in generated bodies that holds the raw response string.
	 */
	private static final String RESPONSE_NAME = "response_";
	/**
	 * Set by generate and read by generateMethod and generateMethodBody, so those helpers only
	 * work after generate has set it; concurrent generate calls would share it.
	 */
	static RestRequestInfo requestInfo;
	public static void generate(Class<?> implClazz,String factoryPackage, String location)
	{
		requestInfo = GuiceRestify.getRestRequestInfo(implClazz);    	 
		JCodeModel jCodeModel = new JCodeModel();

		JPackage jp = jCodeModel._package(factoryPackage);
		try {  
			
			String apiNamed = requestInfo.getApiNamed(); 
			String apiNamedClass=formatAPIClassName(apiNamed) ;
			// _class throws JClassAlreadyExistsException if the name is already defined in this
			// model; the catch below prints it and nothing is built.
			JDefinedClass jc = jp._class(apiNamedClass); 
			JDocComment jDocComment = jc.javadoc();
			jDocComment.add("A helper class to invoke REST API for "+ apiNamedClass +". <br>\n");  

			Class serviceCls  = GuiceRestify.getRESTAPIClassFromThis(implClazz);

			jDocComment.add("@see "+ serviceCls.getName() + " ");

			//add class fields
			jc.field(JMod.PRIVATE, String.class, HOST_URL_NAME); 
			jc.field(JMod.PRIVATE, String.class, RESTAPI_URI_NAME); 

			// Each injected field carries Inject plus, where given, a second annotation type that
			// selects which binding is injected.
			createClassField(jc, HTTP_EXECUTE_INTERFACE_NAME, HttpExecute.class, Inject.class );

			createClassField(jc, WRITER_NAME, SerializationWriter.class, Inject.class , HttpSerializationWriter.class );

			createClassField(jc, READER_NAME, SerializationReader.class, Inject.class , HttpSerializationReader.class );

			// Secured APIs get their header writer field annotated with SecuredHeaderWriter, all
			// others with AnonymousHeaderWriter.
			if(GuiceRestify.isSecuredRESTAPI(implClazz) ) {
				createClassField(jc, HEADER_WRITER_NAME, HttpHeaderWriter.class, Inject.class, SecuredHeaderWriter.class);
			}else {
				createClassField(jc, HEADER_WRITER_NAME, HttpHeaderWriter.class, Inject.class, AnonymousHeaderWriter.class);					
			}

			createClassField(jc, LOGGER_FIELD_NAME, RestApiLogger.class, Inject.class);

			//Constructor
			generateSerializedConstructorMethod(jCodeModel, jc) ;
			//Constructor
			generateConstructorMethod(jCodeModel, jc, apiNamed, HOST_URL_NAME ) ;

			// Generated bodies call getHttpExecute() by name, so this getter must be produced for
			// the emitted code to compile.
			generateGetterMethod(jCodeModel, jc, JMod.PROTECTED, HTTP_EXECUTE_INTERFACE_NAME, HttpExecute.class) ;

			//Generate methods			
			Map<String,Method> methodMap  = requestInfo.getMethods();  			

			// One client method is generated per path; whether it is a callback variant is decided
			// from the path string alone.
			for( String mpath : methodMap.keySet()) {				
				Method method= methodMap.get(mpath); 
				generateMethod(jCodeModel, jc, mpath, method, GuiceRestify.isCallbackMethodByMethodPath(mpath)); 
				GuiceRestify.isCallbackMethod(method);
			}

			if(location!=null)
				jCodeModel.build(new File(location) );
			else
				jCodeModel.build(new File("c:/temp/generated/src") );


		} catch (Exception e) {
			e.printStackTrace();
		}


	}



	/**
	 * Takes the third slash-separated segment and capitalises it: "/api/greeting" splits into "",
	 * "api", "greeting" and gives "GreetingRestApi". Fewer than three segments, or an empty third
	 * one, makes this throw.
	 */
	static String formatAPIClassName(String apiNamed) {
		String[] ss = apiNamed.split("/") ; 
		String name = ss[2].substring(0,1).toUpperCase();
		return name + ss[2].substring(1)+"RestApi"; 
	}

	/**
	 * Adds a private field of the given type and annotates it with each annotation class passed.
	 */
	private static void createClassField(JDefinedClass jc, String fieldName, Class<?> clazz,   Class<? extends Annotation> ...annoClazzes) { 

		 JFieldVar jField = jc.field(JMod.PRIVATE, clazz, fieldName );

		 if(annoClazzes!=null ) {
				for (Class<? extends Annotation> annoClazz : annoClazzes) {
					jField.annotate(annoClazz);							
				}
			} 			 
	}

	/**
	 * Emits the public no-arg constructor and makes the generated class implement Serializable.
	 */
	private static void generateSerializedConstructorMethod(JCodeModel jCodeModel, JDefinedClass jc)
			throws JClassAlreadyExistsException {
		JMethod jmCreate = jc.constructor(JMod.PUBLIC ); 
		jc._implements(Serializable.class);
		JDocComment jDocComment = jmCreate.javadoc();
		jDocComment.add("Constructor to pass host URL ");  
		JBlock jBlock = jmCreate.body();  
		jBlock.directStatement("super() ;"); 
		
	}

	private static void generateConstructorMethod(JCodeModel jCodeModel, JDefinedClass jc, String apiNamed,String hostUrlParamName)
			  throws JClassAlreadyExistsException {
		 
		JMethod jmCreate = jc.constructor(JMod.PUBLIC);
		JDocComment jDocComment = jmCreate.javadoc();
		jDocComment.add("Constructor to pass host URL ");  
		JBlock jBlock = jmCreate.body(); 

		jmCreate.param(String.class, hostUrlParamName); 

		// The parameter shadows the field of the same name, so the field is qualified with this.
		jBlock.directStatement("this."+hostUrlParamName + " = "+ hostUrlParamName + " ;"); 
		 
		jBlock.directStatement("//set value for actual restAPIUrl"); 
		jBlock.directStatement( RESTAPI_URI_NAME + " = "+ hostUrlParamName + " + \"" +apiNamed+"\";"); 
 	 
		generateDirectStmtForValidPath(jBlock, RESTAPI_URI_NAME);
		 

	}

	/**
	 * Emits a throw of a new instance built with the no-argument constructor, so the exception
	 * class must have one and the caught exception is not passed on.
	 */
	private static void throwNewException(JCodeModel jCodeModel,JBlock jBlock, Class<? extends Exception> exClazz) {		

		final JClass exClass = jCodeModel.ref(exClazz);
		jBlock._throw(JExpr._new(exClass));	
	}

	private static void generateDirectStmtForValidPath(JBlock jBlock, String paramName) {


		// Ensures the URL ends with "/" so that path segments appended later join correctly.
		jBlock.directStatement("if(!"+paramName+".endsWith(\"/\"))  this."+paramName+" += \"/\" ;"); 

	}

	/**
	 * Declares one public client method with the service method's return type and declared
	 * exceptions, writes its javadoc, then adds parameters and body.
	 */
	private static void generateMethod(JCodeModel jCodeModel, 
			JDefinedClass jc, 
			String mpath,
			Method method, 
			boolean isCallbackMethod) throws JClassAlreadyExistsException, ClassNotFoundException {

		boolean isWebhookMethod= GuiceRestify.isWebhookMethod(method);

		 
		String methodName = method.getName();

		if(isCallbackMethod ) {
			methodName += CALLBACK_METHOD_KIND ; 
		}
		JMethod jmCreate = jc.method(JMod.PUBLIC, method.getReturnType(), methodName ); 
		 
		Class[] exceptionsThrown = listExceptionsThrown(method) ;
		if(exceptionsThrown!=null) {
			for(Class<?> exceptionThrown: exceptionsThrown  ) {
				@SuppressWarnings("unchecked")
				Class<? extends Throwable> ex = (Class<? extends Throwable>)exceptionThrown;
				jmCreate._throws(ex); 
			}
		} 
		

		// Requires requestInfo to hold a parameter array for mpath; a missing entry makes params
		// null and throws here.
		String[] params = (String[]) requestInfo.getParams().get(mpath);

		if(params.length>0 ) { 
			for (String param : params) {
				ParamParser pp  = new ParamParser(param);
				// ParamParser calls performObject for body parameters and perform for query
				// parameters; here the calls only add javadoc.
				pp.parse(new ParamCallBack() {					

					@Override
					public void performObject(String type, String pname) {
						jmCreate.javadoc().addParam(pname).append(
								" param object with type "+type + " serialized in Body as JSON value <p>")
						.append(isWebhookMethod? "This is a Webhook Method it return null.": "");
						
					}

					@Override
					public void perform(String type, String pname) { 						 
						JType nativeType = getNativeTypeForCodeModel(jCodeModel, type);
						// Types known to getNativeTypeForCodeModel, and String, get a bare @param
						// tag; any other type is documented as JSON in the query string.
						if( (nativeType!=null) || type.equals("java.lang.String") ) { 
							jmCreate.javadoc().addParam(pname);							
						} 

						else {
							jmCreate.javadoc().addParam(pname).append(
									" param object with type "+type + " serialized in QueryString as JSON value" ); 		
						} 
					}
				}) ;
			} 			
		}		 

		// Parameter declarations come from GuiceRestify.getMethodParams, while the javadoc above
		// and the body use requestInfo's parameters for the path.
		generateMethodParam(jCodeModel, jmCreate, method); 
		generateMethodBody(jCodeModel, jmCreate,  method,mpath, isCallbackMethod);
		 
 
	}

	private static void generateGetterMethod(JCodeModel jCodeModel, JDefinedClass jc, int jMod, String fieldName , Class<?> returnClazz)
			throws JClassAlreadyExistsException, ClassNotFoundException {

		String methodName  = "get"+ fieldName.substring(0,1).toUpperCase()+fieldName.substring(1);

		JMethod jmethod = jc.method(jMod, returnClazz, methodName );
		JBlock jBlock = jmethod.body();   
		jBlock.directStatement("return "+ fieldName +";"); 
	}


	/**
	 * Declares one generated parameter per parsed parameter string. A type that Class.forName
	 * cannot load is printed and that parameter is left out; the return value is always null.
	 */
	private static ParamString generateMethodParam(JCodeModel jCodeModel , JMethod jmethod, Method method) throws ClassNotFoundException {

		String[] params = GuiceRestify.getMethodParams(method) ;
		for (String sparam : params) {
			ParamParser pp  = new ParamParser(sparam);
			pp.parse(new ParamCallBack() {
				@Override
				public void performObject(String type, String pname) {
					try { 
						jmethod.param( Class.forName(type), pname); 
					} catch (ClassNotFoundException e) { 
						e.printStackTrace();
					}  
				}

				@Override
				public void perform(String type, String pname) {  
					// Native names map to code-model primitives, for example "Unsigned32" becomes
					// long; every other name is loaded as a class.
					JType jtype = getNativeTypeForCodeModel(jCodeModel, type); 
					if(jtype!=null ) { 
						jmethod.param(jtype , pname); 					 
					} else {
						try {
							jmethod.param(Class.forName(type) , pname);
						} catch (ClassNotFoundException e) { 
							e.printStackTrace();
						} 
					}
				}
			}) ;
		} 
	
		return null;
	}


	static private void generateMethodBody(final JCodeModel jCodeModel, final JMethod jmethod, Method method,String mpath, boolean isCallbackMethod) throws ClassNotFoundException {
 
		final JBlock jBlock = jmethod.body(); 

		// A one-element array, because the anonymous callback cannot assign a local variable but
		// can set an array element.
		final Boolean[] executeWithBodyRequest= new Boolean[] {false};

		// For mpath "hello" this emits: String _url = restApiUrl+"hello";
		jBlock.directStatement("String _url "+ "= "+ RESTAPI_URI_NAME +  "+"+ ls(mpath) +";"); 

		String[] params = (String[]) requestInfo.getParams().get(mpath);

		// With parameters, the body opens a try block. Query parameters are written to the
		// serialization writer as "name=" plus the serialized value; body parameters are written
		// as body content and switch the request to a body POST.
		if(params.length>0 ) { 
			jBlock.directStatement("try {");
			for (String param : params) {
				ParamParser pp  = new ParamParser(param);
				pp.parse(new ParamCallBack() {	
					 
					@Override
					public void perform(String type, String pname) { 
						jBlock.directStatement("    "+ WRITER_NAME+".writeString("+ ls(pname+"=") +");"); 
						jBlock.directStatement("    "+ WRITER_NAME+ ".serialize("+pname + ","+ ls(type)+ ");");  				
					}

					@Override
					public void performObject(String type, String pname) { 
						jBlock.directStatement("    "+ WRITER_NAME+".writeObjectAsBodyContent("+ pname  +");"); 
						executeWithBodyRequest[0]= true; 
					}
				}) ;
			} 

			 // A SerializationException raised in the emitted code becomes a new RestApiException
			 // that does not carry the original exception.
			 jBlock.directStatement("}"+"catch (com.peldabex.restifycore.SerializationException e) {");
			 throwNewException(jCodeModel, jBlock,  RestApiException.class ); 

	 		 jBlock.directStatement("} ");  
	 		
	 		 // The writer's text is appended after "?" even when all parameters went into the
	 		 // body.
	 		 jBlock.directStatement("_url += " + ls("?") +"+"+ WRITER_NAME +  ".toString();" );
		    
		     // Without a body the writer can be closed now; with a body it is closed only after
		     // getBody() in the request statement.
		     if(!executeWithBodyRequest[0] ) { 
		    	  jBlock.directStatement(WRITER_NAME +  ".close();" );
		     }
		} 
		  
		generateMethodReturnStmt(jCodeModel, jmethod, jBlock, method, mpath, executeWithBodyRequest[0], isCallbackMethod);
	 
	}


	/**
	 * Emits the HTTP call and, for non-void methods, deserialises the response into the return
	 * value. Only POST and GET produce a request statement.
	 */
	private static void generateMethodReturnStmt(final JCodeModel jCodeModel, final JMethod jmethod, final JBlock jBlock, Method method ,String mpath, final Boolean executeWithBodyRequest, boolean isCallbackMethod) throws ClassNotFoundException {

		final String httpMethod= GuiceRestify.getHttpMethod(method);
		Class<?> clazzReturn = method.getReturnType();

		// Maps primitive return type names to wrappers for the emitted cast, for example int to
		// Integer; unlisted names keep clazzReturn unchanged.
		final Class<?> clazzReturnObj  = getObjectTypeFromPrimitiveType(clazzReturn.getName(), clazzReturn) ;

		boolean isWebhookMethod = GuiceRestify.isWebhookMethod(method);

		// Void and webhook methods send the request and discard any response.
		if( (clazzReturn==void.class) || isWebhookMethod ) {
			if(httpMethod.equals("POST"))	{ 
				if(executeWithBodyRequest) {
				  	jBlock.directStatement("getHttpExecute().executePostWithBodyRequest("
						+ WRITER_NAME   + ".getBody(), _url , " + HEADER_WRITER_NAME +".toHeaders());");

					jBlock.directStatement(WRITER_NAME  +".close();");
				} else{ 
					jBlock.directStatement("getHttpExecute().executePostRequest(_url, " 
							+ HEADER_WRITER_NAME +".toHeaders());");
				}
			} else if(httpMethod.equals("GET")) { 
				  jBlock.directStatement("getHttpExecute().executeGetRequest(_url,  " 
						+ HEADER_WRITER_NAME +".toHeaders());" );

			} 

			// webhook methods always return null
			if(isWebhookMethod) {
				jBlock.directStatement("return null;");
			}

		} else { 
			if(httpMethod.equals("POST"))	{ 
				if(executeWithBodyRequest 	) {
				  	jBlock.directStatement("String "+ RESPONSE_NAME + " = getHttpExecute().executePostWithBodyRequest("
						+ WRITER_NAME   + ".getBody(), _url ,  " + HEADER_WRITER_NAME +".toHeaders());");

					jBlock.directStatement(WRITER_NAME  +".close();");
				} else{

					jBlock.directStatement("String "+ RESPONSE_NAME + " = getHttpExecute().executePostRequest(_url,  " 
							+ HEADER_WRITER_NAME +".toHeaders());");
				} 

			} else if(httpMethod.equals("GET")) { 

				jBlock.directStatement("String "+ RESPONSE_NAME +" = getHttpExecute().executeGetRequest(_url ,  " 
						+ HEADER_WRITER_NAME +".toHeaders());" );

			}   

			//Log information
			jBlock.directStatement(LOGGER_FIELD_NAME +".info("+ ls("_url :: ") +"+_url);"); 
			jBlock.directStatement(LOGGER_FIELD_NAME +".info("+ ls(RESPONSE_NAME+" :: ") +"+"+RESPONSE_NAME +");");  

			jBlock.directStatement("try {"); 

			// The response is deserialised by the declared return type's name into an Object.
			jBlock.directStatement("java.lang.Object obj = "+ "serializationReader.deserialize("+ ls(clazzReturn.getName()) + "," +  RESPONSE_NAME + ");");
			Class[] exceptionsThrown = listExceptionsThrown(method);
			if(exceptionsThrown!=null ) {
				for (Class<?> exceptionThrown : exceptionsThrown) { 
					// If the deserialised object is an instance of a declared exception type, it
					// is thrown instead of returned, so server-side exceptions reach the caller.
					jBlock.directStatement("if("+ exceptionThrown.getName()+ ".class.isAssignableFrom( obj.getClass())) {"
							+ "     throw ("+ exceptionThrown.getName() + ")obj; }"); 
				}			 
			}

			jBlock.directStatement("return  ("+ clazzReturnObj.getName() +") obj;");

			jBlock.directStatement("}"+"catch (com.peldabex.restifycore.SerializationException e) {");

			throwNewException(jCodeModel, jBlock,  RestApiException.class ); 

	 		jBlock.directStatement("} "); 
	 	}  		 
	} 

	/**
	 * Wraps text in double quotes to form a Java string literal for emitted code, so ls("?") gives
	 * "?" in quotes. Nothing is escaped, so the text must contain no quotes or backslashes.
	 */
	private static String ls(String s) {
		return "\"" +  s + "\"";
	}

	/**
	 * Returns null for every other name, including "java.lang.String", so callers then load the
	 * type as a class.
	 */
	private static JType getNativeTypeForCodeModel (JCodeModel jCodeModel, String type) {   
		return type.equals("Unsigned32") ? jCodeModel.LONG  : 
			type.equals("long") ?  jCodeModel.LONG  :  
				type.equals("int") ? jCodeModel.INT  : 
					type.equals("boolean") ? jCodeModel.BOOLEAN :
						type.equals("double") ? jCodeModel.DOUBLE :
							type.equals("float") ? jCodeModel.FLOAT : null;
	}

	private static Class<?> getObjectTypeFromPrimitiveType(String type, Class<?> clazzReturn) {
		if(type.equals("Unsigned32")) { 
			clazzReturn = Long.class;
		} else if(type.equals("long")) { 
			clazzReturn = Long.class;
		} else if(type.equals("int")) { 
			clazzReturn = Integer.class;
		} else if(type.equals("boolean")) { 
			clazzReturn = Boolean.class;
		} else if(type.equals("double")) { 
			clazzReturn = Double.class;
		}
		return clazzReturn;
	}

	/**
	 * Generates the client for GreetingServiceImpl into a fixed directory.
	 */
	public static void main(String[] args) {

		GUICERESTFACTORY.generate(GreetingServiceImpl.class,"com.peldabex.restify.server.restapi.gen","C:\\temp\\restapi");

	}


	/**
	 * Builds query-string expressions. addQueryString(0,"a","x") gives "a=" + x; a later call with
	 * index 1, "b" and "y" appends + "&" + "b=" + y.
	 */
	private static class ParamString{ 
		private String queryString = ""; 
		private List<String> params = new  ArrayList<String>();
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
			String token = ls(pname+"=") + pname;
			params.add(token);
		}

		public void addQueryString(int index,String pname, String pvalue) {
			queryString += (index==0? "" : " + " +ls("&") +  " + ") + ls(pname+"=") + " + " + pvalue; 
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
	 * Returns null instead of an empty array when the method declares no exceptions, so callers
	 * must check for null before looping.
	 */
	public static Class<?>[] listExceptionsThrown(Method serviceIntfMethod) {

		assert serviceIntfMethod != null;


		Class[] exceptionsThrown = serviceIntfMethod.getExceptionTypes();
		if (exceptionsThrown.length <= 0)  exceptionsThrown=null; 
		
		return exceptionsThrown;
	}
	 

	/**
	 * True when the cause's class is a declared exception type or a subclass of one. For example,
	 * a declared IOException and a FileNotFoundException cause give true. The asserts only run
	 * when assertions are enabled.
	 */
	public static boolean isExpectedException(Method serviceIntfMethod, Throwable cause) {
		boolean result = false;

		assert serviceIntfMethod != null;
		assert cause != null;

		Class[] exceptionsThrown = serviceIntfMethod.getExceptionTypes();
		if (exceptionsThrown.length > 0) { 
			@SuppressWarnings("unchecked")
			Class<? extends Throwable> causeType = (Class<? extends Throwable>) cause.getClass();
			for (Class<?> exceptionThrown : exceptionsThrown) {
				assert exceptionThrown != null;

				if (exceptionThrown.isAssignableFrom(causeType)) {
					result = true;
					break;
				}
			}
		}else return false;

		return result;
	}


}
