package com.fentavel.band.utility;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup under its anchor that lists its items, icon and title, in the given orientation
 * (LinearLayout's: 0 horizontal, 1 vertical). A tap on an item calls the listener with the item's
 * position and action id, then closes the popup; closing calls the dismiss listener.
 */
public class QuickActionPopup {

	public interface OnActionItemClickListener {
		void onItemClick(QuickActionPopup source, int pos, int actionId);
	}

	public interface OnDismissListener {
		void onDismiss();
	}

	Context context;
	LinearLayout track;
	PopupWindow popupWindow;
	OnActionItemClickListener onActionItemClickListener;
	OnDismissListener onDismissListener;

	public QuickActionPopup(Context context, int orientation) {
		this.context = context;
		track = new LinearLayout(context);
		track.setOrientation(orientation);
		track.setBackgroundColor(Color.parseColor("#303030"));
		popupWindow = new PopupWindow(track, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background lets a tap outside the popup close it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (onDismissListener != null)
					onDismissListener.onDismiss();
			}
		});
	}

	public void addActionItem(final QuickActionItem item) {
		final int pos = track.getChildCount();
		TextView itemView = new TextView(context);
		itemView.setText(item.title);
		itemView.setTextColor(Color.WHITE);
		itemView.setGravity(Gravity.CENTER_VERTICAL);
		itemView.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
		itemView.setCompoundDrawablePadding(16);
		itemView.setPadding(16, 8, 16, 8);
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onActionItemClickListener != null)
					onActionItemClickListener.onItemClick(QuickActionPopup.this, pos, item.actionId);
				popupWindow.dismiss();
			}
		});
		track.addView(itemView);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		onActionItemClickListener = listener;
	}

	public void setOnDismissListener(OnDismissListener listener) {
		onDismissListener = listener;
	}

	public void show(View anchor) {
		popupWindow.showAsDropDown(anchor);
	}

}
