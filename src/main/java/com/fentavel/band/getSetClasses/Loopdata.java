/*
 * Holds one loop's display name, tempo text and raw audio resource id.
 */
package com.fentavel.band.getSetClasses;

public class Loopdata {

	public String desc;
	public String name;
	public int song_id_res;

}
