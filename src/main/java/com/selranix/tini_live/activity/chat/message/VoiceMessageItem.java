/*
 * Voice message bubble. A click on the bubble plays the message's local audio file with a new
 * MediaPlayer, and a click during playback stops and releases it. Animation changes go through the
 * VoiceHandler: message 0 builds and starts a looping three-frame icon, and message 1 or a direct
 * call restores the static play icon for the message direction. On completion the item releases
 * the player, plays a short sound and resets the icon; on error it releases the player and shows a
 * toast.
 */
package com.selranix.tini_live.activity.chat.message;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.entity.chat.MessageInfo;
import com.selranix.tini_live.net.ToastUtil;

import java.io.File;

/**
 * 语音消息
 *
 */
public class VoiceMessageItem extends MessageItem implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, View.OnClickListener {

	private MessageInfo messageInfo2;
	private MediaPlayer mediaPlayer;
	private Context context2;
	private ImageView playIcon;
	private TextView durationText;
	/**
	 * AnimationStarter reads this field. It is null until startAnimation runs and becomes null
	 * again after stopAnimation.
	 */
	AnimationDrawable frameAnimation;
	/**
	 * Created along with the item, so the handler uses the looper of the thread that constructs
	 * this voice item.
	 */
	Handler handler = new VoiceHandler(this);

	public VoiceMessageItem(MessageInfo messageInfo, Context context) {
		super(messageInfo, context);
		// These fields hold the same references as the inherited messageInfo and context, and the
		// methods in this class read these fields.
		this.messageInfo2 = messageInfo;
		this.context2 = context;
	}

	/**
	 * Each call decodes the resource into a new bitmap-backed frame.
	 */
	private Drawable getFrameDrawable(int resId) {
		BitmapDrawable frame = new BitmapDrawable(BitmapFactory.decodeResource(context2.getResources(),
				resId));
		return frame;
	}

	/**
	 * Plays the voice file at the given path and starts the play animation.
	 */
	private void playVoice(String uri) {
		final File file = new File(uri);
		Log.i("VoiceMessageItem", uri);
		// A missing file only shows a toast. An exception thrown during setup or prepare is
		// printed, and the animation message is never sent.
		if (file.exists()) {
			try {
				mediaPlayer = new MediaPlayer();
				mediaPlayer.setOnCompletionListener(this);
				mediaPlayer.setOnErrorListener(this);
				mediaPlayer.setDataSource(uri);
				// prepare returns only when the player is ready, so start can follow it directly.
				mediaPlayer.prepare();
				mediaPlayer.start();
				handler.sendEmptyMessage(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			ToastUtil.showToast(context, "文件已丢失！");

		}
	}

	/**
	 * A second call finds frameAnimation null and only resets the icon.
	 */
	final void stopAnimation() {
		if (frameAnimation != null) {
			frameAnimation.stop();
			frameAnimation = null;
		}
		// The image is cleared so that the background resource set next shows the static play
		// icon.
		playIcon.setImageDrawable(null);
		if (messageInfo2.getActionType().equals("RECEIVER")) {

			playIcon.setBackgroundResource(R.drawable.ic_chat_audio_play);
		} else {
			playIcon.setBackgroundResource(R.drawable.ic_chat_audio_play_send);
		}
	}

	final void startAnimation() {
		// The transparent background hides the static icon behind the animated image.
		playIcon.setBackgroundColor(Color.TRANSPARENT);
		frameAnimation = new AnimationDrawable();
		if (messageInfo2.getActionType().equals("RECEIVER")) {
			// Three frames of 400 ms each give a 1.2 s cycle, and setOneShot(false) keeps it
			// repeating until stopAnimation runs.
			frameAnimation.addFrame(getFrameDrawable(R.drawable.ic_chat_audio_playing0), 400);
			frameAnimation.addFrame(getFrameDrawable(R.drawable.ic_chat_audio_playing1), 400);
			frameAnimation.addFrame(getFrameDrawable(R.drawable.ic_chat_audio_playing2), 400);
		} else {
			frameAnimation.addFrame(getFrameDrawable(R.drawable.ic_chat_audio_playing0_send), 400);
			frameAnimation.addFrame(getFrameDrawable(R.drawable.ic_chat_audio_playing1_send), 400);
			frameAnimation.addFrame(getFrameDrawable(R.drawable.ic_chat_audio_playing2_send), 400);
		}
		frameAnimation.setOneShot(false);
		playIcon.setImageDrawable(frameAnimation);
		// Starting is deferred to a later handler pass through AnimationStarter, which checks
		// frameAnimation again at that time.
		handler.post(new AnimationStarter(this));
	}

	@Override
	protected void initContent() {
		View contentView;
		if (messageInfo2.getActionType().equals("RECEIVER")) {
			contentView = inflater.inflate(R.layout.message_receive_voice, null);
		} else {
			contentView = inflater.inflate(R.layout.message_send_voice, null);
		}
		messageContainer.addView(contentView);
		playIcon = (ImageView) contentView.findViewById(R.id.iv_paly);
		durationText = (TextView) contentView.findViewById(R.id.tv_recordTime);
		// The listener is set on the whole bubble container, not just the icon.
		messageContainer.setOnClickListener(this);

	}

	@Override
	protected void fillContent() {
		// The content holds the duration, and a space and a quote mark are appended after it.
		durationText.setText(messageInfo2.getContent() + " \"");
	}

	@Override
	public void onClick(View v) {
		// A click while playing stops and releases the player and stops the animation.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
			stopAnimation();
		} else {
			// A null path shows a toast here; a non-null path whose file does not exist is handled
			// inside playVoice.
			if (messageInfo2.getLocalFilePath() != null) {
				playVoice(messageInfo2.getLocalFilePath());
			} else {
				Log.i("VoiceMessageItem", "msg.getLocalFilePath() == null");
				ToastUtil.showToast(context, "文件丢失！");
			}
		}

	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		try {
			mediaPlayer.release();
			mediaPlayer = null;
			// The 500 ms sleep blocks the thread that delivers the completion callback before the
			// icon is reset.
			Thread.sleep(500);
			stopAnimation();
			MediaPlayer.create(context2, R.raw.ms_voice_played).start();
			// stopAnimation was already called directly, so message 1 runs it a second time, and
			// that pass only resets the icon.
			handler.sendEmptyMessage(1);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		try {
			mediaPlayer.release();
			mediaPlayer = null;
			ToastUtil.showToast(context, "播放时出错");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
