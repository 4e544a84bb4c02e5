package com.dalnolia.gwt.efilingcore.server.docket;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention lets the docket processing read id() by reflection. With the default class
 * retention, the annotation would not be visible at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
/**
 * The corresponding field will have a value the corresponding one and only external entity. 
 * When processing this annotation should not generate the id, instead it should get the
 * inner value which corresponds to the external entity.
 * 
 * For example, CaseNumberSO is an external entity which represents the DB ID.
 * 
 * @domain {filer.username, case.courtTypeCode, filer.fullName.surname, etc}
 *
 */
public @interface AsDocketText {
	String id();
}
