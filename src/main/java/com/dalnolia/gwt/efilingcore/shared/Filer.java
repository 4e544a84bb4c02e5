/*
 * Filer adds a display name to EFiler and has two implementations, both of which report isEFiler()
 * as true. AttorneyFiler holds a name and bar id that are fixed at construction. SimpleFiler has a
 * name plus a filer id and a type string, both of which can be set later.
 */
package com.dalnolia.gwt.efilingcore.shared;

public interface Filer extends EFiler {

    public String getFilerName();

    public static final class AttorneyFiler implements Filer {

        private static final long serialVersionUID = 1L;

        private String name;
        private String barId;

        public AttorneyFiler(final String name, final String barId) {
            this.name = name;
            this.barId = barId;
        }

        @Override
        public boolean isEFiler() {
            return true;
        }

        @Override
        public String getFilerName() {
            return this.name;
        }

        public String getBarId() {
            return this.barId;
        }

        @Override
        public String toString() {
            // Formats as the name followed by the bar id in parentheses; a missing bar id prints
            // as "null".
            return getFilerName() + "(" + getBarId() + ")";
        }
    }

    public static class SimpleFiler implements Filer {
        private static final long serialVersionUID = 1L;

        private String type;

        private String name;

        private String filerId;

        public SimpleFiler(String name) {
            this.name = name;
        }

        public SimpleFiler() {}

        public SimpleFiler(String name, String filerId) {
            this.name = name;
            this.filerId = filerId;
        }

        @Override
        public String getFilerName() {
            return name;
        }

        @Override
        public boolean isEFiler() {
            return true;
        }

        @Override
        public String toString() {
            // The parentheses appear only when a filer id is set: "Clerk" alone, or "Clerk(77)"
            // with id 77.
            return getFilerName()
                    + (getFilerId() != null ? "(" + getFilerId() + ")" : "");
        }

        public String getFilerId() {
            return filerId;
        }

        public void setFilerId(String filerId) {
            this.filerId = filerId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
