/*
 * Connects to a remote camera through the TUTK IOTC and AV libraries and receives its streams on
 * two background threads. start() runs setup in a fixed order: license key, IOTC init, session id,
 * connect by UID, AV init, then AV client start. Failures from the session-id step onward call
 * stop() and return the failing code. Once the AV channel opens, it asks the device to start video
 * and audio and spawns one video loop and one audio loop that share avIndex and poll the volatile
 * mInProgress flag. Video frames are wrapped in AVFrame and handed to the MediaDataListener.
 */
package com.valralio.module.device.tutk;

import android.util.Log;

import com.tutk.IOTC.AVAPIs;
import com.tutk.IOTC.IOTCAPIs;
import com.tutk.IOTC.St_AVClientStartInConfig;
import com.tutk.IOTC.St_AVClientStartOutConfig;
import com.tutk.IOTC.TUTKGlobalAPIs;

public class Client {

	private static String TAG = "Client";
	/**
	 * AV channel index from avClientStartEx; -1 means no channel is open, and stop() checks this
	 * before joining threads and calling avClientStop.
	 */
	private int avIndex = -1;
	/**
	 * IOTC session id from the UID connect; -1 means there is no session to close.
	 */
	private int sid = -1;
	/**
	 * Run flag that both receive threads read on every loop pass; volatile so the write in stop()
	 * reaches them and their loops end.
	 */
	private volatile boolean mInProgress;
	private Thread mVideoThread;
	private Thread mAudioThread;
	private MediaDataListener mMediaDataListener;
	
	public boolean IsInProgress() {
	    return mInProgress;
    }
	public void setMediaDataListener(MediaDataListener mediaDataListener) {
		mMediaDataListener = mediaDataListener;
	}
	/**
	 * Returns 0 once avClientStartEx succeeds, even if startIpcamStream fails, in which case no
	 * receive thread is created; otherwise returns the first failing SDK code. The license-key and
	 * IOTC-init failures return without calling stop().
	 */
	public int start(String uid, String license_key) {
		//初始化libGlobal
		Log.d(TAG, "StreamClient start...");
		int ret = TUTKGlobalAPIs.TUTK_SDK_Set_License_Key(license_key);
		Log.d(TAG, "TUTK_SDK_Set_License_Key() ret = " + ret);
		if (ret != 0) {
			Log.d(TAG, "TUTK_SDK_Set_License_Key exit...!!");
			return ret;
		}

		//初始化libIOTC
		ret = IOTCAPIs.IOTC_Initialize2(0);
		Log.d(TAG, "IOTC_Initialize2() ret = " + ret);
		if (ret != 0) {
			Log.d(TAG, "IOTCAPIs_Device exit...!!");
			return ret;
		}
		
		//获取session id
		ret = IOTCAPIs.IOTC_Get_SessionID();
		// The nonnegative result is passed as the session id to IOTC_Connect_ByUID_Parallel, and
		// the sid that call returns is what every later call uses.
		if (ret < 0) {
			Log.d(TAG, "IOTC_Get_SessionID error code [" + ret + "]");
			stop();
			return ret;
		}
		
		//根据uid进行连接
		sid = IOTCAPIs.IOTC_Connect_ByUID_Parallel(uid, ret);
		if (sid < 0) {
			Log.d(TAG, "IOTC_Connect_ByUID_Parallel error code [" + sid + "]");
			stop();
			return sid;
		} else {
			Log.d(TAG, "call IOTC_Connect_ByUID_Parallel uid="+uid);
		}
		
		//av初始化
		ret = AVAPIs.avInitialize(3); 
		if (ret < 0)	{
			stop();
			return ret;
		}

		//连接设备
		St_AVClientStartInConfig av_client_in_config = new St_AVClientStartInConfig();
		St_AVClientStartOutConfig av_client_out_config = new St_AVClientStartOutConfig();
		av_client_in_config.iotc_session_id = sid;
		av_client_in_config.iotc_channel_id = 0;
		av_client_in_config.timeout_sec = 20;
		av_client_in_config.account_or_identity = "admin";
		av_client_in_config.password_or_token = "888888";
		av_client_in_config.resend = 1;
		av_client_in_config.security_mode = 0;
		av_client_in_config.auth_type = 0;


		avIndex = AVAPIs.avClientStartEx(av_client_in_config, av_client_out_config);
		Log.d(TAG, "call avClientStartEx(" + this.avIndex + ").......");
		if (avIndex < 0) {
			Log.d(TAG, "avClientStartEx failed[" + this.avIndex + "]");
			stop();
			return this.avIndex;
		} else {
			//设备连接成功开始接收音视频
			mInProgress = true;
			// mInProgress is set before this so the threads pass their first loop check; if either
			// start request fails, no thread is made but the flag stays set until stop().
			if (startIpcamStream(this.avIndex)) {
				//启动子线程接收并处理视频流
				mVideoThread = new Thread(new VideoRunnable(avIndex), "Video Thread");
				//启动子线程接收并处理音频流
				mAudioThread = new Thread(new AudioRunnable(avIndex), "Audio Thread");
				mVideoThread.start();
				mAudioThread.start();
			}
		}
		
		return 0;
	}
	
	/**
	 * Clears the run flag and joins both threads so no receive call is still using avIndex when
	 * avClientStop releases it, then closes the session and deinitializes both libraries. Index
	 * and session are reset to -1, so a repeat call skips them, while the library deinit calls run
	 * on every call.
	 */
	public void stop() {

		mInProgress = false;
		if (avIndex >= 0) {
			try {
				// threads are not created when starting the stream failed
				if (mVideoThread != null) {
					mVideoThread.join();
				}
				if (mAudioThread != null) {
					mAudioThread.join();
				}
			} catch (InterruptedException e) {
				// If interrupted while joining, the channel is still stopped and the session
				// closed below.
				Log.d(TAG, e.getMessage());
			}
			AVAPIs.avClientStop(avIndex);
			Log.d(TAG, "avClientStop OK");
			avIndex = -1;
		}

		if (sid >= 0) {
			IOTCAPIs.IOTC_Session_Close(sid);
			Log.d(TAG, "IOTC_Session_Close OK");
			sid = -1;
		}

		AVAPIs.avDeInitialize();
		IOTCAPIs.IOTC_DeInitialize();
		Log.d(TAG, "Client DeInitialize");
	}

	/**
	 * Sends two IO control requests, the video start type and then the audio start type, each with
	 * an 8-byte zero payload; the first negative result returns false, so audio is not requested
	 * when video fails.
	 */
	private boolean startIpcamStream(int avIndex) {
		byte[] avData = new byte[8];
		//开始接收视频
		//#define IOTYPE_USER_IPCAM_START 0x01FF
		int IOTYPE_USER_IPCAM_START = 0x01FF;
		int ret = AVAPIs.avSendIOCtrl(avIndex, IOTYPE_USER_IPCAM_START, avData, avData.length);
		if (ret < 0) {
			Log.d(TAG, "start_ipcam_stream failed[" + ret + "]");
			return false;
		}
		//开始接收音频
		//#define IOTYPE_USER_IPCAM_AUDIOSTART 0x0300
		int IOTYPE_USER_IPCAM_AUDIOSTART = 0x0300;
		ret = AVAPIs.avSendIOCtrl(avIndex, IOTYPE_USER_IPCAM_AUDIOSTART, avData, avData.length);
		if (ret < 0) {
			Log.d(TAG, "start_ipcam_stream failed[" + ret + "]");
			return false;
		}
		return true;
	}

	/**
	 * Formats each byte as two lowercase hex digits plus a space, e.g. {0x0A, 0xFF} gives "0a ff
	 * "; an empty array gives "".
	 */
	public String byte2hex(byte[] buffer) {
		String h = "";
		for (byte aBuffer : buffer) {
			// Masking with 0xFF turns a negative byte such as -1 into 255, so it prints as ff
			// instead of a sign-extended value.
			String temp = Integer.toHexString(aBuffer & 0xFF);
			if (temp.length() == 1) {
				temp = "0" + temp;
			}
			h = h + temp + " ";
		}
		return h;
	}
	
	/**
	 * Video receive loop: each pass pulls one frame, sleeps 20 ms when none is ready, skips lost
	 * or incomplete frames, and exits on remote close, remote timeout, an unusable session,
	 * interruption, or a cleared run flag.
	 */
	private class VideoRunnable implements Runnable {
		private static final int VIDEO_BUF_SIZE = 100000;

		private static final int FRAME_INFO_SIZE = 16;
		private int avIndex;

		public VideoRunnable(int avIndex) {
			this.avIndex = avIndex;
		}

		public void run() {
			Log.d(TAG, Thread.currentThread().getName() + " Start");
			byte[] frameInfo = new byte[FRAME_INFO_SIZE];
			// This one buffer is reused for every frame, so each AVFrame's data points at the same
			// array and is overwritten by the next receive; a listener must use or copy it before
			// returning.
			byte[] videoBuffer = new byte[VIDEO_BUF_SIZE];
			int[] outBufSize = new int[1];//解码前的实际图像数据大小
			int[] outFrameSize = new int[1];//解码后的实际图像帧大小
			int[] outFrmInfoBufSize = new int[1];
			while (IsInProgress()) {
				int[] frameNumber = new int[1];
				// Any other result is taken as the byte count of the frame in videoBuffer;
				// frameInfo gets the frame header and frameNumber its sequence number.
				int ret = AVAPIs.avRecvFrameData2(avIndex, videoBuffer, VIDEO_BUF_SIZE, outBufSize, outFrameSize,
						frameInfo, FRAME_INFO_SIZE, outFrmInfoBufSize, frameNumber);
				if (ret == -20012) {
					// no data yet, retry after a short pause
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						Log.d(TAG, e.getMessage());
						break;
					}
					continue;
				} else if (ret == -20014) {
					Log.d(TAG, Thread.currentThread().getName() + " Lost video frame number[" + frameNumber[0] + "]");
					continue;
				} else if (ret == -20013) {
					Log.d(TAG, Thread.currentThread().getName() + " Incomplete video frame number[" + frameNumber[0] + "]");
					continue;
				} else if (ret == -20015) {
					Log.d(TAG, Thread.currentThread().getName() + " AV_ER_SESSION_CLOSE_BY_REMOTE");
					break;
				} else if (ret == -20016) {
					Log.d(TAG, Thread.currentThread().getName() + " AV_ER_REMOTE_TIMEOUT_DISCONNECT");
					break;
				} else if (ret == -20010) {
					Log.d(TAG, Thread.currentThread().getName() + " Session cant be used anymore");
					break;
				} else {
					if (mMediaDataListener != null) {
						AVFrame avFrame = new AVFrame();
						avFrame.data = videoBuffer;
						avFrame.size = ret;
						avFrame.frameNo = frameNumber[0];
						// Byte 2 of the frame info equal to 1 is treated as a key frame, which
						// H264DeCodeUtil waits for before decoding.
						avFrame.isIFrame = frameInfo[2] == 1;
						mMediaDataListener.onRecvVideoFrame(avFrame);
					}
				}
			}
			Log.d(TAG, Thread.currentThread().getName() + " Exit");
		}
	}

	/**
	 * Audio receive loop: polls avCheckAudioBuf, sleeps 120 ms while it reports fewer than 3, then
	 * reads one frame into a 1024-byte buffer. It stops on a negative check, remote close, remote
	 * timeout, an unusable session, interruption, or a cleared run flag.
	 */
	private class AudioRunnable implements Runnable {
		final int AUDIO_BUF_SIZE = 1024;
		final int FRAME_INFO_SIZE = 16;
		private int avIndex;

		public AudioRunnable(int avIndex) {
			this.avIndex = avIndex;
		}

		public void run() {
			Log.d(TAG, Thread.currentThread().getName() + " Start");
			byte[] frameInfo = new byte[FRAME_INFO_SIZE];
			byte[] audioBuffer = new byte[AUDIO_BUF_SIZE];
			while (IsInProgress()) {
				int ret = AVAPIs.avCheckAudioBuf(avIndex);
				if (ret < 0) {
					Log.d(TAG, Thread.currentThread().getName() + " avCheckAudioBuf() failed: " + ret);
					break;
				}
				if (ret < 3) {
					try {
						Thread.sleep(120);
					} catch (InterruptedException e) {
						Log.d(TAG, e.getMessage());
						break;
					}
					continue;
				}
				int[] frameNumber = new int[1];
				ret = AVAPIs.avRecvAudioData(avIndex, audioBuffer, AUDIO_BUF_SIZE, frameInfo, FRAME_INFO_SIZE, frameNumber);
				if (ret == -20015) {
					Log.d(TAG, Thread.currentThread().getName() + " AV_ER_SESSION_CLOSE_BY_REMOTE");
					break;
				} else if (ret == -20016) {
					Log.d(TAG, Thread.currentThread().getName() + " AV_ER_REMOTE_TIMEOUT_DISCONNECT");
					break;
				} else if (ret == -20010) {
					Log.d(TAG, Thread.currentThread().getName() + " Session cant be used anymore");
					break;
				} else {
					// Audio frame data in audioBuffer
				}
			}
			Log.d(TAG, Thread.currentThread().getName() + " Exit");
		}
	}
	/**
	 * Receives frames from Client; onRecvVideoFrame is called on the video thread, not the
	 * caller's thread.
	 */
	public interface MediaDataListener {
		void onRecvVideoFrame(AVFrame videoData);
		void onRecvAudioFrame(AVFrame audioData);
	}
}
