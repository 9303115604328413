/*
 * Holds three text fields: data, name and duration.
 */
package com.fentavel.band.getSetClasses;

public class Songsdata {

	public String data;
	public String name;
	public String duration;

}
