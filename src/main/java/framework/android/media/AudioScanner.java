/*
 * Adds nothing to MediaScanner; audio files use its storage-dependent folders.
 */
package framework.android.media;

import android.content.Context;

public class AudioScanner extends MediaScanner {
	
	public AudioScanner(Context context) {
		super(context);
	}
}
