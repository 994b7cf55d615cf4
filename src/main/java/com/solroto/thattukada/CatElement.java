/*
 * Inflates cat_element into itself and keeps the label view so its typeface can be changed later;
 * the icon constructor calls the text one first so the layout exists before the image view is
 * looked up.
 */
package com.solroto.thattukada;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One entry of the side menu: an optional icon and a label.
 */
public class CatElement extends LinearLayout {
	private TextView tvTextContent;

	public CatElement(Context context,String text){
		super(context);
		LayoutInflater.from(context).inflate(R.layout.cat_element, this);
		tvTextContent=(TextView)findViewById(R.id.tvTextContent);
		tvTextContent.setText(text);
	}

	public CatElement(Context context,String text,int drawableId){
		this(context, text);
		((ImageView)findViewById(R.id.imImageContent)).setImageResource(drawableId);
	}

	public void setTypeFace(Typeface typeFace){
		tvTextContent.setTypeface(typeFace);
	}

	public void setListener(View.OnClickListener listener){
		// The listener goes on the holder child, not on this layout, so taps are caught there.
		findViewById(R.id.holder).setOnClickListener(listener);
	}
}
