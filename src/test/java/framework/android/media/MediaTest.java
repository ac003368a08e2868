/*
 * Runs AudioScanner and VoiceRecorder against Robolectric's shadows. The first test changes the
 * shadowed external-storage state and removability to show where scanner.file places media: on
 * mounted storage, or in the app's private media directory after a removal broadcast. It also
 * shows that removals fail on read-only storage. The second test joins recorded AMR pieces across
 * pause and resume, then plays the saved file through ShadowMediaPlayer, advancing the main
 * looper's clock until playback completes.
 */
package framework.android.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Replaces any earlier content of the file and returns the same File, so the call can sit
	 * inside an assertion.
	 */
	private static File write(File f, String content) throws Exception {
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(content.getBytes());
		}
		return f;
	}

	@Test
	public void mediaFileForTheStorageStateAndRemoval() throws Exception {
		File external = Environment.getExternalStorageDirectory();
		// With removable storage mounted, the scanner is expected to return paths under the media
		// folder on external storage.
		ShadowEnvironment.setExternalStorageRemovable(external, true);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AudioScanner scanner = new AudioScanner(app);
		File media = new File(external, "com/norsavo/cavus/kazanamazim/media");
		File onCard = write(scanner.file("a.3gp"), "x");
		assertEquals(new File(media, "a.3gp"), onCard);
		write(scanner.file("b.3gp"), "y");
		assertTrue(scanner.remove("b.3gp"));
		// removeAll takes the folder name and deletes what is left there, so the first file is
		// gone afterwards.
		assertTrue(scanner.removeAll("media"));
		assertFalse(onCard.exists());

		// the card is taken out
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// The broadcast is delivered on the main looper, so idling the looper lets the scanner
		// react before the next file() call.
		app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_REMOVED, Uri.fromFile(external)));
		shadowOf(Looper.getMainLooper()).idle();
		File local = scanner.file("a.3gp");
		assertEquals(new File(app.getDir("media", Context.MODE_PRIVATE), "a.3gp"), local);
		write(local, "x");
		write(scanner.file("b.3gp"), "y");
		assertTrue(scanner.removeAll("media"));
		// Zero entries shows that removeAll emptied the private directory but kept it, because
		// File.list() would give null for a missing directory.
		assertEquals(0, local.getParentFile().list().length);
		write(scanner.file("c.3gp"), "z");
		assertTrue(scanner.remove("c.3gp"));
		assertFalse(scanner.remove("c.3gp"));
		assertNull(scanner.scanFor("c.3gp"));
		scanner.stopWatchingExternalStorage();

		ShadowEnvironment.setExternalStorageRemovable(external, false);
		// Storage that is read-only and not removable still gives the path on external storage,
		// but every removal reports false.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		AudioScanner readOnly = new AudioScanner(app);
		assertEquals(new File(media, "a.3gp"), readOnly.file("a.3gp"));
		assertFalse(readOnly.removeAll("media"));
		assertFalse(readOnly.scanAndRemove("a.3gp"));
	}

	@Test
	public void recordPauseResumeJoinSaveAndPlay() throws Exception {
		VoiceRecorder recorder = new VoiceRecorder(app);
		File piece = new File(app.getCacheDir(), "piece.amr");
		// The microphone is a device: the test writes what the recorder would have written
		recorder.record(piece.getPath());
		assertTrue(recorder.isRecording());
		// Reads the private recorder field by reflection, to check the output format the recorder
		// set.
		Field mic = VoiceRecorder.class.getDeclaredField("mMediaRecorder");
		mic.setAccessible(true);
		// raw AMR, whose 6-byte header the join skips
		assertEquals(MediaRecorder.OutputFormat.AMR_NB, shadowOf((MediaRecorder) mic.get(recorder)).getOutputFormat());
		write(piece, "#!AMR\nfirst-");
		recorder.pauseRecord();
		assertFalse(recorder.isRecording());
		recorder.resumeRecord();
		write(piece, "#!AMR\nsecond");
		recorder.stopRecord();
		File saved = new File(app.getCacheDir(), "saved.amr");
		recorder.saveLastRecordTo(saved.getPath());
		// The second piece's 6-byte header is left out of the join, so "first-" is followed
		// directly by "second".
		assertEquals("#!AMR\nfirst-second", new String(Files.readAllBytes(saved.toPath())));
		assertEquals(saved.getPath(), recorder.lastRecordedPath());
		// a session that is not saved stays out of the next one
		recorder.record(piece.getPath());
		write(piece, "#!AMR\nlost");
		recorder.pauseRecord();
		recorder.resumeRecord();
		recorder.stopRecord();
		recorder.record(piece.getPath());
		write(piece, "#!AMR\nkept");
		recorder.stopRecord();
		recorder.saveLastRecordTo(saved.getPath());
		// Only the last session is saved, so the paused and resumed session that was never saved
		// leaves no trace.
		assertEquals("#!AMR\nkept", new String(Files.readAllBytes(saved.toPath())));
		File none = new File(app.getCacheDir(), "none.amr");
		// A new recorder has no recording, so saving creates no file.
		new VoiceRecorder(app).saveLastRecordTo(none.getPath());
		assertFalse(none.exists());

		// ShadowMediaPlayer needs media info registered for a data source before it can play it:
		// here a 1000 ms duration with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(saved.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
		final boolean[] completed = new boolean[1];
		recorder.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				completed[0] = true;
			}
		});
		recorder.playMedia(saved.getPath());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(recorder.isPlaying());
		// After 300 ms, playback is paused and resumed; the next full second covers the remaining
		// 700 ms, so completion fires.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		recorder.pauseMedia();
		assertFalse(recorder.isPlaying());
		recorder.resumeMedia();
		assertTrue(recorder.isPlaying());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(completed[0]);
		assertFalse(recorder.isPlaying());

		recorder.playMedia(saved.getPath());
		shadowOf(Looper.getMainLooper()).idle();
		recorder.pauseMedia();
		recorder.stopMedia();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(piece.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
		recorder.playMedia(piece.getPath());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(DataSource.toDataSource(piece.getPath()), shadowOf(recorder.mp()).getDataSource());
		recorder.stopMedia();
		assertFalse(recorder.isPlaying());
		// Deleting returns true once, then false because the file is already gone.
		assertTrue(recorder.deleteRecord(saved.getPath()));
		assertFalse(recorder.deleteRecord(saved.getPath()));
	}
}
