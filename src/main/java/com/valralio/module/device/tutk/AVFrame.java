/*
 * Carries one received media frame as public fields, which Client fills and H264DeCodeUtil reads
 * for decoding.
 */
package com.valralio.module.device.tutk;

//视频、音频帧
public class AVFrame {
	public byte[] data; // 数据
	public boolean isIFrame;
	public short codecID; // 帧编码类型
	public int    size; // 帧数据长度
	public int    width;
	public int    height;
	public int    timeStamp; // 时间戳
	public int    frameNo; // 帧序号
	public short  onlineNum;
	public byte   iFrame = -1;
	public int    duration;
}
