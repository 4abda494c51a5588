/*
 * Dialog holding a record button. When a recording ends, it saves the file path and the
 * recording's length in whole seconds through Sputils, then closes.
 */
package com.cynelio.worldplay.widget;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.widget.recode.AudioRecorder;
import com.cynelio.worldplay.widget.recode.RecordButton;

import java.io.IOException;

public class TapeDialog extends Dialog {
    private Context mContext;
    private RecordButton record;

    public TapeDialog(Context context) {
        super(context, R.style.ShareDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tape);
        record = (RecordButton) findViewById(R.id.btn_record);
        record.setAudioRecord(new AudioRecorder());
        record.setRecordListener(new RecordButton.RecordListener() {
            @Override
            public void recordEnd(String filePath) {
                // Saved before the duration is measured, so the path is kept even if that step
                // fails.
                Sputils.put(mContext, "TAPE_URL", filePath);
                MediaPlayer player = new MediaPlayer();
                try {
                    player.setDataSource(mContext, Uri.parse(filePath));
                    player.prepare();
                    int be = player.getDuration();
                    // getDuration gives milliseconds and integer division truncates, so 4500 ms is
                    // stored as 4.
                    Sputils.put(mContext, "TAPE_TIME", be / 1000);
                    player.release();
                    TapeDialog.this.cancel();
                } catch (IOException e) {
                    e.printStackTrace();
                    player.release();
                }
            }
        });
    }
}
