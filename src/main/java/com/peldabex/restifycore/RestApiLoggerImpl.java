/*
 * Logs messages through java.util.logging at INFO level after masking password values. The class
 * is marked with @Webhook, so the annotation processor picks it up.
 */
package com.peldabex.restifycore;

import com.peldabex.restifycore.annotation.Webhook;

import java.util.logging.Level;
import java.util.logging.Logger;

@Webhook(event = "added")
public class RestApiLoggerImpl implements RestApiLogger {

	private static final long serialVersionUID = 1L;
	private static Logger logger = Logger.getLogger(RestApiLoggerImpl.class.getName());

	@Override
	public void info(String msg) {
		String s = maskPasswordValue(msg);
		logger.info(s);
	}

	@Override
	public void info(String msg, Throwable e) {
		String s = maskPasswordValue(msg);
		logger.log(Level.INFO, s, e);
	}

	/**
	 * Splits the text from the first "password=" onward on '&' and replaces each piece that
	 * contains "password=" everywhere in msg. Example: "user=a&password=x&y=1" becomes
	 * "user=a&password=***&y=1". A null msg throws NullPointerException at indexOf.
	 */
	private String maskPasswordValue(String msg) {
		int passwordKeywordPosition = msg.indexOf("password=");
		if(passwordKeywordPosition >-1){
			String[] passwordSectionArray = msg.substring(passwordKeywordPosition).split("&");
			for(String section:passwordSectionArray){
				if(section.contains("password=")){
					msg = msg.replace(section, "password=***");
				}
			}
		}
		return msg;
	}
}
