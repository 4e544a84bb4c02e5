/*
 * Guice module for the security pieces: one Cipher implementation plus two implementations each of
 * CredentialWriter, CredentialReader and HttpHeaderWriter, told apart by binding annotation. An
 * injection point marked @AccessKeyCredential or @SecuredHeaderWriter gets the access-key variant;
 * @AnonymousCredential or @AnonymousHeaderWriter gets the anonymous one.
 */
package com.peldabex.restify.server.guice;

import com.peldabex.restify.client.rest.AccessKeyCredential;
import com.peldabex.restify.client.rest.AnonymousCredential;
import com.peldabex.restify.client.rest.AnonymousHeaderWriter;
import com.peldabex.restify.client.rest.SecuredHeaderWriter;
import com.peldabex.restify.server.guice.credential.AccessKeyRestCredentialReader;
import com.peldabex.restify.server.guice.credential.AccessKeyRestCredentialWriter;
import com.peldabex.restify.server.guice.credential.SecretKeyAESCipher;
import com.peldabex.restify.server.http.AnoRestHttpHeaderWriter;
import com.peldabex.restify.server.http.RestHttpHeaderWriter;
import com.peldabex.restifycore.AnonymousRestApiCredentialReader;
import com.peldabex.restifycore.AnonymousRestApiCredentialWriter;
import com.peldabex.restifycore.CredentialReader;
import com.peldabex.restifycore.CredentialWriter;
import com.peldabex.restifycore.HttpHeaderWriter;
import com.peldabex.restifycore.credential.Cipher;
import com.google.inject.AbstractModule;

public class RestApiCredentialModule extends AbstractModule {

  @Override
  protected void configure() {
	// Any unannotated Cipher injection point gets SecretKeyAESCipher.
	bind(Cipher.class).to(SecretKeyAESCipher.class);

    // Annotated keys are separate from the plain one, so an unannotated CredentialWriter,
    // CredentialReader or HttpHeaderWriter is not bound by this module.
    bind(CredentialWriter.class).annotatedWith(AccessKeyCredential.class).to(AccessKeyRestCredentialWriter.class);
    bind(CredentialWriter.class).annotatedWith(AnonymousCredential.class).to(AnonymousRestApiCredentialWriter.class);

    bind(CredentialReader.class).annotatedWith(AccessKeyCredential.class).to(AccessKeyRestCredentialReader.class);
    bind(CredentialReader.class).annotatedWith(AnonymousCredential.class).to(AnonymousRestApiCredentialReader.class);
	  
    bind(HttpHeaderWriter.class).annotatedWith(SecuredHeaderWriter.class).to(RestHttpHeaderWriter.class);
    bind(HttpHeaderWriter.class).annotatedWith(AnonymousHeaderWriter.class).to(AnoRestHttpHeaderWriter.class);
  }

}
