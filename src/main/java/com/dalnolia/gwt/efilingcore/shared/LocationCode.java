/*
 * Court location values: a fixed set of shared constants, each pairing a short code with a display
 * description. Lookups map back to those constants in two ways. parse maps a courtroom code, plus
 * a judge id for two codes, through case-insensitive checks. valueOf(String) scans the static
 * table for an exact stored code. Instances are mutable beans, so a setter called on a returned
 * constant changes that shared object for all callers.
 */
package com.dalnolia.gwt.efilingcore.shared;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

public class LocationCode implements Serializable {

    private static final long serialVersionUID = 1L;
    public static final LocationCode CP_CC = new LocationCode("CP CC","Circuit Court - CP - C01 - Bld.B - 2nd Floor");
    public static final LocationCode HAMM_ROOM1 = new LocationCode("HAMM-ROOM1","Superior Court - Hammond - Room 1 - D01");
    public static final LocationCode ECHI_ROOM2 = new LocationCode("ECHI-ROOM2","Superior Court - E. Chicago - Room 2 - D02");
    public static final LocationCode GARY_ROOM3 = new LocationCode("GARY-ROOM3","Superior Court - Gary - Room 3 - D03");
    public static final LocationCode GARY_ROOM4 = new LocationCode("GARY-ROOM4","Superior Court - Gary - Room 4 - D04");
    public static final LocationCode HAMM_ROOM5 = new LocationCode("HAMM-ROOM5","Superior Court - Hammond - Room 5 - D05");
    public static final LocationCode D08 = new LocationCode("D08","County Div. II 219-555-0100");
    public static final LocationCode D08M = new LocationCode("D08M","Magistrate County Div. II 555-0101");
    public static final LocationCode D09 = new LocationCode("D09","County Div. III 219-555-0102"); 
    public static final LocationCode D10 = new LocationCode("D10","Superior Court - Crown Point - Room 6 - D10"); 
    public static final LocationCode D11 = new LocationCode("D11","Superior Court - Crown Point - Room 7 - D11"); 
    public static final LocationCode D09M = new LocationCode("D09M","Magistrate County Div. III 555-0103"); 
    public static final LocationCode D12 = new LocationCode("D12","Room 4 - Hammond (219) 555-0104"); 

    @SuppressWarnings("serial")
    private static LocationCode[] LOCATIONCODES;
    private String code;
    private String desc;

    static{
    	// Lists all thirteen constants; valueOf(String) scans them in this order and returns the
    	// first code match.
    	@SuppressWarnings("serial")
		LocationCode[] locationCodes = {
    			CP_CC, HAMM_ROOM1, ECHI_ROOM2, GARY_ROOM3, GARY_ROOM4, HAMM_ROOM5, D08, D08M, D09, D10,D11,D09M,D12 };
    	LOCATIONCODES = locationCodes;
    }

    /**
     * Maps a courtroom code, compared case-insensitively, to a constant. The returned constant's
     * code is not the input: "c01" returns CP_CC, whose code is "CP CC". For D08 and D09, the
     * magistrate constant is chosen only when judgeId equals one fixed id. In those two cases
     * judgeId is unboxed for the comparison, so it must be non-null. Any other code, including
     * null, throws a checked Exception.
     */
    public static LocationCode parse(String courtRoomCode, Integer judgeId) throws Exception{
    	LocationCode locationCode;
    	
    	// Order matters: each judge-specific D08 or D09 branch comes before the plain branch for
    	// the same code. Otherwise the plain branch would match first and the magistrate constant
    	// could never be returned.
    	if(StringUtils.equalsIgnoreCase(courtRoomCode,"C01")) locationCode = LocationCode.CP_CC;
    	else if(StringUtils.equalsIgnoreCase(courtRoomCode, "D01")) locationCode = LocationCode.HAMM_ROOM1;
    	else if(StringUtils.equalsIgnoreCase(courtRoomCode, "D02")) locationCode = LocationCode.ECHI_ROOM2;
     	else if(StringUtils.equalsIgnoreCase(courtRoomCode, "D03")) locationCode = LocationCode.GARY_ROOM3;
     	else if(StringUtils.equalsIgnoreCase(courtRoomCode, "D04")) locationCode = LocationCode.GARY_ROOM4;
    	else if(StringUtils.equalsIgnoreCase(courtRoomCode, "D05")) locationCode = LocationCode.HAMM_ROOM5;
    	else if(StringUtils.equalsIgnoreCase(courtRoomCode, "D10")) locationCode = LocationCode.D10;
    	else if(StringUtils.equalsIgnoreCase(courtRoomCode, "D11")) locationCode = LocationCode.D11;
    	else if(StringUtils.equalsIgnoreCase(courtRoomCode, "D08") && judgeId == 57156458 ) locationCode = LocationCode.D08M;
    	else if(StringUtils.equalsIgnoreCase(courtRoomCode, "D08")) locationCode = LocationCode.D08;
    	else if(StringUtils.equalsIgnoreCase(courtRoomCode, "D09") && judgeId == 92150969 ) locationCode = LocationCode.D09M;
    	else if(StringUtils.equalsIgnoreCase(courtRoomCode, "D09")) locationCode = LocationCode.D09;
    	else if(StringUtils.equalsIgnoreCase(courtRoomCode, "D12")) locationCode = LocationCode.D12;
    	else throw new Exception("Location Code not Found for CourtviewCode and JudgeId");

    	return locationCode;
    }    
    
    
    /**
     * Builds a new instance outside the table. valueOf(String) cannot find it, and with no equals
     * override it never equals a constant that has the same code.
     */
    public static LocationCode valueOf(String code, String desc) {
        return new LocationCode(code, desc);
    }

    /**
     * Linear scan with an exact, case-sensitive match on the stored code. "D08" matches but "d08"
     * does not, and a courtroom code such as "C01" fails because the stored code is "CP CC". No
     * match, including null, throws an unchecked RuntimeException.
     */
    public static LocationCode valueOf(String code) {
        LocationCode[] localCodes = LOCATIONCODES;
        for (LocationCode locationCode : localCodes) {
            if (locationCode.code.equals(code)) {
                return locationCode;
            }
        }
        throw new RuntimeException("Unable to find ActionCode object for: " + code);
    }

    /**
     * Leaves code and desc null until the setters run; toString then returns an empty string.
     */
    public LocationCode() {
    }

    /**
     * Private, so new instances come only from the constants here or from valueOf(code, desc).
     */
    private LocationCode(String code,String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code
     *            the code to set
     */
    public void setCode(String code) {
        this.code = code;
    }
    /**
     * @return the desc
     */
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


    /**
     * Returns only the code, or "" when the code is null, and never the description.
     */
    public String toString() {
        return (getCode()!=null)?getCode():"";
    }
}
