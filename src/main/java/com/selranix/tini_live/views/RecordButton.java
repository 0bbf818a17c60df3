/*
 * Press-and-hold button that records microphone audio to outputPath as AMR narrowband. Touch down
 * starts a MediaRecorder together with an AmplitudeMonitorThread and shows a dialog with a
 * microphone icon. Lifting the finger inside the button finishes the recording and reports the
 * path and the whole seconds to the RecordCallback. Lifting it after a move outside the bounds, or
 * a cancelled gesture, stops the recording and deletes the file. setOutputPath must be called
 * before the first press, because the recorder writes to that path and cancelRecording deletes it.
 */
package com.selranix.tini_live.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.selranix.tini_live.R;
import com.selranix.tini_live.net.ToastUtil;

import java.io.File;
import java.io.IOException;

public class RecordButton extends Button
{
	private RecordCallback listener;

	/**
	 * When false, press and release leave the background and text unchanged, and moving outside
	 * never marks the gesture cancelled.
	 */
	private boolean changeBg = true;
	private String outputPath = null;
	MediaRecorder recorder;
	/**
	 * Exists only while recording. Either stopMediaRecorder or the dialog's dismiss listener stops
	 * and clears it, whichever runs first.
	 */
	private AmplitudeMonitorThread amplitudeSampler;

	private Dialog recordDialog;
	private long recordStartTime;
	/**
	 * Static, so it is shared by all RecordButton instances. Each press replaces it with a new
	 * icon view.
	 */
	static ImageView micIcon;

	static int[] micIcons = { R.drawable.mic_2, R.drawable.mic_3, R.drawable.mic_4, R.drawable.mic_5, };
	Handler handler;
	/**
	 * Stops sampling however the dialog is dismissed. The null check makes it do nothing once
	 * stopMediaRecorder has already cleared the sampler.
	 */
	private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener()
	{
		@Override
		public void onDismiss(DialogInterface dialog)
		{
			if (amplitudeSampler != null)
			{
				amplitudeSampler.stopMonitoring();
				amplitudeSampler = null;
			}
		}
	};

	public RecordButton(Context context)
	{
		super(context);
		initHandler();
	}

	public RecordButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initHandler();
	}

	public RecordButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initHandler();
	}

	private void initHandler()
	{
		// A Handler made with no arguments is bound to the constructing thread's Looper, so its
		// messages run on that thread.
		handler = new RecordVolumeHandler();
	}

	private void startRecording()
	{
		// The start time is taken before the dialog and recorder are set up, so the setup time
		// counts toward the duration.
		recordStartTime = System.currentTimeMillis();
		recordDialog = new Dialog(getContext(), R.style.like_toast_dialog_style);

		micIcon = new ImageView(getContext());
		micIcon.setImageResource(R.drawable.mic_2);
		recordDialog.setContentView(micIcon, new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
		recordDialog.setOnDismissListener(dismissListener);
		recordDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		// The listener is notified before the recorder starts.
		if (listener != null)
		{
			listener.onRecordStart();
		}

		// If prepare fails, recorder stays null but the dialog is still shown; finishRecording
		// then shows the failure toast.
		startMediaRecorder();
		recordDialog.show();
	}

	private void finishRecording()
	{
		// Read before stopMediaRecorder clears recorder. A null value means the recorder never
		// started.
		boolean recorded = recorder != null;
		stopMediaRecorder();
		recordDialog.dismiss();

		long now = System.currentTimeMillis();
		long recordDur = now - recordStartTime;
		// Recordings that never started or last under 2000 ms are discarded and their file is
		// deleted. The duration reported to the listener is in whole seconds, so 3700 ms gives 3.
		if (!recorded || recordDur < 2000)
		{
			ToastUtil.showToast(getContext(), recorded ? "时间太短！" : "录音失败");
			if (outputPath != null)
			{
				new File(outputPath).delete();
			}
			return;
		}
		if (listener != null)
		{
			listener.onRecordFinished(outputPath, (int) (recordDur / 1000));
		}
	}

	/**
	 * Deletes the output file without telling the listener.
	 */
	private void cancelRecording()
	{
		stopMediaRecorder();
		recordDialog.dismiss();
		new File(outputPath).delete();
	}

	private void startMediaRecorder()
	{
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setAudioChannels(1);
		recorder.setAudioEncodingBitRate(4000);
		// MediaRecorder requires the audio source before the output format, and the format before
		// the encoder and prepare. Other orders throw IllegalStateException.
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(outputPath);
		try
		{
			recorder.prepare();
		}
		catch (IOException e)
		{
			// If prepare fails, the recorder is released and recording does not start.
			e.printStackTrace();
			recorder.release();
			recorder = null;
			return;
		}

		// The sampler is created only after start, so a failed prepare leaves amplitudeSampler
		// null.
		recorder.start();
		amplitudeSampler = new AmplitudeMonitorThread(this);
		amplitudeSampler.start();
	}

	/**
	 * Clears both fields, so calling it again does nothing.
	 */
	final void stopMediaRecorder()
	{
		if (amplitudeSampler != null)
		{
			amplitudeSampler.stopMonitoring();
			amplitudeSampler = null;
		}
		if (recorder != null)
		{
			try
			{
				// stop throws a RuntimeException when no valid audio was captured, such as after a
				// very short press. The exception is ignored and release still runs in finally.
				recorder.stop();
			}
			catch (Exception e)
			{
				// 没有成功录音
			}
			finally
			{
				recorder.release();
				recorder = null;
			}
		}
	}

	public void setRecordListener(RecordCallback listener)
	{
		this.listener = listener;
	}

	public void setOutputPath(String outputPath)
	{
		this.outputPath = outputPath;
	}

	/**
	 * Read on ACTION_UP to choose between cancelling and finishing. Only ACTION_MOVE changes it.
	 */
	private boolean cancelled = false;

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int action = event.getAction();

		switch (action)
		{
		case MotionEvent.ACTION_DOWN:
			startRecording();
			if (changeBg)
			{
				this.setBackgroundResource(R.drawable.edittext_sendmsg_press);
				this.setText("松开\t结束");
			}
			break;
		case MotionEvent.ACTION_UP:
			if (changeBg)
			{
				this.setBackgroundResource(R.drawable.edittext_sendmsg_normal);
				this.setText("按住\t说话");
			}
			if (cancelled)
			{
				cancelRecording();
			}
			else
			{
				finishRecording();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			if (changeBg)
			{
				this.setBackgroundResource(R.drawable.edittext_sendmsg_normal);
				this.setText("按住\t说话");
			}
			cancelRecording();
			break;
		case MotionEvent.ACTION_MOVE:

			// A move outside these bounds marks the gesture cancelled, and a move back inside
			// clears it, so only the position at the last move counts when the finger lifts.
			if (event.getX() < 0 || event.getY() < 0 || event.getX() > this.getRight() || event.getY() > this.getBottom())
			{
				if (changeBg)
				{
					cancelled = true;
					this.setBackgroundResource(R.drawable.edittext_sendmsg_press);
					this.setText("松开手指，取消发送");
				}
			}
			else
			{
				cancelled = false;
				this.setBackgroundResource(R.drawable.edittext_sendmsg_press);
				this.setText("松开\t结束");
			}
			break;
		}
		// Always consumes the event, so this button gets the whole gesture including MOVE and UP.
		// Button's own click handling never runs.
		return true;
	}

	public void setChangeBg(boolean changeBg)
	{
		this.changeBg = changeBg;
	}
	
}
