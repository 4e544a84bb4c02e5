/*
 * Domain subtype that adds only a serialization version id and no fields.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class LawFirmMember extends Domain {
    private static final long serialVersionUID = 5550485933987251512L;

}
