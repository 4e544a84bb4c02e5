/*
 * Court staff member marked as a judge, adding a bar id.
 */
package com.dalnolia.gwt.efilingcore.shared;

public class Judge extends CourtStaff{
	
	private static final long serialVersionUID = -1566701943807327888L;
	
	/**
	 * Gives every new instance the member type text "Judge".
	 */
	public Judge(){
		setMemberType("Judge");
	}
	
	private String judgeBarID;
	
	public String getJudgeBarID(){
		return judgeBarID;
	}
	
	public void setJudgeBarID(String judgeID){
		this.judgeBarID = judgeID;
	}

}
