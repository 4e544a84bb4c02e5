/*
 * Holds one process-wide Docketify, built at class load with CourtDocketText registered, so every
 * caller of getDocketify shares that registry.
 */
package com.dalnolia.gwt.efilingcore.server.dockettext;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DocketifyFactory {

    private static List<Class<?>> clazzes = new ArrayList<Class<?>>();

    private static Docketify instance = new Docketify();

    static {
      instance.register( new CourtDocketText(new Date()));
    }

    public static Docketify getDocketify() {
        return instance;
    }

}
