/*
 * Declares voice recording controls, from record through saving the last recording, alongside
 * MediaPlayer playback and its prepared and completion hooks.
 */
package framework.android.media;

import android.media.MediaPlayer;

public interface RecorderController {

	void record(final String path);
	void pauseRecord();
	void resumeRecord();
	void stopRecord();
	
	boolean deleteRecord(String path);
	
	void saveLastRecordTo(final String path);
	
	boolean isRecording();
	boolean isPlaying();
	
	/**
	 * Exposes the underlying player for controls not declared here.
	 */
	MediaPlayer mp();
	
	void playMedia(final String path);
	void pauseMedia();
	void resumeMedia();
	void stopMedia();
	
	String lastRecordedPath();
	
	void setOnCompletionListener(MediaPlayer.OnCompletionListener l);
	void setOnPreparedListener(MediaPlayer.OnPreparedListener l);
}
