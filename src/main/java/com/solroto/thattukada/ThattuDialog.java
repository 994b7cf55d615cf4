/*
 * A translucent, title-less dialog that shows the thattu_dialog layout at the bottom of the screen
 * without dimming what is behind it.
 */
package com.solroto.thattukada;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class ThattuDialog extends Dialog {

	public ThattuDialog(Context context) {
		super(context,android.R.style.Theme_Translucent_NoTitleBar);
		
		initComponents();
	}
	
	private void  initComponents()
	{
		this.setContentView(R.layout.thattu_dialog);
		
		Window window = this.getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();

		wlp.gravity = Gravity.BOTTOM;
		// Clears only the dim bit and keeps the other window flags as the theme set them.
		wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(wlp);
	}

}
