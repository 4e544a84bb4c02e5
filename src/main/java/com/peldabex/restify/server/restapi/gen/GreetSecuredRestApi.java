/*
 * Turns each Java method call into an HTTP request under the "/_api/greetSecured" path of a host
 * URL, and turns the response text back into a Java value. Each method appends an endpoint segment
 * to restApiUrl and writes any arguments as name and value text through the shared
 * serializationWriter. It then sends the request with the secured headers through httpExecute,
 * logs the URL and response, and deserializes the response by a type name with
 * serializationReader. A SerializationException on the write or read side is rethrown as
 * RestApiException. hostUrl and restApiUrl are set only by the one-argument constructor.
 */
package com.peldabex.restify.server.restapi.gen;

import com.peldabex.restify.client.Comment;
import com.peldabex.restify.client.rest.SecuredHeaderWriter;
import com.peldabex.restify.server.codemodel.HttpSerializationReader;
import com.peldabex.restify.server.codemodel.HttpSerializationWriter;
import com.peldabex.restifycore.HttpExecute;
import com.peldabex.restifycore.HttpHeaderWriter;
import com.peldabex.restifycore.RestApiException;
import com.peldabex.restifycore.RestApiLogger;
import com.peldabex.restifycore.SerializationException;
import com.peldabex.restifycore.SerializationReader;
import com.peldabex.restifycore.SerializationWriter;
import com.google.inject.Inject;

import java.io.Serializable;
import java.util.List;

/**
 * Each call blocks until the response text arrives and is converted. Methods that take arguments
 * put them in the query string, except addCommentBody, which also sends a body.
 */
public class GreetSecuredRestApi implements Serializable {

    /**
     * Headers are produced anew for every request through toHeaders, so each call sends the
     * current header set of this writer.
     */
    @Inject
    @SecuredHeaderWriter
    private HttpHeaderWriter headerWriter;

    @Inject
    private HttpExecute httpExecute;

    @Inject
    private RestApiLogger loggerRestApi;

    /**
     * Converts response text into an object from a type name string such as "int",
     * "java.lang.String" or "java.util.List". The methods then cast the result to their return
     * type.
     */
    @Inject
    @HttpSerializationReader
    private SerializationReader serializationReader;

    /**
     * One writer instance serves every call. Arguments are appended to it, its text is read with
     * toString, and close is called before the method ends.
     */
    @Inject
    @HttpSerializationWriter
    private SerializationWriter serializationWriter;

    private String hostUrl;
    private String restApiUrl;

    public GreetSecuredRestApi() {
    }

    public GreetSecuredRestApi(String hostUrl) {
        this.hostUrl = hostUrl;
        this.restApiUrl = this.hostUrl + "/_api/greetSecured";

        // The concatenation always ends in "greetSecured", so this branch always adds the slash
        // that the endpoint segments depend on.
        if (!this.restApiUrl.endsWith("/")) {
            this.restApiUrl = this.restApiUrl + "/";
        }
    }

    /**
     * Every request goes through this getter rather than the field, so a subclass can supply a
     * different executor.
     */
    protected HttpExecute getHttpExecute() {
        return httpExecute;
    }

    /**
     * The response is read as a String. If the deserialized object is a RuntimeException, it is
     * thrown to the caller instead of being returned.
     */
    public String greetException() throws RuntimeException {
        String _url = null;
        _url = this.restApiUrl + "greet/exception";

        // The request runs before the log lines, so a request that throws leaves no log entry.
        String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
        loggerRestApi.info("_url :: " + _url);
        loggerRestApi.info("response_ :: " + response_);
        try {
            Class ex_ = RuntimeException.class;
            Object obj = serializationReader.deserialize("java.lang.String", response_);
            // The class check runs before the String cast. A returned exception is rethrown rather
            // than failing the cast with ClassCastException.
            if (ex_.isAssignableFrom(obj.getClass()))
                throw (RuntimeException) obj;

            return (String) obj;
        } catch (SerializationException sex) {
            throw new RestApiException();
        }

    }

    /**
     * Sends the flag as the query pair "boolparam=" plus the writer's text for the value, and
     * reads a boolean back.
     */
    public boolean negate(boolean boolparam) {
        String _url = null;
        _url = this.restApiUrl + "negate";

        try {
            serializationWriter.writeString("boolparam=");
            serializationWriter.serialize(boolparam, "boolean");
        } catch (SerializationException sex) {
            throw new RestApiException();

        }

        // The query is whatever the writer accumulated. It is read before close so the text is
        // still available.
        _url = _url + "?" + serializationWriter.toString();
        serializationWriter.close();

        String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
        loggerRestApi.info("_url :: " + _url);
        loggerRestApi.info("response_ :: " + response_);
        try {
            Object obj = serializationReader.deserialize("boolean", response_);
            // The cast unboxes the result, so a null deserialized value would raise
            // NullPointerException here.
            return (boolean) obj;
        } catch (SerializationException sex) {
            throw new RestApiException();
        }

    }

    /**
     * Sends greetId in the query string and the comment as the request body, then reads the
     * created or updated Comment back.
     */
    public com.peldabex.restify.client.Comment addCommentBody(int greetId, com.peldabex.restify.client.Comment comment) {
        String _url = null;
        _url = this.restApiUrl + "greet/commentbody";

        try {
            serializationWriter.writeString("greetId=");
            serializationWriter.serialize(greetId, "int");

            // The comment goes to the body buffer that getBody later returns, not into the query
            // text.
            serializationWriter.writeObjectAsBodyContent(comment);

        } catch (SerializationException sex) {
            throw new RestApiException();

        }

        _url = _url + "?" + serializationWriter.toString();

        // The body is read from the writer here, so close comes only after the request. Query-only
        // methods close before sending.
        String response_ = getHttpExecute().executePostWithBodyRequest(serializationWriter.getBody(), _url,
                headerWriter.toHeaders());
        serializationWriter.close();

        loggerRestApi.info("_url :: " + _url);
        loggerRestApi.info("response_ :: " + response_);
        try {
            Object obj = serializationReader.deserialize("com.peldabex.restify.client.Comment", response_);
            return (com.peldabex.restify.client.Comment) obj;
        } catch (SerializationException sex) {
            throw new RestApiException();
        }

    }

    /**
     * Takes no arguments, so the writer is not touched and the URL has no query values. The
     * response is read as a raw List.
     */
    public List commentsCallback() {
        String _url = null;
        _url = this.restApiUrl + "comments/__callback";

        String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
        loggerRestApi.info("_url :: " + _url);
        loggerRestApi.info("response_ :: " + response_);
        try {
            Object obj = serializationReader.deserialize("java.util.List", response_);
            return (List) obj;
        } catch (SerializationException sex) {
            throw new RestApiException();
        }

    }

    public int getPrimitiveInt() {
        String _url = null;
        _url = this.restApiUrl + "int";

        String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
        loggerRestApi.info("_url :: " + _url);
        loggerRestApi.info("response_ :: " + response_);
        try {
            Object obj = serializationReader.deserialize("int", response_);
            // The cast unboxes to int; a null result would throw NullPointerException.
            return (int) obj;
        } catch (SerializationException sex) {
            throw new RestApiException();
        }

    }

    /**
     * The three pairs are written in the order id, start, len. No separator is written between
     * pairs here, so the joining depends on the writer's output.
     */
    public String getSubName(int id, int start, int len) {
        String _url = null;
        _url = this.restApiUrl + "name/sub";

        try {
            serializationWriter.writeString("id=");
            serializationWriter.serialize(id, "int");

            serializationWriter.writeString("start=");
            serializationWriter.serialize(start, "int");

            serializationWriter.writeString("len=");
            serializationWriter.serialize(len, "int");

        } catch (SerializationException sex) {
            throw new RestApiException();

        }

        _url = _url + "?" + serializationWriter.toString();
        serializationWriter.close();

        String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
        loggerRestApi.info("_url :: " + _url);
        loggerRestApi.info("response_ :: " + response_);
        try {
            Object obj = serializationReader.deserialize("java.lang.String", response_);
            return (String) obj;
        } catch (SerializationException sex) {
            throw new RestApiException();
        }

    }

    /**
     * The response is discarded and nothing is logged. Only a serialization failure on the
     * argument surfaces as an exception.
     */
    public void doVoidCall(String name) {
        String _url = null;
        _url = this.restApiUrl + "void";

        try {
            serializationWriter.writeString("name=");
            serializationWriter.serialize(name, "java.lang.String");
        } catch (SerializationException sex) {
            throw new RestApiException();

        }

        _url = _url + "?" + serializationWriter.toString();
        serializationWriter.close();

        getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());

    }

    public String register(String name) {
        String _url = null;
        _url = this.restApiUrl + "register";

        try {
            serializationWriter.writeString("name=");
            serializationWriter.serialize(name, "java.lang.String");
        } catch (SerializationException sex) {
            throw new RestApiException();

        }

        _url = _url + "?" + serializationWriter.toString();
        serializationWriter.close();

        String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
        loggerRestApi.info("_url :: " + _url);
        loggerRestApi.info("response_ :: " + response_);
        try {
            Object obj = serializationReader.deserialize("java.lang.String", response_);
            return (String) obj;
        } catch (SerializationException sex) {
            throw new RestApiException();
        }

    }

    /**
     * Uses GET, unlike most methods here, which POST; listNames is the only other GET. A
     * deserialized IllegalArgumentException is thrown instead of returned.
     */
    public String greetServer(String greeting) throws IllegalArgumentException {
        String _url = null;
        _url = this.restApiUrl + "hello";

        try {
            serializationWriter.writeString("greeting=");
            serializationWriter.serialize(greeting, "java.lang.String");
        } catch (SerializationException sex) {
            throw new RestApiException();

        }

        _url = _url + "?" + serializationWriter.toString();
        serializationWriter.close();

        String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
        loggerRestApi.info("_url :: " + _url);
        loggerRestApi.info("response_ :: " + response_);
        try {
            Class ex_ = IllegalArgumentException.class;
            Object obj = serializationReader.deserialize("java.lang.String", response_);
            if (ex_.isAssignableFrom(obj.getClass()))
                throw (IllegalArgumentException) obj;
            return (String) obj;
        } catch (SerializationException sex) {
            throw new RestApiException();
        }

    }

    /**
     * Unlike addCommentBody, the comment is serialized into the query string after "comment=", so
     * its size adds to the URL.
     */
    public com.peldabex.restify.client.Comment addComment(int greetId, com.peldabex.restify.client.Comment comment) {
        String _url = null;
        _url = this.restApiUrl + "greet/comment";

        try {
            serializationWriter.writeString("greetId=");
            serializationWriter.serialize(greetId, "int");

            serializationWriter.writeString("comment=");
            serializationWriter.serialize(comment, "com.peldabex.restify.client.Comment");

        } catch (SerializationException sex) {
            throw new RestApiException();

        }

        _url = _url + "?" + serializationWriter.toString();
        serializationWriter.close();

        String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
        loggerRestApi.info("_url :: " + _url);
        loggerRestApi.info("response_ :: " + response_);
        try {
            Object obj = serializationReader.deserialize("com.peldabex.restify.client.Comment", response_);
            return (com.peldabex.restify.client.Comment) obj;
        } catch (SerializationException sex) {
            throw new RestApiException();
        }

    }

    /**
     * Same arguments and encoding as addComment, sent to the "greet/comment/__callback" endpoint.
     */
    public com.peldabex.restify.client.Comment addCommentCallback(int greetId, com.peldabex.restify.client.Comment comment) {
        String _url = null;
        _url = this.restApiUrl + "greet/comment/__callback";

        try {
            serializationWriter.writeString("greetId=");
            serializationWriter.serialize(greetId, "int");

            serializationWriter.writeString("comment=");
            serializationWriter.serialize(comment, "com.peldabex.restify.client.Comment");

        } catch (SerializationException sex) {
            throw new RestApiException();

        }

        _url = _url + "?" + serializationWriter.toString();
        serializationWriter.close();

        String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
        loggerRestApi.info("_url :: " + _url);
        loggerRestApi.info("response_ :: " + response_);
        try {
            Object obj = serializationReader.deserialize("com.peldabex.restify.client.Comment", response_);
            return (com.peldabex.restify.client.Comment) obj;
        } catch (SerializationException sex) {
            throw new RestApiException();
        }

    }

    /**
     * GET with no query values; the result is an untyped List of whatever the reader produced.
     */
    public List listNames() {
        String _url = null;
        _url = this.restApiUrl + "names";

        String response_ = getHttpExecute().executeGetRequest(_url, headerWriter.toHeaders());
        loggerRestApi.info("_url :: " + _url);
        loggerRestApi.info("response_ :: " + response_);
        try {
            Object obj = serializationReader.deserialize("java.util.List", response_);
            return (List) obj;
        } catch (SerializationException sex) {
            throw new RestApiException();
        }

    }

    /**
     * Sends the id as the single query pair "id=" plus its serialized value.
     */
    public String getName(int id) {
        String _url = null;
        _url = this.restApiUrl + "name";

        try {
            serializationWriter.writeString("id=");
            serializationWriter.serialize(id, "int");
        } catch (SerializationException sex) {
            throw new RestApiException();

        }

        _url = _url + "?" + serializationWriter.toString();
        serializationWriter.close();

        String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
        loggerRestApi.info("_url :: " + _url);
        loggerRestApi.info("response_ :: " + response_);
        try {
            Object obj = serializationReader.deserialize("java.lang.String", response_);
            return (String) obj;
        } catch (SerializationException sex) {
            throw new RestApiException();
        }

    }

    /**
     * POST with no arguments to "comments", read back as a raw List, like commentsCallback but on
     * a different path.
     */
    public List comments() {
        String _url = null;
        _url = this.restApiUrl + "comments";

        String response_ = getHttpExecute().executePostRequest(_url, headerWriter.toHeaders());
        loggerRestApi.info("_url :: " + _url);
        loggerRestApi.info("response_ :: " + response_);
        try {
            Object obj = serializationReader.deserialize("java.util.List", response_);
            return (List) obj;
        } catch (SerializationException sex) {
            throw new RestApiException();
        }

    }

}
