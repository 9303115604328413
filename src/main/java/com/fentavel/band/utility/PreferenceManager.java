/*
 * Stores and reads app settings in the app's default SharedPreferences: two clash strings, an
 * accessory string, two repeat flags, one integer level per drum or percussion sound, a shared
 * media level and an ad counter. Each setter puts one key through the single Editor made in the
 * constructor and commits at once, so the value is written before the setter returns. Each getter
 * reads the same key back and falls back to a fixed default when the key has never been written.
 * After clear, every getter returns its default again.
 */
package com.fentavel.band.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager
{
	Context con;

	/**
	 * One Editor is kept for the object's lifetime and reused by every setter; each put is
	 * followed by its own commit, so edits are never batched across calls.
	 */
	SharedPreferences.Editor editor;
	/**
	 * The default preferences file for the context, so any other code using the default
	 * preferences sees and shares these same keys.
	 */
	SharedPreferences preferences;

	public PreferenceManager(Context c)
	{
		con = c;

		// The default file for the context's package, so two instances built from different
		// contexts of one app read and write the same values.
		preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(con);

		editor = preferences.edit();

	}

	/**
	 * Removes every key in the default preferences file, including keys this class never writes,
	 * not only the ones below.
	 */
	public void clear()
	{
		editor.clear();
		// commit writes synchronously on the calling thread; its boolean result is not checked
		// here or in any setter.
		editor.commit();
	}

	public void setSmallClash(String clash)
	{
		editor.putString("small_clash", clash);
		editor.commit();
	}

	public String getSmallClash()
	{
		// An empty string means no clash was ever stored, so callers cannot tell unset from an
		// explicitly saved empty value.
		return preferences.getString("small_clash", "");
	}
	
	
	public void setSecondClash(String clash)
	{
		editor.putString("second_clash", clash);
		editor.commit();
	}

	public String getSecondClash()
	{
		return preferences.getString("second_clash", "");
	}
	
	public void setAccessory(String accessory){
		
		// The stored key is spelled "set_accessry"; any renaming must keep this exact string or
		// saved values stop being found.
		editor.putString("set_accessry", accessory);
		editor.commit();
	}
	
	public String getAccessory(){
		return preferences.getString("set_accessry", "");
	}
	
	
	public void setRepeatAnimation(boolean animation){
		editor.putBoolean("set_animation",animation);
		editor.commit();
	}
	public boolean getRepeatAnimation(){
		// Defaults to true, so animation repeats until a caller stores false.
		return preferences.getBoolean("set_animation", true);
	}
	
	public void setRepeatrecord(boolean repeat_rec){
		
		editor.putBoolean("set_repeat_rec", repeat_rec);
		editor.commit();
	}
	
	public boolean getRepeatrecord(){
		// Like the animation flag, recording repeat is on by default.
		return preferences.getBoolean("set_repeat_rec", true);
	}
	
	// **********Sound Settings Values 
	
		public void setKickVol(int vol_kick){
			editor.putInt("kick_vol", vol_kick);
			editor.commit();
		}
		
		public int getKickVol(){
			// Every per-sound level below defaults to 100 when unset; nothing here clamps or
			// checks the range of a stored int.
			return preferences.getInt("kick_vol",100);
		}
		
		//*****Snare
		
		
		
		public void setSnareVol(int snare){
			editor.putInt("snare_vol",snare);
			editor.commit();
		}
		
		public int getSnareVol(){
			return preferences.getInt("snare_vol",100);
		}
		
		//*****tom
		public int getTom1Vol(){
			// Getter and setter for each sound must use the identical key string, e.g. "tom1" here
			// and at the matching setter, or a saved level would never be read back.
			return preferences.getInt("tom1",100);
		}
		
		
		
		
		
		public void setTom1Vol(int tom1){
			editor.putInt("tom1",tom1);
			editor.commit();
		}

		//********tom2
		
		public int getTom2Vol(){
			return preferences.getInt("tom2",100);
		}
		
		
		public void setTom2Vol(int tom2){
			editor.putInt("tom2",tom2);
			editor.commit();
		}		

		//******tom3
		
		public int getTom3Vol(){
			
			return preferences.getInt("tom3",100);
			
		}
		
		
		
		public void setTom3Vol(int tom3){
			
			editor.putInt("tom3",tom3);
			editor.commit();
		}
		
		
		//***** floor 		
		
		public int getFloorVol(){
			return preferences.getInt("floor",100);
		}
		
		
		public void setFloorVol(int floor){
			
			editor.putInt("floor",floor);
			editor.commit();
		}
		
		
		
		// **** open HH
				public int getOpenHHVol(){
					
					// Keys for the hi-hats use the prefix "seekba_" while the later sounds use
					// "seekbar_"; the strings must stay exactly as written to keep reading stored
					// values.
					return preferences.getInt("seekba_ophh",100);
				}
				
				
				public void setOpenHHVol(int openhh){
					
					editor.putInt("seekba_ophh",openhh);
					editor.commit();
				}		
				
				
				// **** Close HH
				
				public int getCloseHHVol(){
					return preferences.getInt("seekba_closehh",100);
				}
				
				public void setCloseHHVol(int closehh){
					editor.putInt("seekba_closehh",closehh);
					editor.commit();
				}	
				
				
				
				// ***** Ride  
					
				public int getRideVol(){
					return preferences.getInt("seekbar_ride",100);
				}
				
				
				public void setRideVol(int ride){
					editor.putInt("seekbar_ride",ride);
					editor.commit();
				}
												
				// ****Bell 
				
				public int getBellVol(){
					return preferences.getInt("seekbar_bell",100);
				}
				 
				
				public void setBellVol(int bell){
					editor.putInt("seekbar_bell",bell);
					editor.commit();
				}
				
				
				// ******** Crash1
				
				public int getCrash1Vol(){
					return preferences.getInt("seekbar_crash1",100);
				}
				
				
				public void setCrash1Vol(int crash){
					editor.putInt("seekbar_crash1",crash);
					editor.commit();
				} 
				
				
				
				// ******** Crash2
				
				public int getCrash2Vol(){
					return preferences.getInt("seekbar_crash2",100);
				}
				
				
				/**
				 * Method names vary in case and wording (setCrash2vol, settom_rimshot) but each
				 * still writes the key its getter reads.
				 */
				public void setCrash2vol(int crashtwo){
					editor.putInt("seekbar_crash2",crashtwo);
					editor.commit();
				} 

		
				
				// *=====Splash  vol 

				public int getSplashVol(){
					return preferences.getInt("seekbar_splash",100);
				}
				
				
				public void setSplashvol(int splashvol){
					editor.putInt("seekbar_splash",splashvol);
					editor.commit();
				}  
				
				
				
				// ==== Stack Vol
				
				
				
				public int getStackVol(){
					return preferences.getInt("seekbar_stack",100);
				}
				
				
				public void setStackvol(int stackvol){
					editor.putInt("seekbar_stack",stackvol);
					editor.commit();
				} 
				
				
				// ======= China 	
				
				public int getChinaVol(){
					return preferences.getInt("seekbar_china",100);
				}
				
				
				public void setChinavol(int chinavol){
					editor.putInt("seekbar_china",chinavol);
					editor.commit();
				}
				
				
				
				//***** Block
				
				
				public int getBlockVol(){
					return preferences.getInt("seekbar_block",100);
				}
				
				
				public void setBlockvol(int blockvol){
					editor.putInt("seekbar_block",blockvol);
					editor.commit();
				}
				
				
				// Cow bell
				
				public int getcowbellVol(){
					return preferences.getInt("seekbar_cowbell",100);
				}
				
				
				public void setcowbellvol(int cowbelvol){
					editor.putInt("seekbar_cowbell",cowbelvol);
					editor.commit();
				}
				
				
				// Tambourine
				
				public int gettambourineVol(){
					return preferences.getInt("seekbar_tambourine",100);
				}
				
				
				public void settambourinevol(int tambourine){
					editor.putInt("seekbar_tambourine",tambourine);
					editor.commit();
				}
				
				
				
				// Timbale
				
				public int gettimbaleVol(){
					return preferences.getInt("seekbar_timbale",100);
				}
				
				
				public void settimbalevol(int timbale){
					editor.putInt("seekbar_timbale",timbale);
					editor.commit();
				}
				
				
				
				// stick
				
				public int getstickVol(){
					return preferences.getInt("seekbar_stick",100);
				}
				
				
				public void setstickvol(int stick){
					editor.putInt("seekbar_stick",stick);
					editor.commit();
				}
				
				
				// clap
				
				public int getclapVol(){
					return preferences.getInt("seekbar_clap",100);
				}
				
				
				public void setclapvol(int clap){
					editor.putInt("seekbar_clap",clap);
					editor.commit();
				}
				
				
				// Tom FX
				
				public int gettom_fxVol(){
					return preferences.getInt("seekbar_tom_fx",100);
				}
				
				
				public void settom_fxvol(int tom_fx){
					editor.putInt("seekbar_tom_fx",tom_fx);
					editor.commit();
				}
				
				// Rim Shot
				
				public int gettom_rimshot(){
					return preferences.getInt("seekbar_rimshot",100);
				}
				
				
				public void settom_rimshot(int rimshot){
					editor.putInt("seekbar_rimshot",rimshot);
					editor.commit();
				}

				public int getAllMediaVoiceProgress() {
					// The shared media level has its own key and the same default of 100 as the
					// per-sound levels.
					return preferences.getInt("AllMediaVoiceProgress", 100);
				}

				public void setAllMediaVoiceProgress(int volume) {
					editor.putInt("AllMediaVoiceProgress", volume);
					editor.commit();
				}
				
				
				//**********************Ad  count********************
				
				public int getAdcounter() {
					// Unlike the levels, the ad counter starts at 0 when unset.
					return preferences.getInt("setadcounter", 0);
				}

				/**
				 * Only stores the given value; any counting or reset is left to the caller, which
				 * must read, change and write it back.
				 */
				public void setAdcounter(int adcounter) {
					editor.putInt("setadcounter", adcounter);
					editor.commit();
				}
		
}
