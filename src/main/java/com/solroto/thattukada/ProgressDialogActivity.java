/*
 * Shows one bottom-aligned, cancelable progress dialog with a spinning image and a message, and
 * hides it again. All state is static, so there is only ever one such dialog; mIsShowing keeps
 * showProgress from stacking a second one and is cleared both by hideProgress and by the dismiss
 * listener, so closing by back also allows the next show.
 */
package com.solroto.thattukada;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ProgressDialogActivity {
	
	private static ProgressDialog mDialog;
	private static Dialog dialog;
	public static boolean mIsShowing=false;
	
	public static void showProgress(Context context,String text){

		
		try {
			
			// While a dialog is up, further calls are ignored and its text is not changed.
			if (!mIsShowing) {
				dialog = new Dialog(context);
				dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);			
				dialog.setCancelable(true);
				dialog.getWindow().setGravity(Gravity.BOTTOM);
				dialog.setContentView(getView(context,text));
				dialog.show();
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialogInterface) {

						mIsShowing = false;
					}
				});
				mIsShowing = true;
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}
	
	private static RelativeLayout getView(Context context,String text){
		
		RelativeLayout ll = new RelativeLayout(context);
		
		LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v1 = factory.inflate(R.layout.progress_diaolg, null);
		ll.addView(v1);
		
		ImageView im=(ImageView)ll.findViewById(R.id.imLoadingImage);
		
		TextView tv=(TextView)ll.findViewById(R.id.tvText);
		tv.setText(text);
		
		// Rotates a full turn around the fixed point (25, 25) in pixels, not around the view
		// centre.
		RotateAnimation anim=new RotateAnimation(0.0f, 360.0f,25.0f,25.0f);
		
		anim.setInterpolator(new LinearInterpolator());  
        anim.setRepeatCount(Animation.INFINITE);  
        // One turn every 1300 ms, repeated until the dialog goes away.
        anim.setDuration(1300);
        im.setAnimation(anim);
        anim.start();
		
		return ll;
	}
	
	public static void hideProgress(){
		
		try {
			// If showProgress never ran, dialog is null and the resulting exception is caught and
			// printed here.
			dialog.dismiss();
			mIsShowing = false;
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

}
