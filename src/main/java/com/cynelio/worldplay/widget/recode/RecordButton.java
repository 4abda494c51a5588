/*
 * Turns a button into press-and-hold recording. On touch down it names a new timestamped .amr file
 * on external storage and starts the supplied AudioRecorder. On up or cancel it stops the recorder
 * and, only for a real release after a successful recording, hands the path to the RecordListener.
 * setAudioRecord must be called before any touch, because both branches use the recorder without a
 * null check.
 */
package com.cynelio.worldplay.widget.recode;

import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import java.io.File;
import java.io.IOException;

/**
 * 按住录音的按钮：按下开始录，松开结束，录好的文件路径交给 RecordListener
 */
public class RecordButton extends Button {
    private AudioRecorder audioRecorder;
    private RecordListener recordListener;
    /**
     * Path of the current recording; null when none is in progress or when starting failed.
     */
    private String filePath;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioRecord(AudioRecorder audioRecorder) {
        this.audioRecorder = audioRecorder;
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                setText("松开 结束");
                // A millisecond timestamp in the name gives each press its own file.
                filePath = new File(Environment.getExternalStorageDirectory(),
                        "tape" + System.currentTimeMillis() + ".amr").getAbsolutePath();
                try {
                    audioRecorder.start(filePath);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Clearing the path keeps a failed start from being reported on release.
                    filePath = null;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                setText("按住 说话");
                // Stop runs on both up and cancel. A cancel drops the path without notifying the
                // listener.
                boolean recorded = audioRecorder.stop();
                if (recorded && filePath != null && event.getActionMasked() == MotionEvent.ACTION_UP && recordListener != null) {
                    recordListener.recordEnd(filePath);
                }
                filePath = null;
                return true;
        }
        // Other actions, such as moves, fall through to Button's normal handling.
        return super.onTouchEvent(event);
    }

    public interface RecordListener {
        void recordEnd(String filePath);
    }
}
