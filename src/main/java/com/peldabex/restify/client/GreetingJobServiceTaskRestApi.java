/*
 * Builds greeting strings stamped with the current time in SimpleDateFormat's default locale
 * pattern; sayHello prints instead of returning.
 */
package com.peldabex.restify.client;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class GreetingJobServiceTaskRestApi {
	DateFormat df = new SimpleDateFormat();

	public String getNameTask(){
		return "Name - " + df.format(Calendar.getInstance().getTime());
	}
	
	public String getGreetingTask(String name){
		// For example, getGreetingTask("world") yields "Hello @ " plus the formatted current time,
		// a space, then world.
		return "Hello @ " + df.format(Calendar.getInstance().getTime()) + " " + name;
	}
	
	public void sayHello(String name){
		System.out.println("Say Hello @" + df.format(Calendar.getInstance().getTime()) + ":: " + name);
	}
}
