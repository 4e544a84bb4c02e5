/*
 * Compile-time processor for @Webhook. init stores the Filer, and it must run before process uses
 * it. In each round, process prints a note for every annotated element and asks the Filer for a
 * source file tied to that element. Returning true claims the annotation so that later processors
 * do not receive it.
 */
package com.peldabex.restifycore.apt;

import com.peldabex.restifycore.annotation.Webhook;

import java.io.IOException;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.tools.Diagnostic;

@SupportedAnnotationTypes("com.peldabex.restifycore.annotation.Webhook")
public class RestifyAptProcessor extends AbstractProcessor {

	private Filer filer;

	@Override
	public synchronized void init(ProcessingEnvironment processingEnv) {
		super.init(processingEnv);
		filer = processingEnv.getFiler();
	}

	@Override
	public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
		// Covers every element annotated in this round, both types and methods.
		for (Element elem : roundEnv.getElementsAnnotatedWith(Webhook.class)) {
			Webhook annotation = elem.getAnnotation(Webhook.class);
			String message = "annotation found in " + elem.getSimpleName() + " with complexity ";
			processingEnv.getMessager().printMessage(Diagnostic.Kind.NOTE, message);
			try {
				// The Filer refuses a name already created in the same compilation with
				// FilerException. That is an IOException, so it is reported below as an error on
				// the element instead of stopping the loop.
				filer.createSourceFile("silly/", elem).openWriter().append("Hello There").close();
			} catch (IOException e) {
				processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR, "could not generate source: " + e.getMessage(), elem);
			}
		}
		// claim the annotation
		return true;
	}

}
