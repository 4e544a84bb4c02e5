/*
 * A tree of plain beans. The top object holds a name and an array of Method. Each Method holds a
 * path, an HTTP method name, an array of Parameter (each a name and a type) and one MethodReturn
 * holding a type. Every class has a no-argument constructor and setters, which GWT-RPC
 * serialization needs.
 */
package com.peldabex.restify.client.shared;

import java.io.Serializable;

/**
 * Description of one REST API for the explorer: its methods with path, HTTP method, parameters and
 * return type. GUICERESTEXPFACTORY writes it as JSON, RestApiExpServiceImpl reads it back and sends
 * it to the screen over GWT-RPC.
 */
@SuppressWarnings("serial")
public class RestApiExplorer implements Serializable {

	private String name;
	/**
	 * This field holds every method of the API despite its singular name, and it stays null until
	 * it is set.
	 */
	private Method[] method;

	public RestApiExplorer() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Method[] getMethod() {
		return method;
	}

	public void setMethod(Method[] method) {
		this.method = method;
	}

	/**
	 * The nested classes are static, so each one can be created and serialized without an
	 * enclosing RestApiExplorer.
	 */
	public static class Method implements Serializable {
		private String name;
		private String path;
		/**
		 * The HTTP method is kept as text, such as GET or POST, and nothing here checks it.
		 */
		private String httpMethod;
		private Parameter[] parameter;
		private MethodReturn methodReturn;

		public Method() {
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPath() {
			return path;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public String getHttpMethod() {
			return httpMethod;
		}

		public void setHttpMethod(String httpMethod) {
			this.httpMethod = httpMethod;
		}

		public Parameter[] getParameter() {
			return parameter;
		}

		public void setParameter(Parameter[] parameter) {
			this.parameter = parameter;
		}

		public MethodReturn getMethodReturn() {
			return methodReturn;
		}

		public void setMethodReturn(MethodReturn methodReturn) {
			this.methodReturn = methodReturn;
		}
	}

	public static class Parameter implements Serializable {
		private String name;
		/**
		 * Types are plain strings, and nothing here resolves them to classes.
		 */
		private String type;

		public Parameter() {
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}
	}

	public static class MethodReturn implements Serializable {
		private String type;

		public MethodReturn() {
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}
	}
}
