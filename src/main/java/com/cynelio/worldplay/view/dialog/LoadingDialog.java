/*
 * Dialog showing a frame animation and an optional message line.
 */
package com.cynelio.worldplay.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynelio.worldplay.R;

public class LoadingDialog extends Dialog {


	private String message;
	private TextView tv_message;

	public LoadingDialog(Context context) {
		super(context, R.style.ShareDialog);
	}

	public LoadingDialog(Context context,String message) {
		super(context, R.style.ShareDialog);
		this.message = message;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loading);
		ImageView loading_iv = (ImageView) findViewById(R.id.iv_loading_dialog);
		tv_message = (TextView) findViewById(R.id.tv_message_loading);
		// The anim_loading resource must be an animation-list, because the background is cast to
		// AnimationDrawable and started.
		loading_iv.setBackgroundResource(R.anim.anim_loading);
		AnimationDrawable ad = (AnimationDrawable) loading_iv.getBackground();
		ad.start();


		// Without a message, the layout's own text stays.
		if(message!=null){

			tv_message.setText(message);
		}

	}

	/**
	 * Needs onCreate to have run, because tv_message is assigned there.
	 */
	public void setMessage(String messageString){

		tv_message.setText(messageString);
	}



}
