package com.fentavel.band.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every setter writes to the app's default SharedPreferences and commits at once. Each getter
 * falls back to a fixed default when its key has never been written.
 */
public class PreferenceManager
{
	Context con;

	SharedPreferences.Editor editor;
	SharedPreferences preferences;

	public PreferenceManager(Context c)
	{
		con = c;

		preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(con);

		// A single editor is reused by every setter. Each commit() also writes any edits still
		// pending on it.
		editor = preferences.edit();

	}

	public void clear()
	{
		// This removes every key in the default preferences file, not only the ones defined here.
		// Afterwards volumes read 100, the repeat flags read true, the ad counter reads 0 and the
		// strings read "".
		editor.clear();
		editor.commit();
	}

	public void setSmallClash(String clash)
	{
		editor.putString("small_clash", clash);
		// commit() writes synchronously on the calling thread. Its boolean result is ignored.
		editor.commit();
	}

	public String getSmallClash()
	{
		String clash = preferences.getString("small_clash", "");
		return clash;
	}
	
	
	public void setSecondClash(String clash)
	{
		editor.putString("second_clash", clash);
		editor.commit();
	}

	public String getSecondClash()
	{
		String clash = preferences.getString("second_clash", "");
		return clash;
	}
	
	public void setAccessory(String accessory){
		
		editor.putString("set_accessry", accessory);
		editor.commit();
	}
	
	public String getAccessory(){
		String accessry = preferences.getString("set_accessry", "");
		return accessry;	
	}
	
	
	public void setRepeatAnimation(boolean animation){
		editor.putBoolean("set_animation",animation);
		editor.commit();
	}
	public boolean getRepeatAnimation(){
		// Defaults to true when the flag has never been set.
		boolean animation = preferences.getBoolean("set_animation", true);
		return animation;
	}
	
	public void setRepeatrecord(boolean repeat_rec){
		
		editor.putBoolean("set_repeat_rec", repeat_rec);
		editor.commit();
	}
	
	public boolean getRepeatrecord(){
		boolean repeat = preferences.getBoolean("set_repeat_rec", true);
		return repeat;
	}
	
	// **********Sound Settings Values 
	
		public void setKickVol(int vol_kick){
			editor.putInt("kick_vol", vol_kick);
			editor.commit();
		}
		
		public int getKickVol(){
			// Volumes default to 100 and are stored exactly as passed, with no clamping to a
			// range.
			int kickvol = preferences.getInt("kick_vol",100);
			return kickvol;
		}
		
		//*****Snare
		
		
		
		public void setSnareVol(int snare){
			editor.putInt("snare_vol",snare);
			editor.commit();
		}
		
		public int getSnareVol(){
			int snarevol = preferences.getInt("snare_vol",100);
			return snarevol;
		}
		
		//*****tom
		public int getTom1Vol(){
			int tom1 = preferences.getInt("tom1",100);
			return tom1;
		}
		
		
		
		
		
		public void setTom1Vol(int tom1){
			editor.putInt("tom1",tom1);
			editor.commit();
		}

		//********tom2
		
		public int getTom2Vol(){
			int tom2 = preferences.getInt("tom2",100);
			return tom2;
		}
		
		
		public void setTom2Vol(int tom2){
			editor.putInt("tom2",tom2);
			editor.commit();
		}		

		//******tom3
		
		public int getTom3Vol(){
			
			int tom3 = preferences.getInt("tom3",100);
			return tom3;
			
		}
		
		
		
		public void setTom3Vol(int tom3){
			
			editor.putInt("tom3",tom3);
			editor.commit();
		}
		
		
		//***** floor 		
		
		public int getFloorVol(){
			int floor = preferences.getInt("floor",100);
			return floor;
		}
		
		
		public void setFloorVol(int floor){
			
			editor.putInt("floor",floor);
			editor.commit();
		}
		
		
		
		// **** open HH
				public int getOpenHHVol(){
					
					// Keep each key string exactly as written. Changing one makes existing saved
					// values unreachable and the getter falls back to 100.
					int openhh = preferences.getInt("seekba_ophh",100);
					return openhh;
				}
				
				
				public void setOpenHHVol(int openhh){
					
					editor.putInt("seekba_ophh",openhh);
					editor.commit();
				}		
				
				
				// **** Close HH
				
				public int getCloseHHVol(){
					int closehh = preferences.getInt("seekba_closehh",100);
					return closehh;
				}
				
				public void setCloseHHVol(int closehh){
					editor.putInt("seekba_closehh",closehh);
					editor.commit();
				}	
				
				
				
				// ***** Ride  
					
				public int getRideVol(){
					int ride = preferences.getInt("seekbar_ride",100);
					return ride;
				}
				
				
				public void setRideVol(int ride){
					editor.putInt("seekbar_ride",ride);
					editor.commit();
				}
												
				// ****Bell 
				
				public int getBellVol(){
					int bell = preferences.getInt("seekbar_bell",100);
					return bell;
				}
				 
				
				public void setBellVol(int bell){
					editor.putInt("seekbar_bell",bell);
					editor.commit();
				}
				
				
				// ******** Crash1
				
				public int getCrash1Vol(){
					int crashone = preferences.getInt("seekbar_crash1",100);
					return crashone;
				}
				
				
				/**
				 * Pairs with getCrash1Vol through the shared key seekbar_crash1.
				 */
				public void setCrash1Vol(int crash){
					editor.putInt("seekbar_crash1",crash);
					editor.commit();
				} 
				
				
				
				// ******** Crash2
				
				public int getCrash2Vol(){
					int crashtwo = preferences.getInt("seekbar_crash2",100);
					return crashtwo;
				}
				
				
				public void setCrash2vol(int crashtwo){
					editor.putInt("seekbar_crash2",crashtwo);
					editor.commit();
				} 

		
				
				// *=====Splash  vol 

				public int getSplashVol(){
					int slashvol = preferences.getInt("seekbar_splash",100);
					return slashvol;
				}
				
				
				public void setSplashvol(int splashvol){
					editor.putInt("seekbar_splash",splashvol);
					editor.commit();
				}  
				
				
				
				// ==== Stack Vol
				
				
				
				public int getStackVol(){
					int stackvol = preferences.getInt("seekbar_stack",100);
					return stackvol;
				}
				
				
				public void setStackvol(int stackvol){
					editor.putInt("seekbar_stack",stackvol);
					editor.commit();
				} 
				
				
				// ======= China 	
				
				public int getChinaVol(){
					int chinavol = preferences.getInt("seekbar_china",100);
					return chinavol;
				}
				
				
				public void setChinavol(int chinavol){
					editor.putInt("seekbar_china",chinavol);
					editor.commit();
				}
				
				
				
				//***** Block
				
				
				public int getBlockVol(){
					int blockvol = preferences.getInt("seekbar_block",100);
					return blockvol;
				}
				
				
				public void setBlockvol(int blockvol){
					editor.putInt("seekbar_block",blockvol);
					editor.commit();
				}
				
				
				// Cow bell
				
				public int getcowbellVol(){
					int cowbelvol = preferences.getInt("seekbar_cowbell",100);
					return cowbelvol;
				}
				
				
				public void setcowbellvol(int cowbelvol){
					editor.putInt("seekbar_cowbell",cowbelvol);
					editor.commit();
				}
				
				
				// Tambourine
				
				public int gettambourineVol(){
					int tambourine = preferences.getInt("seekbar_tambourine",100);
					return tambourine;
				}
				
				
				public void settambourinevol(int tambourine){
					editor.putInt("seekbar_tambourine",tambourine);
					editor.commit();
				}
				
				
				
				// Timbale
				
				public int gettimbaleVol(){
					int timbale = preferences.getInt("seekbar_timbale",100);
					return timbale;
				}
				
				
				public void settimbalevol(int timbale){
					editor.putInt("seekbar_timbale",timbale);
					editor.commit();
				}
				
				
				
				// stick
				
				public int getstickVol(){
					int stick = preferences.getInt("seekbar_stick",100);
					return stick;
				}
				
				
				public void setstickvol(int stick){
					editor.putInt("seekbar_stick",stick);
					editor.commit();
				}
				
				
				// clap
				
				public int getclapVol(){
					int clap = preferences.getInt("seekbar_clap",100);
					return clap;
				}
				
				
				public void setclapvol(int clap){
					editor.putInt("seekbar_clap",clap);
					editor.commit();
				}
				
				
				// Tom FX
				
				public int gettom_fxVol(){
					int tom_fx = preferences.getInt("seekbar_tom_fx",100);
					return tom_fx;
				}
				
				
				public void settom_fxvol(int tom_fx){
					editor.putInt("seekbar_tom_fx",tom_fx);
					editor.commit();
				}
				
				// Rim Shot
				
				public int gettom_rimshot(){
					int rimshot = preferences.getInt("seekbar_rimshot",100);
					return rimshot;
				}
				
				
				public void settom_rimshot(int rimshot){
					editor.putInt("seekbar_rimshot",rimshot);
					editor.commit();
				}

				public int getAllMediaVoiceProgress() {
					// Defaults to 100, like the per-instrument volumes.
					int volume = preferences.getInt("AllMediaVoiceProgress", 100);
					return volume;
				}

				public void setAllMediaVoiceProgress(int volume) {
					editor.putInt("AllMediaVoiceProgress", volume);
					editor.commit();
				}
				
				
				//**********************Ad  count********************
				
				public int getAdcounter() {
					// Starts at 0 on a fresh install or after clear().
					int adcounter = preferences.getInt("setadcounter", 0);
					return adcounter;
				}

				/**
				 * Stores the value as given and does not increment it. A caller counting ads must
				 * read, add and write back, and two such sequences running together can lose a
				 * count.
				 */
				public void setAdcounter(int adcounter) {
					editor.putInt("setadcounter", adcounter);
					editor.commit();
				}
		
}
