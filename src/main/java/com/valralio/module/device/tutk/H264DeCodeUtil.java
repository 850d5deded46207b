/*
 * Decodes H.264 frames with an Android MediaCodec that renders straight to a Surface.
 * initMediaCodec creates, configures and starts a 640x480 AVC decoder. decodeFrameSimplify then
 * takes one AVFrame per call, drops frames until the first key frame, queues the frame and renders
 * at most one ready output buffer. stop() releases the codec. decodeFrame does the same queue and
 * render step but also requires consecutive frame numbers.
 */
package com.valralio.module.device.tutk;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

public class H264DeCodeUtil {
    private MediaCodec mMediaCodec;
    private static final String TAG = "H264DeCodePlay";
    /**
     * Reused for every dequeueOutputBuffer call; its size decides whether the released buffer is
     * rendered.
     */
    private MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    /**
     * While true, decodeFrameSimplify drops non-key frames; the first key frame clears it there
     * for good.
     */
    private boolean waitForIFrame = true;
    //frame index
    private int mFrameIndex = 0;
    /**
     * On IOException the codec stays null, so decodeFrameSimplify logs and returns for every
     * frame.
     */
    public void initMediaCodec(Surface surface) {
        try {
            mMediaCodec = MediaCodec.createDecoderByType("video/avc");
            MediaFormat mediaformat = MediaFormat.createVideoFormat("video/avc",640, 480);
            mediaformat.setInteger(MediaFormat.KEY_FRAME_RATE, 15);
            mMediaCodec.configure(mediaformat, surface, null, 0);
            start();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG,"创建解码失败");
        }
    }
    public void configure(){

    }

    /**
     * Set only by start() on an existing codec; decodeFrameSimplify ignores frames while it is
     * false.
     */
    private boolean isStartDecode = false;

    public void start()
    {
        if (mMediaCodec != null) {
            mMediaCodec.start();
            isStartDecode = true;
        }
    }

    /**
     * Stops, releases and nulls the codec, so later frames are refused until initMediaCodec runs
     * again; a second call does nothing.
     */
    public void stop()
    {
        if (mMediaCodec != null) {
            mMediaCodec.stop();
            mMediaCodec.release();
            mMediaCodec = null;
            isStartDecode = false;
        }
    }

    public void decodeFrameSimplify(AVFrame frame){

        if (mMediaCodec == null) {
            Log.e(TAG,"mMediaCodec is null");
            return;
        }
        if (!isStartDecode)
        {
            return;
        }
        if (frame == null)
        {
            Log.e(TAG,"frame is null");
            return;
        }
        //开始找I帧
        if(!frame.isIFrame  && waitForIFrame ){
            Log.d(TAG, "等待I帧");
            return;
        }
        //以下代码，将会接收到I帧，才开始传递参数到解码器。
        waitForIFrame = false;
        int inputIndex = -1;
        try {
            // Waits up to 100 ms (timeout in microseconds) for a free input buffer; on timeout or
            // an exception the frame is dropped.
            inputIndex = mMediaCodec.dequeueInputBuffer(100000);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        if (inputIndex >= 0){
            ByteBuffer inputBuffer = mMediaCodec.getInputBuffer(inputIndex);
            inputBuffer.put(frame.data, 0, frame.size);
            // Presentation time is the current wall time in microseconds, not the frame's
            // timeStamp.
            mMediaCodec.queueInputBuffer(inputIndex, 0, frame.size, System.nanoTime() / 1000, 0);
            int outputIndex = -1;
            try {
                // Waits up to 10 ms for one decoded buffer and drains at most one per input, so
                // output produced later is picked up on a following call.
                outputIndex = mMediaCodec.dequeueOutputBuffer(bufferInfo, 10000);
            }
            catch(IllegalStateException e) {
                e.printStackTrace();
            }
            if (outputIndex >= 0){

                // true renders the buffer to the Surface, which happens only when it holds data.
                mMediaCodec.releaseOutputBuffer(outputIndex,
                        bufferInfo.size != 0);
            }
            else
            {
                // Negative indexes, such as try-again or format-changed notices, are only logged.
                Log.d(TAG,"解码失败 outputBufferIndex："+outputIndex);
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void decodeFrame(AVFrame frame){


        if (frame == null)
        {
            return;
        }
        // Continuity check: after frame 10, frame 11 is accepted, but a non-key frame 13 sets
        // waitForIFrame and is dropped; key frames always pass. Because mFrameIndex starts at 0,
        // the first frame must be number 1 or a key frame.
        waitForIFrame = false;
        //非I帧且帧序号不连续时，等待I帧
        if (!frame.isIFrame && mFrameIndex + 1 != frame.frameNo) {
            waitForIFrame = true;
            return;
        }
        mFrameIndex = frame.frameNo;
        int inputBufferIndex = -1;
        try {
            inputBufferIndex = mMediaCodec.dequeueInputBuffer(100000);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        if (inputBufferIndex >= 0) {
            ByteBuffer inputBuffer = null;
            try {
                // Before API 21, the input buffer comes from the buffer array and must be cleared
                // by hand.
                if (Build.VERSION.SDK_INT < 21) {
                    inputBuffer = mMediaCodec.getInputBuffers()[inputBufferIndex];
                    inputBuffer.clear();
                } else {
                    inputBuffer = mMediaCodec.getInputBuffer(inputBufferIndex);
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }

            if (inputBuffer != null){
                inputBuffer.put(frame.data, 0, frame.size);
                try {
                    mMediaCodec.queueInputBuffer(inputBufferIndex, 0, frame.size, System.nanoTime() / 1000, 0);
                }
                catch(Exception e) {
                    e.printStackTrace();
                }

                int outputBufferIndex = -1;
                try {
                    outputBufferIndex = mMediaCodec.dequeueOutputBuffer(bufferInfo, 10000);
                }
                catch(IllegalStateException e) {
                    e.printStackTrace();
                }
                // A non-negative index is rendered when non-empty; INFO_TRY_AGAIN_LATER sets
                // waitForIFrame.
                if (outputBufferIndex >= 0) {

                    mMediaCodec.releaseOutputBuffer(outputBufferIndex,
                            bufferInfo.size != 0);
                } else if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    //解码失败，开始等待I帧
                    waitForIFrame = true;
                }
            }
        }

    }
}
