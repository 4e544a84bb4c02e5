/*
 * Subclasses the empty Delegate class and adds no members.
 */
package com.dalnolia.gwt.efilingcore.server.delegate;

public class MyBatisDelegate extends Delegate {


}
