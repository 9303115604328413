/*
 * A single-method callback that receives the DialogInterface being closed.
 */
package com.fentavel.band.interfacess;

import android.content.DialogInterface;

public interface MyDialogCloseListener {
	public void handleDialogClose(DialogInterface dialog);
}
