/*
 * Parses a payment processor reply, given as URL-encoded query text, into typed fields. The
 * constructor decodes the text once, then parseResponse reads it through BaseResponse's parameter
 * map: RCString, RC and Status on every reply, the transaction fields only when Status is "1".
 * isApproved combines those three values into one check.
 */
package com.dalnolia.gwt.efilingcore.server.param;

import java.io.UnsupportedEncodingException;
import java.util.logging.Logger;

public class PaymentResponse extends BaseResponse {

    private static final String APPROVED = "APPROVED";
    private static final String SUCCESS_STATUS = "1";
    private static final Logger log = Logger.getLogger(PaymentResponse.class.getName());
    private String processorAuthCode;
    private String timeStampStr;
    private Long transactionId;
    private String userPart1;
    private String userPart2;
    private String returnCode = "";
    /**
     * Stays -1 only until parsing; parseResponse sets the parsed RC or the sentinel -9992.
     */
    private int returnCodeInt = -1;
    private String status = "";

    private String content;

    public PaymentResponse(String content) {
        try {
            // Decoded as a whole before parseParam decodes each value again, so a raw "%252B" ends
            // as "+" and a raw "%2B" ends as a space.
            this.content = decoded(content);
            parseResponse();
        } catch (UnsupportedEncodingException e) {
            log.severe(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public String buildQueryString() {
        // Rebuilds from the decoded content, re-encoding each value; pair order follows HashMap
        // iteration, not the reply.
        ActionParam<SimpleResponse> param = new SimpleActionParam(content);
        return param.buildQueryString();
    }

    private void parseResponse() throws UnsupportedEncodingException {
        buildParams();

        // An absent RCString leaves returnCode null, and isApproved then throws
        // NullPointerException when Status is "1" and RC is 0.
        returnCode = getParamValue("RCString");
        try {
            // A missing RC makes Integer.valueOf throw NumberFormatException, and so does a
            // non-numeric one; both set -9992.
            returnCodeInt = Integer.valueOf(getParamValue("RC"));
        } catch (Exception e) {
            returnCodeInt = -9992;
        }

        // A reply without Status leaves status null, and isSuccessStatus then throws
        // NullPointerException out of the constructor.
        status = getParamValue("Status");
        if(isSuccessStatus()) {
            // A missing or non-numeric TransactionID throws NumberFormatException out of the
            // constructor; for other statuses these fields stay null.
            transactionId =  Long.parseLong(getParamValue("TransactionID"));
            processorAuthCode =  getParamValue("ProcessorAuthCode");
            timeStampStr =  getParamValue("TransDateStamp");
            userPart1 = getParamValue("UserPart1");
            userPart2 = getParamValue("UserPart2");

        }
    }

    @Override
    public String getContent() {
        return content;
    }

    public String getProcessorAuthCode() {
        return processorAuthCode;
    }
    public void setProcessorAuthCode(String processorAuthCode) {
        this.processorAuthCode = processorAuthCode;
    }

    public String getTimeStampStr() {
        return timeStampStr;
    }
    public void setTimeStampStr(String timeStampStr) {
        this.timeStampStr = timeStampStr;
    }

    public String getUserPart1() {
        return userPart1;
    }
    public void setUserPart1(String userPart1) {
        this.userPart1 = userPart1;
    }

    public Long getTransactionId() {
        return transactionId;
    }
    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }

    public String getReturnCode() {
        return returnCode;
    }
    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCodeInt() {
        return returnCodeInt;
    }
    public void setReturnCodeInt(int returnCodeInt) {
        this.returnCodeInt = returnCodeInt;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    public String getStatus() {
        return status;
    }

    /**
     * Decides whether parseResponse reads the transaction fields.
     */
    protected boolean isSuccessStatus() {
        return getStatus().equals(SUCCESS_STATUS);
    }
    /**
     * All three must hold: "Status=1&RC=0&RCString=APPROVED" is approved, while the same reply
     * with RC=5 is not.
     */
    public boolean isApproved() {
        return getStatus().equals(SUCCESS_STATUS) && getReturnCodeInt() == 0 && getReturnCode().equals(APPROVED);
    }

	public String getUserPart2() {
		return userPart2;
	}
    
    


}
