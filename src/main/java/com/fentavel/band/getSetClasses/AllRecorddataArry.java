package com.fentavel.band.getSetClasses;

/**
 * One row from getAllRecordList; unset fields stay null.
 */
public class AllRecorddataArry {

	public String id;
	public String jsonArry;
	public String name;

}
