/*
 * Shows a waiting dialog in the waitDialog style that plays a frame animation on its one bound
 * image. The animation is started at the end of onCreate and kept in the ad field.
 */
package com.cynelio.worldplay.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class WaitDialog extends Dialog {

	private final Context context;
	private AnimationDrawable ad;
	private Animation mAnimation;

	@Bind(R.id.iv_loading)
	ImageView iv_wait;

	public WaitDialog(Context context) {
		super(context, R.style.waitDialog);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_list_wait);

		ButterKnife.bind(this);

		// Only touches outside the dialog are stopped from cancelling it; other cancellation is
		// left at the Dialog default.
		setCanceledOnTouchOutside(false);

		iv_wait.setBackgroundResource(R.anim.anim_loading);
		// The cast needs anim_loading to be an animation-list drawable.
		ad = (AnimationDrawable) iv_wait.getBackground();
		ad.start();
	}

}
