// Stand-in for the iFlytek MSC speech SDK (not served by any registry): "synthesizes" text as a playable 16 kHz PCM WAV (a short tone per spoken character, silence for pauses) and calls the listener on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static final int SAMPLE_RATE = 16000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mParams = new HashMap<>();
    private MediaPlayer mPlayer;

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        synthesizer.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Always reports success. The real SDK can report an error code here when its
                // engine fails to start.
                listener.onInit(ErrorCode.SUCCESS);
            }
        });
        return synthesizer;
    }

    /**
     * PARAMS 传 null 时清空所有参数
     */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            mParams.clear();
        } else {
            mParams.put(key, value);
        }
        return true;
    }

    private int intParam(String key) {
        // An unset key makes parseInt(null) throw NumberFormatException, so SPEED, PITCH, VOLUME
        // and STREAM_TYPE must be set before any synthesis; the real SDK falls back to its own
        // defaults.
        return Integer.parseInt(mParams.get(key));
    }

    /**
     * 把 text 合成到 uri 指定的 wav 文件，然后回调 onCompleted
     */
    public int synthesizeToUri(final String text, final String uri, final SynthesizerListener listener) {
        final byte[] pcm = pcm(text);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSpeakBegin();
                SpeechError error = null;
                try {
                    writeWav(pcm, new File(uri));
                    // Buffer progress comes just once, at 100, whereas the real SDK reports it in
                    // steps as audio arrives.
                    listener.onBufferProgress(100, 0, text.length(), null);
                } catch (IOException e) {
                    error = new SpeechError(e.toString());
                }
                listener.onCompleted(error);
            }
        });
        return ErrorCode.SUCCESS;
    }

    /**
     * 合成 text 并播放（音频同时保存到 TTS_AUDIO_PATH），播放完回调 onCompleted
     */
    public int startSpeaking(final String text, final SynthesizerListener listener) {
        stopSpeaking();
        // TTS_AUDIO_PATH must be set, since playback here goes through this file; the real SDK can
        // speak without saving audio.
        final File file = new File(mParams.get(SpeechConstant.TTS_AUDIO_PATH));
        final byte[] pcm = pcm(text);
        final int streamType = intParam(SpeechConstant.STREAM_TYPE);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPlayer = new MediaPlayer();
                try {
                    writeWav(pcm, file);
                    listener.onBufferProgress(100, 0, text.length(), null);
                    mPlayer.setDataSource(file.getAbsolutePath());
                    mPlayer.setAudioStreamType(streamType);
                    mPlayer.prepare();
                } catch (Exception e) {
                    mPlayer.release();
                    mPlayer = null;
                    listener.onCompleted(new SpeechError(e.toString()));
                    return;
                }
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        mPlayer = null;
                        // Speak progress is reported only once, at the end, not in steps during
                        // playback as the SDK does.
                        listener.onSpeakProgress(100, 0, text.length());
                        listener.onCompleted(null);
                    }
                });
                listener.onSpeakBegin();
                mPlayer.start();
            }
        });
        return ErrorCode.SUCCESS;
    }

    /**
     * 停止播放，并取消还没有回调的合成
     */
    public void stopSpeaking() {
        mHandler.removeCallbacksAndMessages(null);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }

    /**
     * 每个字、数字一段音调，其余字符一段静音；[p500] 表示停顿 500 毫秒，其它 [..] 标记跳过。
     * 语速 SPEED(0-100) 决定每个字的时长，音调 PITCH 决定频率，音量 VOLUME 决定振幅。
     */
    private byte[] pcm(String text) {
        int charMs = 400 - 3 * intParam(SpeechConstant.SPEED);
        int baseHz = 200 + 4 * intParam(SpeechConstant.PITCH);
        int amplitude = 300 * intParam(SpeechConstant.VOLUME);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int end = text.indexOf(']', i);
            if (c == '[' && end > i) {
                String tag = text.substring(i + 1, end);
                if (tag.matches("p\\d+")) tone(out, 0, 0, Integer.parseInt(tag.substring(1)));
                i = end;
            } else if (Character.isLetterOrDigit(c)) {
                tone(out, baseHz + c % 8 * 30, amplitude, charMs * 7 / 10);
                tone(out, 0, 0, charMs * 3 / 10);
            } else {
                tone(out, 0, 0, charMs);
            }
        }
        return out.toByteArray();
    }

    private static void tone(ByteArrayOutputStream out, int hz, int amplitude, int ms) {
        int samples = SAMPLE_RATE / 1000 * ms;
        for (int i = 0; i < samples; i++) {
            int sample = (int) (amplitude * Math.sin(2 * Math.PI * hz * i / SAMPLE_RATE));
            out.write(sample & 0xff);
            out.write(sample >> 8 & 0xff);
        }
    }

    private static void writeWav(byte[] pcm, File file) throws IOException {
        file.getParentFile().mkdirs();
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(pcm.length);
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(header.array());
            out.write(pcm);
        } finally {
            out.close();
        }
    }
}
