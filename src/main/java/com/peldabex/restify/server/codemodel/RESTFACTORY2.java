/*
 * Generates the Java source of a client class for one REST service implementation, building it
 * with CodeModel and writing it under a source directory. generate stores the service's request
 * metadata in the static requestInfo. It then declares the fields, a host-URL constructor and a
 * getHttpExecute getter, and emits one public method per entry of the metadata's path-to-method
 * map. Each generated method builds a URL from restApiUrl and its path, serializes its arguments
 * into the query string through serializationWriter, and sends a GET or POST through
 * getHttpExecute(). It then turns the String response into the return type with
 * serializationReader. Much of the generated code is raw statement text, so the names in the
 * constants must match the text that refers to them.
 */
package com.peldabex.restify.server.codemodel;

import com.peldabex.restify.server.GreetingServiceImpl;
import com.peldabex.restify.server.ParamCallBack;
import com.peldabex.restify.server.ParamParser;
import com.peldabex.restify.server.RestRequestInfo;
import com.peldabex.restify.server.guice.GuiceRestify;
import com.peldabex.restifycore.HttpExecute;
import com.peldabex.restifycore.HttpExecuteImpl;
import com.peldabex.restifycore.HttpRequestSerializationWriter;
import com.peldabex.restifycore.HttpSerializationStreamReader;
import com.peldabex.restifycore.RestApiException;
import com.peldabex.restifycore.SerializationReader;
import com.peldabex.restifycore.SerializationWriter;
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
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//generate Rest API class file
public class RESTFACTORY2 {

    /**
     * Field names in the generated class. The emitted statements refer to these fields by the same
     * strings, so changing a constant changes both the declaration and every reference.
     */
    private static final String WRITER_NAME = "serializationWriter";
    /**
     * A second writer instance used only for object parameters written as body content, separate
     * from the writer that collects query-string pairs.
     */
    private static final String OBJ_WRITER_NAME = "serializationObjWriter";
    
    private static final String READER_NAME = "serializationReader";
    
    private static final String RESTAPI_URI_NAME = "restApiUrl";

    private static final String HOST_URL_NAME = "hostUrl";
    private static final String HTTP_EXECUTE_INTERFACE_NAME = "httpExecute";
    
    /**
     * Name of the local String that holds the raw response in generated non-void methods before it
     * is deserialized.
     */
    private static final String RESPONSE_NAME = "response_";
    
    /**
     * Metadata for the service being generated. It is set at the start of each generate call and
     * read by generateMethod and generateMethodBody, so those helpers only work after generate has
     * assigned it.
     */
    static RestRequestInfo requestInfo;
    
    
    /**
     * Builds the client class for implClazz in package factroyPackage and writes the source under
     * location, or under a fixed default directory when location is null. Any exception, such as a
     * malformed API name, is rethrown as IllegalStateException.
     */
    public static void generate(Class<?> implClazz, final String factroyPackage, final String location) {
    	
    	 requestInfo = GuiceRestify.getRestRequestInfo(implClazz);
    	
    	JCodeModel jCodeModel = new JCodeModel();
    	JPackage jp = jCodeModel._package(factroyPackage);
                
		try {
			//get api named
			String apiNamed = requestInfo.getApiNamed();
			String apiNamedClass = formatAPIClassName(apiNamed);
			
			//create class skeleton
			JDefinedClass jc = jp._class(apiNamedClass);
			JDocComment jDocComment = jc.javadoc();
			jDocComment.add("A helper class to invoke REST API for "+apiNamedClass+" ");
			
			//create hostUrl field
			jc.field(JMod.PRIVATE , String.class, HOST_URL_NAME);
			
			jc.field(JMod.PRIVATE , String.class, RESTAPI_URI_NAME);
			
			// create httpExecute and serialization fields , instantiate them
			createClassFieldWithImpl( jc ,  jCodeModel ,HTTP_EXECUTE_INTERFACE_NAME, HttpExecute.class,HttpExecuteImpl.class);
			createClassFieldWithImpl( jc ,  jCodeModel ,WRITER_NAME, SerializationWriter.class,HttpRequestSerializationWriter.class);
			createClassFieldWithImpl( jc ,  jCodeModel ,OBJ_WRITER_NAME, SerializationWriter.class,HttpRequestSerializationWriter.class);
			createClassFieldWithImpl( jc ,  jCodeModel ,READER_NAME, SerializationReader.class,HttpSerializationStreamReader.class);
					

			// create constructor that takes in String (hostUrl) and set this.hostUrl
			generateConstructorMethod( jCodeModel,  jc,apiNamed, HOST_URL_NAME);
			
			
			//getter get httpExecute
			generateGetterMethod( jCodeModel,  jc, JMod.PROTECTED , HTTP_EXECUTE_INTERFACE_NAME, HttpExecute.class );
			
			//process each request method - create a method for each httpmethod/path			
			Map<String, Method> methodMap = requestInfo.getMethods();
			// Each key is a path that serves both as the URL suffix and as the lookup key for that
			// method's parameter list in requestInfo.getParams().
			for(String mpath : methodMap.keySet()) {
				generateMethod(  jCodeModel,  jc,  mpath,  methodMap.get(mpath)  );
			}			
			
			// just building which also save the file into specified location
			if(location!=null) jCodeModel.build(new File(location));
			else jCodeModel.build(new File("c:/temp/generated/src"));
			
			

		} catch (Exception e) {
			// Every failure is passed on to the caller unchecked, so it can tell that generation
			// did not complete.
			throw new IllegalStateException("Generation failed", e);
		}
    	
    }

    
    /**
     * Splitting "/api/greeting" on "/" gives ["", "api", "greeting"], because the leading slash
     * produces an empty first element; index 2 is therefore "greeting" and the result is
     * "GreetingRestApi". A name with fewer than three segments, or an empty third one, throws an
     * index exception, which generate wraps.
     */
    static String formatAPIClassName(String apiNamed) {
    	String[] ss = apiNamed.split("/");
    	
    	//upper-case the first character of the third path segment
    	String name = ss[2].substring(0, 1).toUpperCase();
    	return name + ss[2].substring(1)+"RestApi";
    }
    
    /**
     * Declares a private field of the given type and adds each listed annotation to it. A null
     * array adds none.
     */
    private static void createClassFieldxx(JDefinedClass jc, String fieldName, Class<?> clazz, Class<? extends Annotation> ...annoClazzes) {
    	    	
    	JFieldVar jField = jc.field(JMod.PRIVATE  , clazz, fieldName);    	
    	
    	if(annoClazzes!=null)
    	for(Class<? extends Annotation> annoClazz : annoClazzes  ) {    		
    		jField.annotate(annoClazz);
    	}
    }
    
    /**
     * Emits a private field typed by the interface clazz with the initializer new clazzImpl(), for
     * example private HttpExecute httpExecute = new HttpExecuteImpl(). Each instance of the
     * generated class therefore gets its own object, and clazzImpl needs a no-argument constructor
     * for the generated source to compile.
     */
    private static void createClassFieldWithImpl(JDefinedClass jc,  JCodeModel jCodeModel , String fieldName, Class<?> clazz, Class<?> clazzImpl) {
    	    	
    	JFieldVar jField = jc.field(JMod.PRIVATE  , clazz, fieldName);    	
    		    	
    	JClass jClassavpImpl = jCodeModel.ref(clazzImpl );
		JVar jvarAvpImpl = jField;
		jvarAvpImpl.init(JExpr._new(jClassavpImpl  ));
    }
    
    
    private static void generateConstructorMethod(   JCodeModel jCodeModel,  JDefinedClass jc, String apiNamed,
    		String hostUrlParamName) throws JClassAlreadyExistsException {
    	
    		JMethod jmCreate = jc.constructor(JMod.PUBLIC) ;
    		jmCreate.javadoc().add("Constructor to pass host URL ");
    		JBlock jBlock = jmCreate.body();
    		jmCreate.param(String.class, hostUrlParamName);
    		jBlock.directStatement("this." + hostUrlParamName + " = " + hostUrlParamName +" ;"); 
    		
    		jBlock.directStatement("//set value for actual restAPIUrl");
    		//because this method is generated from the generator itself, we know the api named for that request
    		jBlock.directStatement(RESTAPI_URI_NAME +" = " + hostUrlParamName + " + \""+ apiNamed +"\";");
    		
    		generateDirectStmtForValidPath(jBlock, RESTAPI_URI_NAME);
    }
    
    /**
     * Emits throw new exClazz(); so the exception class needs a no-argument constructor.
     */
    private static void throwNewException( JCodeModel jCodeModel, JBlock jBlock,Class<? extends Exception> exClazz) {
    	JClass jClassavpImpl = jCodeModel.ref(exClazz  );		
		jBlock._throw( JExpr._new( jClassavpImpl) );
    }
    /**
     * Emits a statement that appends "/" to the named field only when the field does not already
     * end with one, so repeated slashes are not added.
     */
    private static void generateDirectStmtForValidPath(JBlock jBlock, String paramName) {
    	jBlock.directStatement("if(!"+paramName+".endsWith(\"/\"))"+"  this."+paramName+" += \"/\"" +" ;");
    }
    
    
    /**
     * Adds one public method with the reflected method's name and return type, documents its
     * parameters, then adds the signature parameters and the body. The javadoc entries come from
     * requestInfo.getParams() for mpath, while the signature parameters come from
     * GuiceRestify.getMethodParams.
     */
    private static void generateMethod(JCodeModel jCodeModel,  JDefinedClass jc,  String mpath, Method  method) throws JClassAlreadyExistsException, ClassNotFoundException {
		// create method
		String methodName= method.getName();
		JMethod jmCreate = jc.method(JMod.PUBLIC	, method.getReturnType(), methodName);		
		
		// A missing entry for mpath gives null here, and the length check then throws. An empty
		// array leaves the method without @param tags.
		String[] params  = (String[]) requestInfo.getParams().get(mpath);
		if(params.length>0) {
			
			
			for (String param : params) {
				ParamParser parser = new ParamParser(param);
				parser.parse( new ParamCallBack() {
					
					@Override
					public void performObject(final String type, String pname) {
					}
					
					@Override
					public void perform(final String type, String pname) {
						// document the parameter, noting non-native types sent as JSON
						JType jnativetype = getNativeTypeForCodeModel(jCodeModel, type);
						// Types that getNativeTypeForCodeModel does not map, other than
						// java.lang.String, get a note that the value travels as JSON; the rest
						// get a bare @param tag. Entries reported through performObject get no
						// tag.
						if (jnativetype==null&&!type.equals("java.lang.String") ) {
							jmCreate.javadoc().addParam(pname).append( " param object with type "+type+" serialized in QueryString as JSON value");
						}else
							{
							jmCreate.javadoc().addParam(pname);
						}
						
						
					}
				});
				
				
				
				
			}
		}		
		
		
		generateMethodParam(jCodeModel, jmCreate, method);
		
		generateMethodBody(jCodeModel, jmCreate, method, mpath);
		
	}

    /**
     * Generate a getter for the given field
     * @param jCodeModel
     * @param jc
     * @param jMod
     * @param fieldName
     * @param returnClazz
     * @throws JClassAlreadyExistsException
     * @throws ClassNotFoundException
     */
    private static void generateGetterMethod( JCodeModel jCodeModel, JDefinedClass jc, int jMod, 
    		String fieldName ,Class<?> returnClazz ) throws JClassAlreadyExistsException, ClassNotFoundException {
    	
    	// For fieldName "httpExecute" this builds "getHttpExecute", the exact name the generated
    	// request statements call. An empty fieldName makes substring throw.
    	String methodName = "get"+fieldName.substring(0, 1).toUpperCase()+fieldName.substring(1);
		JMethod jmethod = jc.method(jMod	, returnClazz, methodName);
		
		JBlock jBlock = jmethod.body();
		jBlock.directStatement("return "+ fieldName+";");
		
		
    }
    
    /**
     * Holds query-string pieces written as Java source text, a list of parameter tokens and an
     * optional request body string.
     */
    private static class ParamString{
    	private String queryString = "";    	
    	private List<String> params = new ArrayList<String>();
    	/**
    	 * The request body
    	 */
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
		/**
		 * add not json value (just plain string) as a pname=pname token
		 * @param pname
		 */
		public void addParam(String pname) {
			// For pname "id" the token is the quoted literal "id=" followed by the bare text id.
			String token = ls(pname+"=");
			
			token += pname;
			
			
			params.add(token);
		}
		
		public void addQueryString(int index, String pname, String pvalue) {
			// Builds a source-level concatenation in which pvalue is inserted as an expression,
			// not quoted. Index 0 adds no separator, while a later index first adds + "&" +. For
			// example, (0,a,x) then (1,b,y) yields "a=" + x + "&" + "b=" + y.
			queryString += (index==0? "":( " + "+ls("&")+" + ") )+ls(pname+"=") + " + " +pvalue;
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
     * Adds a generated parameter for each entry reported through perform. Types that
     * getNativeTypeForCodeModel does not map are resolved by name with parseType. Entries reported
     * through performObject add no parameter, and the result is always null.
     */
    private static ParamString generateMethodParam(JCodeModel jCodeModel,  JMethod jmethod, Method method) throws ClassNotFoundException {
		
		String[] params  = GuiceRestify.getMethodParams(method);
		
		for (String sparam : params) {
			ParamParser parser = new ParamParser(sparam);
			parser.parse(new ParamCallBack() {
				
				@Override
				public void performObject(String type, String pname) {
					
				}
				
				@Override
				public void perform(final String type, String pname) {
					JType jtype = getNativeTypeForCodeModel(jCodeModel, type);
					if(jtype!=null) {
						jmethod.param(jtype, pname);
					}
					else
						try {
							// Non-native types are resolved by name, primitive names included.
							jmethod.param(jCodeModel.parseType(type), pname);
						} catch (ClassNotFoundException e) {
							// An unresolvable type name prints the stack trace and leaves that
							// parameter out of the signature, while generation goes on.
							e.printStackTrace();
						}
					
				}
			});
		}
		
		
		return null;
    	
    }
    
    private static void generateMethodBody(JCodeModel jCodeModel,  JMethod jmethod, Method method, String mpath) throws ClassNotFoundException {
    	JBlock jBlock = jmethod.body();
    	
		// For mpath "hello" this emits String _url = restApiUrl+"hello"; the path is quoted
		// without escaping.
		String s = "String _url = restApiUrl+"+ls(mpath)+";";		
		jBlock.directStatement(s);
		
		
		String[] params =  (String[]) requestInfo.getParams().get(mpath);
		
		if (params.length>0) {
			// The try and catch are emitted as raw text around the serialization calls, so the
			// braces opened here must stay balanced with the closing lines below.
			jBlock.directStatement("try {");
			
			for (final String param : params) {				
				ParamParser parser = new ParamParser(param);
				parser.parse(new ParamCallBack() {					
					@Override
					public void performObject(String type, String pname) {						
						
						jBlock.directStatement("    "+OBJ_WRITER_NAME+".writeObjectAsBodyContent("+pname+");");
					}
					
					@Override
					public void perform(String type, String pname) {
						// For a parameter name of type java.lang.String this emits
						// serializationWriter.writeString("name="); then
						// serializationWriter.serialize(name,"java.lang.String"), so the writer
						// gets the key and then the value with its type name.
						jBlock.directStatement("    "+WRITER_NAME+".writeString("+ls(pname+"=") +");");
						jBlock.directStatement("    "+WRITER_NAME+".serialize("+pname +","+ls(type) +");"  );
					}
				});
				
			}
						
			jBlock.directStatement("}catch (com.peldabex.restifycore.SerializationException e) {");
			// A SerializationException while writing arguments is replaced by a new
			// RestApiException with no message or cause.
			throwNewException(jCodeModel, jBlock,RestApiException.class);
			jBlock.directStatement("} ");
			
			// The writer's text is read only after every argument has been written and is appended
			// after "?", and only then is the writer closed.
			jBlock.directStatement("_url += "+ ls("?")+"+"+WRITER_NAME+".toString();");
			jBlock.directStatement(WRITER_NAME + ".close();");
			
		}
		
		
		generateMethodReturnStmt(jCodeModel, jmethod, jBlock, method, mpath);
		
    }
    /**
     * Emits the HTTP call and, for non-void methods, the conversion of the response. The HTTP
     * method name is compared case-sensitively, and only "POST" and "GET" produce a call.
     */
    private static void generateMethodReturnStmt(JCodeModel jCodeModel,  JMethod jmethod, JBlock jBlock, 
    								Method method, String mpath) throws ClassNotFoundException {
    	String httpMethod = GuiceRestify.getHttpMethod(method);
		Class<?> clazzReturn = method.getReturnType(); 
		// void is a primitive too
		if (clazzReturn==void.class) {
			
			// A void method ignores the String that the executor returns.
			if(httpMethod.equals("POST")) {
				jBlock.directStatement("getHttpExecute().executePostRequest(_url );");
			}else
			if(httpMethod.equals("GET")) {
				jBlock.directStatement("getHttpExecute().executeGetRequest(_url );");
			}
		}
		else {
			
			
			if(httpMethod.equals("POST")) {
				jBlock.directStatement("String "+RESPONSE_NAME +" = getHttpExecute().executePostRequest(_url );");
			}else
			if(httpMethod.equals("GET")) {
				jBlock.directStatement("String "+ RESPONSE_NAME +  " = getHttpExecute().executeGetRequest(_url );");
			}
			
			jBlock.directStatement("try {");
			// For return type a.b.Greeting this emits return
			// (a.b.Greeting)serializationReader.deserialize("a.b.Greeting",response_). Because the
			// catch always throws, every path of the generated method either returns or throws.
			jBlock.directStatement("return   ("+clazzReturn.getName()+")"+ READER_NAME +
					".deserialize("+ ls(clazzReturn.getName() ) +","+ RESPONSE_NAME +");");		
			
			jBlock.directStatement("}catch (com.peldabex.restifycore.SerializationException e) {");
			throwNewException(jCodeModel, jBlock,RestApiException.class);
			jBlock.directStatement("} ");
			
									
		}
    	
    }
    
    
    /**
     * Wraps s in double quotes to form a Java string literal. Characters inside s are not escaped,
     * so a quote or backslash in s changes the generated source.
     */
    private static String ls(String s) {
    	return new StringBuilder("\"").append(s).append("\"").toString();
    }
    
    /**
     * Maps the names "Unsigned32" and "long" to long and "int" to int. Every other name, including
     * other primitives and java.lang.String, yields null, so callers fall back to parseType or the
     * JSON note.
     */
    private static JType getNativeTypeForCodeModel(JCodeModel jCodeModel, String type) {
    	return  type.equals("Unsigned32")? jCodeModel.LONG:
    	type.equals("long")? jCodeModel.LONG:type.equals("int")?jCodeModel.INT: null    		;
    }
    
    /**
     * Runs the generator for GreetingServiceImpl, writing the source under a fixed Windows
     * directory.
     */
    public static void main(String[] args) {
	generate(GreetingServiceImpl.class,
		"com.peldabex.restify.server.restapi2.gen",
		"C:\\temp\\restapi");
    }

}
