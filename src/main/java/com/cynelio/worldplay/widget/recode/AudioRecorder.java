/*
 * Wraps one MediaRecorder at a time. start builds a new recorder that writes AMR-NB microphone
 * audio to a file, and stop ends and releases it, turning a failed stop into a false result.
 */
package com.cynelio.worldplay.widget.recode;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * 录音（AMR），RecordButton 用它录
 */
public class AudioRecorder {
    private MediaRecorder recorder;

    /**
     * 开始录到 filePath
     */
    public void start(String filePath) throws IOException {
        recorder = new MediaRecorder();
        // These calls follow the order MediaRecorder requires: source, format, encoder, file,
        // prepare, start. A failing prepare throws IOException to the caller.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(filePath);
        recorder.prepare();
        recorder.start();
    }

    /**
     * 停止录音；按得太短、没录到内容时返回 false
     */
    public boolean stop() {
        boolean recorded = false;
        if (recorder != null) {
            try {
                recorder.stop();
                recorded = true;
            } catch (RuntimeException e) {
                // 按得太短，没录到内容
                e.printStackTrace();
            }
            // Release and clearing the field run whether or not stop threw, so a second stop
            // returns false.
            recorder.release();
            recorder = null;
        }
        return recorded;
    }
}
