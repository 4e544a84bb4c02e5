/*
 * REST API named "module" whose login and logout calls map to the paths "login" and "logout";
 * login sends its two arguments as the named parameters "login" and "hpass".
 */
package com.dalnolia.gwt.efilingcore.client.service;

import com.dalnolia.gwt.efilingcore.shared.UserModule;
import com.peldabex.restify.client.rest.Named;
import com.peldabex.restify.client.rest.RestApi;
import com.peldabex.restify.client.rest.RestMethod;

import java.io.Serializable;

@RestApi(name="module")
public interface UserModuleService extends Serializable {

	@RestMethod(path="login")
	UserModule login(@Named("login")String login, @Named("hpass")String password);
	
	UserModule getUserModule();
	
	@RestMethod(path="logout")
	void logout();
}
