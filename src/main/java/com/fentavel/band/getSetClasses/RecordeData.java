/*
 * Pairs a button name with an integer time value.
 */
package com.fentavel.band.getSetClasses;

public class RecordeData {

	public String btn_name;
	public int time;

}
