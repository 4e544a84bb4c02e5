/*
 * Generates, with the CodeModel library, the Java source of a client helper class for the REST API
 * that GuiceRestify describes for an implementation class. generate drives every step: it declares
 * the injected fields, two constructors and a getter, then, for each path in the request info's
 * method map, emits a method whose body builds a URL, serializes the arguments, runs the HTTP call
 * through getHttpExecute and turns the response into an Endpoint or a declared exception. The
 * static requestInfo is shared state that generate sets before the per-method generators read it.
 * Most generated statements are raw text, so try and catch blocks are opened and closed by
 * separate strings.
 */
package com.peldabex.restify.server.codemodel;

import com.peldabex.restify.server.GreetingServiceImpl;
import com.peldabex.restify.server.ParamCallBack;
import com.peldabex.restify.server.ParamParser;
import com.peldabex.restify.server.RestRequestInfo;
import com.peldabex.restify.server.guice.GuiceRestify;
import com.peldabex.restifycore.HttpExecute;
import com.peldabex.restifycore.RestApiException;
import com.peldabex.restifycore.RestApiLogger;
import com.peldabex.restifycore.SerializationReader;
import com.peldabex.restifycore.SerializationWriter;
import com.peldabex.restifycore.endpoint.Endpoint;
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

import org.apache.commons.lang.ClassUtils;

public class GUICECALLBACKRESTFACTORY {

    /**
     * These names appear both in the generated field declarations and inside raw statement
     * strings, so changing a constant keeps both sides in step; the literals "_url" and
     * "response_" inside the log messages are separate text.
     */
    private static final String RESTAPI_URI_NAME = "restApiUrl";

    private static final String HOST_URL_NAME = "hostUrl";

    private static final String RESPONSE_NAME = "response_";

    private static final String HTTP_EXECUTE_INTERFACE_NAME = "httpExecute";

    private static final String LOGGER_FIELD_NAME = "loggerRestApi";

    private static final String READER_NAME = "serializationReader";

    private static final String WRITER_NAME = "serializationWriter";

    /**
     * Suffix for each generated method name; GUICEINTERFACERESTFACTORY appends this same constant,
     * so its interface methods match the names generated here.
     */
    static final String CALLBACK_METHOD_KIND = "Callback";

    /**
     * Set at the start of each generate call and read by generateMethod and generateMethodBody, so
     * those only work after generate has set it; each later generate call replaces it.
     */
    static RestRequestInfo requestInfo;

    /**
     * Generate a helper class to invoke the REST API of the given
     * implementation class.
     * 
     * @param implClazz
     *            REST API implementation class
     * @param factroyPackage
     *            Java package for generated class
     * @param location
     *            Location where to put the generated files. If null then
     *            c:/temp/generated/src is used
     */
    public static void generate(Class<?> implClazz, String factroyPackage, String location) {
        //get the rest request info from the implementation class
        requestInfo = GuiceRestify.getRestRequestInfo(implClazz);
        JCodeModel jCodeModel = new JCodeModel();
        JPackage jp = jCodeModel._package(factroyPackage);

        try {

            String apiNamed = requestInfo.getApiNamed();

            // The class name comes from the third segment of the API name, for example
            // "/api/greeting" gives GreetingRestApi.
            String apiNamedClass = formatAPIClassName(apiNamed);
            //Create the class with the name apiNamedClass
            JDefinedClass jc = jp._class(apiNamedClass);
            JDocComment jDocComment = jc.javadoc();
            jDocComment.add("A helper class to invoke REST API for " + apiNamedClass
                    + " ");

            //1.)Create the hostUrl and restApiUrl fields in the newly created class jc
            jc.field(JMod.PRIVATE, String.class, HOST_URL_NAME);
            jc.field(JMod.PRIVATE, String.class, RESTAPI_URI_NAME);

            //2.)Create the HttpExecute httpExecute field
            createClassField(jc, HTTP_EXECUTE_INTERFACE_NAME, HttpExecute.class,
                    Inject.class);

            //3.)Create the SerializationWriter , SerializationReader , RestApiLogger fields
            createClassField(jc, WRITER_NAME, SerializationWriter.class, Inject.class,
                    HttpSerializationWriter.class);
            createClassField(jc, READER_NAME, SerializationReader.class, Inject.class,
                    HttpSerializationReader.class);
            createClassField(jc, LOGGER_FIELD_NAME, RestApiLogger.class, Inject.class);

            // 4.)Construct the empty constructor 
            generateSerializedConstructorMethod(jCodeModel, jc);

            // 5.)Construct the one parameter constructor 
            generateConstructorMethod(jCodeModel, jc, apiNamed, HOST_URL_NAME);

            // 6.)Construct the getter for the HttpExecute
            generateGetterMethod(jCodeModel, jc, JMod.PROTECTED, HTTP_EXECUTE_INTERFACE_NAME,
                    HttpExecute.class);

            // 7.)Construct for all other methods
            Map<String, Method> methodMap = requestInfo.getMethods();
            // Methods are emitted in the map's key iteration order, one per REST path.
            for (String mpath : methodMap.keySet()) {
                generateMethod(jCodeModel, jc, mpath, methodMap.get(mpath));
            }

            // A null location falls back to the fixed default directory below.
            if (location != null) {
                jCodeModel.build(new File(location)); // Path where to put the API
            } else {
                jCodeModel.build(new File(
                        "c:/temp/generated/src"));
            }

        } catch (Exception e) {

            // The failure is only printed, so generate returns normally and may have written no
            // files.
            e.printStackTrace();
        }

    }

    /**
     * Splitting "/api/greeting" on "/" gives "", "api" and "greeting", so ss[2] is "greeting" and
     * the result is "GreetingRestApi". Fewer than three segments throw
     * ArrayIndexOutOfBoundsException, and an empty third segment makes substring throw.
     */
    static String formatAPIClassName(String apiNamed) {
        String ss[] = apiNamed.split("/");
        String name = ss[2].substring(0, 1).toUpperCase();
        return name + ss[2].substring(1) + "RestApi";
    }

    private static void createClassField(JDefinedClass jc, String fieldName, Class<?> clazz,
            Class<? extends Annotation>... annoClazzes) {

        // Adds a private field of the given type and puts each given annotation on it, in argument
        // order.
        JFieldVar jField = jc.field(JMod.PRIVATE, clazz, fieldName);

        if (annoClazzes != null) {
            for (Class<? extends Annotation> annoClazz : annoClazzes) {
                jField.annotate(annoClazz);
            }
        }

    }

    /**
     * Emits the public no-argument constructor and marks the generated class as Serializable.
     */
    private static void generateSerializedConstructorMethod(JCodeModel jCodeModel, JDefinedClass jc)
            throws JClassAlreadyExistsException {
        JMethod jmCreate = jc.constructor(JMod.PUBLIC);
        jc._implements(Serializable.class);
        jmCreate.javadoc().add("Constructor to pass host URL ");
        JBlock jBlock = jmCreate.body();

        jBlock.directStatement("super() ;");

    }

    /**
     * Emits the public constructor that takes the host URL and derives restApiUrl from it. With
     * hostUrl "H" and apiNamed "/api/greeting", the generated body sets restApiUrl to
     * "H/api/greeting", and the trailing-slash check then makes it "H/api/greeting/".
     */
    private static void generateConstructorMethod(JCodeModel jCodeModel, JDefinedClass jc, String apiNamed,
            String hostUrlParamName)
            throws JClassAlreadyExistsException {

        JMethod jmCreate = jc.constructor(JMod.PUBLIC);
        jmCreate.javadoc().add("Constructor to pass host URL ");
        JBlock jBlock = jmCreate.body();
        // hostUrlName
        jmCreate.param(String.class, hostUrlParamName);
        jBlock.directStatement("this." + hostUrlParamName + " = " + hostUrlParamName + " ;");
        jBlock.directStatement("//set value for actual restAPIUrl");

        // The API name is inserted as a quoted literal through ls, which does no escaping, so it
        // must not contain quotes or backslashes if the generated source is to compile.
        jBlock.directStatement(
                RESTAPI_URI_NAME + " = " + hostUrlParamName + " + " + ls(apiNamed) + ";");

        // The trailing slash lets each method append its path to restApiUrl directly.
        generateDirectStmtForValidPath(jBlock, RESTAPI_URI_NAME);

    }

    /**
     * Appends a real "throw new X()" statement, which lands between the raw catch and
     * closing-brace strings the callers emit around it.
     */
    private static void throwNewException(JCodeModel jCodeModel, JBlock jBlock,
            Class<? extends Exception> exClazz) {
        JClass exClass = jCodeModel.ref(exClazz);
        jBlock._throw(JExpr._new(exClass));

    }

    /**
     * Emits a statement that appends "/" only when the named field does not already end with one.
     */
    private static void generateDirectStmtForValidPath(JBlock jBlock, String paramName) {
        jBlock.directStatement("if(!" + paramName
                + ".endsWith(\"/\"))  this." + paramName + " += \"/\" ;");
    }

    //Generate the Callback method for a REST API method
    @SuppressWarnings("unchecked")
    static void generateMethod(JCodeModel jCodeModel,
            final JDefinedClass jc,
            String mpath,
            Method method) throws JClassAlreadyExistsException, ClassNotFoundException {

        String methodName;
        @SuppressWarnings("rawtypes")
        Class c = Endpoint.class;
        // Every generated method returns Endpoint and is named after the service method plus
        // "Callback", for example sayHello becomes sayHelloCallback.
        methodName = method.getName() + CALLBACK_METHOD_KIND;

        final JMethod jmCreate = jc.method(JMod.PUBLIC, c, methodName);

        // The generated method declares the same checked exceptions as the service method, because
        // the generated body rethrows them when the response deserializes into one.
        Class<?>[] exceptionsThrown = listExceptionsThrown(method);
        if (exceptionsThrown != null) {
            for (Class<?> exceptionThrown : exceptionsThrown) {
                Class<? extends Throwable> ex = (Class<? extends Throwable>) exceptionThrown;
                jmCreate._throws(ex);
            }
        }

        // The javadoc comes from the request info's parameter strings for this path, while the
        // real parameters come from GuiceRestify.getMethodParams in generateMethodParam.
        String[] params = (String[]) requestInfo.getParams().get(mpath);
        if (params.length > 0) {
            for (String param : params) {
                ParamParser parser = new ParamParser(param);
                parser.parse(new ParamCallBack() {
                    @Override
                    public void performObject(String type, String pname) {
                        jmCreate.javadoc().addParam(pname)
                                .append(" param object with type " + type
                                        + " serialized in Body as JSON value");
                    }

                    @Override
                    public void perform(String type, String pname) {
                        final JType jnativetype = getNativeTypeForCodeModel(jCodeModel, type);

                        // Strings and the mapped native types (long, int, boolean, and Unsigned32
                        // as long) get a plain @param; any other type, double included, is
                        // documented as JSON in the query string.
                        if (jnativetype != null || type.equals("java.lang.String")) {
                            jmCreate.javadoc().addParam(pname);
                        } else {
                            jmCreate.javadoc().addParam(pname)
                                    .append(" param object with type " + type
                                            + " serialized in QueryString as JSON value");

                        }

                    }
                });

            }
        }

        // The parameters must be declared before the body, since the body's statements refer to
        // them by name.
        generateMethodParam(jCodeModel, jmCreate, method);
        generateMethodBody(jCodeModel, jmCreate, method, mpath);

    }

    /**
     * For "httpExecute" this yields getHttpExecute, the name the generated request statements
     * call.
     */
    private static void generateGetterMethod(JCodeModel jCodeModel, JDefinedClass jc, int jMod,
            String fieldName,
            Class<?> returnClazz)
            throws JClassAlreadyExistsException, ClassNotFoundException {
        String methodName = "get" + fieldName.substring(0, 1).toUpperCase() +
                fieldName.substring(1);

        JMethod jmethod = jc.method(jMod, returnClazz, methodName);

        JBlock jBlock = jmethod.body();
        jBlock.directStatement("return " + fieldName + ";");
    }

    /**
     * Declares one generated parameter per parsed parameter string. When a class name cannot be
     * loaded, the exception is only printed and that parameter is left out. The return value is
     * always null.
     */
    private static ParamString generateMethodParam(JCodeModel jCodeModel, final JMethod jmethod, Method method)
            throws ClassNotFoundException {
        String[] params = GuiceRestify.getMethodParams(method);
        for (String sparam : params) {
            ParamParser parser = new ParamParser(sparam);
            parser.parse(new ParamCallBack() {
                @Override
                public void performObject(String type, String pname) {
                    // type is an Object
                    try {
                        jmethod.param(Class.forName(type), pname);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void perform(String type, String pname) {

                    //treat the type as primitive first then treat as object type
                    JType jtype = getNativeTypeForCodeModel(jCodeModel, type);
                    if (jtype != null) {
                        jmethod.param(jtype, pname);
                    } else {
                        try {
                            // ClassUtils also knows the primitive names, such as double.
                            jmethod.param(ClassUtils.getClass(type), pname);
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
     * Emits the statements that build _url and serialize the arguments. With a path "/hello" and
     * one plain parameter name of type java.lang.String, the output is: String _url =
     * restApiUrl+"/hello"; then, inside a try, serializationWriter.writeString("name=");
     * serializationWriter.serialize(name,"java.lang.String"); and finally _url +=
     * "?"+serializationWriter.toString();.
     */
    private static void generateMethodBody(JCodeModel jCodeModel, JMethod jmethod,
            Method method,
            String mpath)
            throws ClassNotFoundException {
        final JBlock jBlock = jmethod.body();

        //Check if param from the method is related to object
        final Boolean[] executeWithBodyRequest = { false };

        // With no parameters, _url stays restApiUrl plus the path, and no "?" or writer call is
        // emitted.
        jBlock.directStatement("String _url = " + RESTAPI_URI_NAME + "+" + ls(mpath) + ";");

        String[] params = (String[]) requestInfo.getParams().get(mpath);
        if (params.length > 0) {
            // The try is opened as plain text, and it is closed by the raw catch and brace strings
            // emitted after the loop.
            jBlock.directStatement("try {");
            //Now serialize the variables

            for (String param : params) {
                ParamParser parser = new ParamParser(param);
                parser.parse(new ParamCallBack() {

                    @Override
                    public void performObject(String type, String pname) {

                        jBlock.directStatement("    " + WRITER_NAME + ".writeObjectAsBodyContent(" + pname
                                + ");");
                        // The flag lives in a one-element array because the anonymous callback
                        // cannot assign a captured local. It is read only after every parse call,
                        // so it records whether any parameter went into the body.
                        executeWithBodyRequest[0] = true;
                    }

                    @Override
                    public void perform(String type, String pname) {
                        jBlock.directStatement("    " + WRITER_NAME + ".writeString(" + ls(pname + "=") + ");");
                        jBlock.directStatement(
                                "    " + WRITER_NAME + ".serialize(" + pname + "," + ls(type) + ");");

                    }
                });
            }

            // Any SerializationException raised while writing arguments becomes a new
            // RestApiException with no cause attached.
            jBlock.directStatement("}catch (com.peldabex.restifycore.SerializationException e) {");
            throwNewException(jCodeModel, jBlock, RestApiException.class);
            jBlock.directStatement("} ");
            // The writer's accumulated text becomes the query string. The writer stays open when
            // body content was written, because the POST branch reads it with getBody.
            jBlock.directStatement("_url += " + ls("?") + "+" + WRITER_NAME + ".toString();");

            //close the serialized writer if no request body content
            if (!executeWithBodyRequest[0]) {
                jBlock.directStatement(WRITER_NAME + ".close();");
            }
        }

        // The body flag decides whether a POST sends the writer's body or only the URL.
        generateMethodReturnStmt(jCodeModel, jmethod, jBlock, method, mpath, executeWithBodyRequest[0]);

    }

    /**
     * Emits the HTTP call, the logging and the response handling. The statements below read
     * response_, which is declared in whichever branch here matches.
     */
    private static void generateMethodReturnStmt(JCodeModel jCodeModel, JMethod jmethod, JBlock jBlock,
            Method method,
            String mpath, Boolean executeWithBodyRequest)
            throws ClassNotFoundException {
        String httpMethod = GuiceRestify.getHttpMethod(method);

        if (httpMethod.equals("POST")) {
            if (executeWithBodyRequest) {
                jBlock.directStatement(
                        "String " + RESPONSE_NAME + " = getHttpExecute().executePostWithBodyRequest(" + WRITER_NAME
                                + ".getBody(), _url );");
                // The writer is closed only after getBody has been read for the request.
                jBlock.directStatement(WRITER_NAME + ".close();");

            } else {
                jBlock.directStatement(
                        "String " + RESPONSE_NAME + " = getHttpExecute().executePostRequest(_url );");
            }

        } else if (httpMethod.equals("GET")) {
            jBlock.directStatement("String " + RESPONSE_NAME + " = getHttpExecute().executeGetRequest(_url );");

        }

        // Both the URL and the raw response text go through the injected logger before
        // deserializing.
        jBlock.directStatement(LOGGER_FIELD_NAME + ".info(" + ls("_url :: ") + "+_url);");
        jBlock.directStatement(LOGGER_FIELD_NAME + ".info(" + ls("response_ :: ") + "+" + RESPONSE_NAME + ");");
        jBlock.directStatement("try {");
        // The response is always deserialized against the Endpoint class name; the result is then
        // tested for declared exception types.
        jBlock.directStatement(
                "java.lang.Object obj = " + READER_NAME + ".deserialize(" + ls(Endpoint.class.getName())
                        + "," + RESPONSE_NAME + ");");

        // The exception checks come before the cast, so a response that deserializes into a
        // declared exception is thrown as that type instead of being cast to Endpoint.
        Class<?>[] exceptionsThrown = listExceptionsThrown(method);
        if (exceptionsThrown != null) {
            for (Class<?> exceptionThrown : exceptionsThrown) {
                jBlock.directStatement("if(" + exceptionThrown.getName() + ".class.isAssignableFrom( obj.getClass())) "
                        +
                        "{     throw (" + exceptionThrown.getName() + ")obj; }");
            }
        }

        jBlock.directStatement("return " + " (" + Endpoint.class.getName() + ") obj;");

        // A failed deserialization becomes a new RestApiException, just as failures while writing
        // arguments do.
        jBlock.directStatement("}catch (com.peldabex.restifycore.SerializationException e) {");
        throwNewException(jCodeModel, jBlock, RestApiException.class);
        jBlock.directStatement("} ");

    }

    /**
     * Wraps text in double quotes to make a Java string literal for the generated source; nothing
     * inside is escaped.
     */
    private static String ls(String s) {
        return "\"" + s + "\"";
    }

    /**
     * Returns null for any other name, "double" and "java.lang.String" included, and callers treat
     * null as "resolve as a class".
     */
    private static JType getNativeTypeForCodeModel(JCodeModel jCodeModel, String type) {

        return (type.equals("Unsigned32") ? jCodeModel.LONG
                : type.equals("long") ? jCodeModel.LONG
                        : type.equals("int") ? jCodeModel.INT
                                : type.equals("boolean") ? jCodeModel.BOOLEAN : null);
    }

    /**
     * Maps the same primitive names, plus "double", to their wrapper classes; any other name
     * returns the clazzReturn passed in.
     */
    private static Class<?> getObjectTypeFromPrimitiveType(String type, Class<?> clazzReturn) {

        if (type.equals("Unsigned32")) {
            clazzReturn = java.lang.Long.class;
        } else if (type.equals("long")) {
            clazzReturn = java.lang.Long.class;
        } else if (type.equals("int")) {
            clazzReturn = java.lang.Integer.class;
        } else if (type.equals("boolean")) {
            clazzReturn = java.lang.Boolean.class;
        } else if (type.equals("double")) {
            clazzReturn = java.lang.Double.class;
        }

        return clazzReturn;
    }

    /**
     * Generates the helper for GreetingServiceImpl into the given package and directory.
     */
    public static void main(String[] args) {
        GUICECALLBACKRESTFACTORY.generate(GreetingServiceImpl.class,
                "com.peldabex.restify.server.restapi.gen", "C:\\temp\\restapi");
    }

    /**
     * Collects a query-string expression, parameter tokens and body content as Java source text.
     */
    private static class ParamString {
        private String queryString = "";
        private List<String> params = new ArrayList<String>();
        private String content;

        public ParamString() {
        };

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
         * Builds source text, not a URL. Index 0 adds no separator, so ("a","x") then index 1 with
         * ("b","y") gives "a=" + x + "&" + "b=" + y. A query string already set by a constructor
         * gets index 0 appended with no separator.
         */
        public void addQueryString(int index, String pname, String pvalue) {
            this.queryString += ((index == 0) ? "" : " + " + ls("&") + " + ")
                    + ls(pname + "=")
                    + " + " + pvalue;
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

    //**************************************Utility Methods****************************************
    public static Class<?>[] listExceptionsThrown(Method serviceIntfMethod) {
        // The assert only runs when the JVM enables assertions.
        assert serviceIntfMethod != null;
        Class<?>[] exceptionsThrown = serviceIntfMethod.getExceptionTypes();
        // An empty array becomes null, so callers test for null rather than length.
        if (exceptionsThrown.length <= 0)
            exceptionsThrown = null;
        return exceptionsThrown;
    }

    /**
     * Returns true when the cause's class is one of the method's declared exception types or a
     * subclass of one, and false when the method declares none.
     */
    @SuppressWarnings("unchecked")
    public static boolean isExpectedException(Method serviceIntfMethod, Throwable cause) {
        boolean expected = false;

        assert serviceIntfMethod != null;
        assert cause != null;

        Class<?>[] exceptionsThrown = serviceIntfMethod.getExceptionTypes();

        if (exceptionsThrown.length > 0) {
            Class<? extends Throwable> causeType = (Class<? extends Throwable>) cause.getClass();

            for (Class<?> exceptionThrown : exceptionsThrown) {
                assert exceptionThrown != null;
                // isAssignableFrom accepts subclasses, so a declared IOException also matches a
                // FileNotFoundException cause.
                if (exceptionThrown.isAssignableFrom(causeType)) {
                    expected = true;
                    break;
                }
            }
        }

        return expected;
    }
}
