package com.fentavel.band.utility;

import android.graphics.drawable.Drawable;

/**
 * One entry of a QuickActionPopup: the id passed back on a tap, its title and its icon.
 */
public class QuickActionItem {

	int actionId;
	String title;
	Drawable icon;

	public QuickActionItem(int actionId, String title, Drawable icon) {
		this.actionId = actionId;
		this.title = title;
		this.icon = icon;
	}

}
