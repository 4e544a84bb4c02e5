/*
 * Guice module that joins the serialization bindings with the same security bindings as
 * RestApiCredentialModule. A SerializationWriter marked @HttpSerializationWriter gets
 * HttpRequestSerializationWriter, and a SerializationReader marked @HttpSerializationReader gets
 * HttpSerializationStreamReader. Cipher is bound without an annotation to SecretKeyAESCipher.
 * Credential readers, writers and header writers each have an access-key and an anonymous binding,
 * chosen by annotation.
 */
package com.peldabex.restify.server.guice;

import com.peldabex.restify.client.rest.AccessKeyCredential;
import com.peldabex.restify.client.rest.AnonymousCredential;
import com.peldabex.restify.client.rest.AnonymousHeaderWriter;
import com.peldabex.restify.client.rest.SecuredHeaderWriter;
import com.peldabex.restify.server.codemodel.HttpSerializationReader;
import com.peldabex.restify.server.codemodel.HttpSerializationWriter;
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
import com.peldabex.restifycore.HttpRequestSerializationWriter;
import com.peldabex.restifycore.HttpSerializationStreamReader;
import com.peldabex.restifycore.SerializationReader;
import com.peldabex.restifycore.SerializationWriter;
import com.peldabex.restifycore.credential.Cipher;
import com.google.inject.AbstractModule;

public class RestApiModule extends AbstractModule {

  @Override
  protected void configure() {
    //bind expectation (CODE MODEL)
    bind(SerializationWriter.class)
            .annotatedWith(HttpSerializationWriter.class)
            .to(HttpRequestSerializationWriter.class);
    // The reader and writer are bound only under their annotations, so an unannotated
    // SerializationReader or SerializationWriter is not bound here.
    bind(SerializationReader.class)
            .annotatedWith(HttpSerializationReader.class)
            .to(HttpSerializationStreamReader.class);

	//SECURITY
    bind(Cipher.class).to(SecretKeyAESCipher.class);

    // The same interface resolves to different classes by annotation: @AccessKeyCredential selects
    // the access-key reader or writer, and @AnonymousCredential selects the anonymous one.
    bind(CredentialWriter.class).annotatedWith(AccessKeyCredential.class).to(AccessKeyRestCredentialWriter.class);
    bind(CredentialWriter.class).annotatedWith(AnonymousCredential.class).to(AnonymousRestApiCredentialWriter.class);

    bind(CredentialReader.class).annotatedWith(AccessKeyCredential.class).to(AccessKeyRestCredentialReader.class);
    bind(CredentialReader.class).annotatedWith(AnonymousCredential.class).to(AnonymousRestApiCredentialReader.class);
	  
    // @SecuredHeaderWriter selects RestHttpHeaderWriter; @AnonymousHeaderWriter selects
    // AnoRestHttpHeaderWriter.
    bind(HttpHeaderWriter.class).annotatedWith(SecuredHeaderWriter.class).to(RestHttpHeaderWriter.class);
    bind(HttpHeaderWriter.class).annotatedWith(AnonymousHeaderWriter.class).to(AnoRestHttpHeaderWriter.class);
  }

}
