package framework.android.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Pausing stops the recorder and caches the file bytes; stopRecord caches the piece still
 * recording and joins all cached pieces of the session into mLastRecord.
 */
public class VoiceRecorder implements RecorderController, MediaRecorder.OnErrorListener {
	
	private MediaPlayer mPlayer;
	private MediaRecorder mMediaRecorder;
	
	private Context mContext;
	
	private String mRecordPath;
	private String mLastRecordedPath;
	
	private boolean mRecorderPaused;
	private boolean mPlayerPaused;
	private boolean mIsRecording;
	
	private MediaPlayer.OnPreparedListener mPreparedListener;
	private MediaPlayer.OnCompletionListener mCompletionListener;
	
	private byte [] mLastRecord;
	private List<byte[]> mPausedRecords;
	
	
	public VoiceRecorder(Context context) {
		mPlayer = new MediaPlayer();
		mMediaRecorder = new MediaRecorder();
		mPausedRecords = new ArrayList<byte[]>();
		mContext = context;
		// A recorder error runs stopRecord, which ends the session.
		mMediaRecorder.setOnErrorListener(this);
		initMp();
	}
	
	@Override
	public void record(String path) {
		// Resume records to this same path again, so each piece overwrites the file and must be
		// cached before that. Raw AMR gives each piece the 6-byte header that stopRecord skips.
		mRecordPath = path;
		mIsRecording = true;
		mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		mMediaRecorder.setOutputFile(path);
		// A recorder that fails to start is not recording, so pause and stop leave it alone.
		try {
			mMediaRecorder.prepare();
			mMediaRecorder.start();
		} catch (IllegalStateException e) {
			mIsRecording = false;
			e.printStackTrace();
			Log.e("error", e.toString());
		} catch (IOException e) {
			mIsRecording = false;
			e.printStackTrace();
			Log.e("error", e.toString());
		}
	}

	@Override
	public void pauseRecord() {
		if(!mIsRecording) {
			return;
		}
		mRecorderPaused = true;
		mIsRecording = false;
		// Stop must come before reset and before reading the file, or the piece is not finalized.
		mMediaRecorder.stop();
		mMediaRecorder.reset();
		/* Cache recorded file */
		addToRecordStack();
	}
	
	private void addToRecordStack() {
		try {
			FileInputStream in = new FileInputStream(mRecordPath);
			// available() is taken as the whole file size, and one read call is trusted to fill
			// the array.
			byte [] audio = new byte[in.available()];
			in.read(audio);
			in.close();
			mPausedRecords.add(audio);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("error", "" + e);
		}
	}
	
	public boolean deleteRecord(String path) {
		boolean deleted = false;
		try {
			File file = new File(path);
			if(file.isFile()) {
				deleted = file.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("error", "" + e);
		}
		return deleted;
	}

	@Override
	public void resumeRecord() {
		
		if(mRecorderPaused) {
			mRecorderPaused = false;
			mIsRecording = true;
			/* Now record to the new file until user press record button again */
			record(mRecordPath);
		}
	}

	@Override
	public void stopRecord() {
		// When paused the recorder is already stopped and its piece cached, and calling stop again
		// would throw; so would stopping a recorder that never started.
		if(mIsRecording) {
			mMediaRecorder.stop();
			/* Cache the last recorded piece */
			addToRecordStack();
		}
		mIsRecording = false;
		mRecorderPaused = false;
		mMediaRecorder.reset();
		// A session with nothing cached leaves no record, not the one before it.
		mLastRecord = null;
		if(mPausedRecords.size() > 0) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				byte [] firstAudio = mPausedRecords.get(0);
				out.write(firstAudio, 0, firstAudio.length);
				mPausedRecords.remove(0);
				/* Skip the header of every following chunk so the pieces
				   join into a single recording */
				int headlen = 6;
				for(byte[] a : mPausedRecords) {
					int chunklen = a.length - headlen;
					out.write(a, headlen, chunklen);
				}
				mLastRecord = out.toByteArray();
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("error", "" + e);
			}
			// The pieces are joined, so the next session starts without them.
			mPausedRecords.clear();
		} 
	}

	@Override
	public void saveLastRecordTo(String path) {
		// Without a record nothing is written.
		if(mLastRecord == null) {
			return;
		}
		try {
			mLastRecordedPath = path;
			FileOutputStream fout = new FileOutputStream(path);
			try {
				fout.write(mLastRecord);
			} finally {
				fout.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Clears the cached pieces even when writing fails, so the next session starts empty.
			mPausedRecords.clear();
		}
	}
	
	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		Log.e("error", "error occured during recording");
		stopRecord();
	}

	@Override
	public boolean isRecording() {
		return mIsRecording;
	}

	@Override
	public boolean isPlaying() {
		return mPlayer.isPlaying();
	}
	
	@Override
	public void playMedia(String path) {
		try {
			// While paused, the path argument is ignored and playback continues from the current
			// source.
			if(mPlayerPaused) {
				mPlayerPaused = false;
				mPlayer.start();
			} else {
				// Fails unless the player is idle, which is why stop, completion and reset all
				// call reset.
				mPlayer.setDataSource(path);
				mPlayer.prepareAsync();
			}
		} catch(Exception err) {
			Log.e("error", "" + err);
		}
	}

	@Override
	public void pauseMedia() {
		if(mPlayer.isPlaying()) {
			mPlayerPaused = true;
			mPlayer.pause();
		}
	}

	@Override
	public void resumeMedia() {
		mPlayerPaused = false;
		// Position 0 means nothing has played yet, so there is nothing to resume.
		if(mPlayer.getCurrentPosition() > 0) {
			mPlayer.start();
		}
	}

	@Override
	public void stopMedia() {
		if(mPlayer.isPlaying() || mPlayerPaused) {
			mPlayerPaused = false;
			mPlayer.stop();
			mPlayer.reset();
		}
	}
	
	/**
	 * Releases both native objects; the instance cannot be used afterward.
	 */
	public void clear() {
		mPlayerPaused = false;
		mRecorderPaused = false;
		mIsRecording = false;
		mMediaRecorder.release();
		mPlayer.release();
	}
	
	public void reset() {
		mPlayerPaused = false;
		mRecorderPaused = false;
		mIsRecording = false;
		mMediaRecorder.reset();
		mPlayer.reset();
	}
	
	@Override
	public MediaPlayer mp() {
		return mPlayer;
	}
	
	private void initMp() {
		mPlayerPaused = false;
		
		mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				// Playback starts automatically once async preparation finishes, before the
				// caller's listener runs.
				mp.start();
				if(mPreparedListener != null) {
					mPreparedListener.onPrepared(mp);
				}
			}
		});
		
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Resetting here returns the player to idle, so the next playMedia can set a new
				// source.
				mp.stop();
				mp.reset();
				if(mCompletionListener != null) {
					mCompletionListener.onCompletion(mp);
				}
			}
		});
	}
	
	@Override
	public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
		mCompletionListener = l;
	}
	
	@Override
	public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
		mPreparedListener = l;
	}
	
	@Override
	public String lastRecordedPath() {
		return mLastRecordedPath;
	}
}
