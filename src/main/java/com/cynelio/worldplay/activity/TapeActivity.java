/*
 * Shows a record button wired to an AudioRecorder. When a recording ends, it saves the file path
 * to preferences, measures the length in milliseconds by preparing a MediaPlayer on that file,
 * stores it too, then closes the screen.
 */
package com.cynelio.worldplay.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;

import com.cynelio.worldplay.BaseActivity;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ViewUtils;
import com.cynelio.worldplay.utils.view.annotation.ContentView;
import com.cynelio.worldplay.utils.view.annotation.ViewResID;
import com.cynelio.worldplay.widget.recode.AudioRecorder;
import com.cynelio.worldplay.widget.recode.RecordButton;

import java.io.IOException;

@ContentView(R.layout.activity_tape)
public class TapeActivity extends BaseActivity {
	@ViewResID(R.id.btn_record)
	private RecordButton record;
	private SharedPreferences sp;

	private Context mContext;

	@Override
	protected void setData(Bundle savedInstanceState) {

	}

	@Override
	protected void findControl() {
		// Must run before record is used: record carries @ViewResID and is not assigned anywhere
		// else in this class.
		ViewUtils.initView(this);
		mContext = this;
		record.setAudioRecord(new AudioRecorder());
		record.setRecordListener(new RecordButton.RecordListener() {

			@Override
			public void recordEnd(String filePath) {
				// The path is saved before measuring, so on an IOException TAPE_URL holds the new
				// path, TAPE_TIME keeps its old value, and the screen stays open.
				Sputils.put(mContext, "TAPE_URL", filePath);
				MediaPlayer mp = new MediaPlayer();
				try {
					mp.setDataSource(mContext, Uri.parse(filePath));
					mp.prepare();
					int duration = mp.getDuration();
					Sputils.put(mContext, "TAPE_TIME", duration);
					mp.release();

					finish();
				} catch (IOException e) {
					mp.release();
					e.printStackTrace();
				}
			}
		});
	}

}
