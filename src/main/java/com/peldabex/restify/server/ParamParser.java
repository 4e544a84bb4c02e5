/*
 * Splits one "name type" descriptor and dispatches it to a ParamCallBack.
 */
package com.peldabex.restify.server;

public class ParamParser {
	String param;
	
	public ParamParser(String param) {
		this.param = param;
	}
	
	public void parse(ParamCallBack callback) {
		// Example: "class a.Comment" is doubled, stripped to "a.Comment a.Comment" and dispatched
		// as performObject("a.Comment", "comment"), while "@id int" goes to perform("int", "id").
		if(param.startsWith("class")) param += " "+param;
		// drop the "class " prefixes, leaving space-separated tokens
		param = param.replaceAll("class ", "");
		String[] ss = param.split(" ");
		// IllegalAccessError is an Error, so catch (Exception) blocks don't stop it.
		if(ss.length < 2) throw new IllegalAccessError("Bad param. Expected 'name type' pair param");
		if(ss[0].startsWith("@")) {
			String named = ss[0];
			named = named.substring(1);
			String type = ss[1];
			callback.perform(type, named);
		}
		else {
			String named = ss[0];
			int lastindex = named.lastIndexOf(".");
			named = named.substring(lastindex + 1).toLowerCase();
			String type = ss[1];
			callback.performObject(type, named);
		}
	}
}
