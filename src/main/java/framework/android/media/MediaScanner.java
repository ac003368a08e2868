package framework.android.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * Resolves media files in external or local storage depending on the storage state
 */
abstract public class MediaScanner implements FileScanner {

    protected BroadcastReceiver mExternalStorageReceiver;
    protected Context mContext;
    protected FileScanner mState;

    /**
     * mState is set before the constructor returns, either directly or through
     * startWatchingExternalStorage, so the delegating methods always have a target.
     */
    public MediaScanner(Context context){
        mContext = context;
        context.toString();
        // Only removable storage can go online or offline at runtime, so only then is a receiver
        // registered.
        if(Environment.isExternalStorageRemovable()){
            startWatchingExternalStorage();
        }else{
            updateExternalStorageState();
        }
    }

    /**
     * Updates storage state during runtime when external storage
     * goes online or goes offline
     */
    protected void updateExternalStorageState(){
        // Mounted storage gets ExternalStorageState, read-only storage ExStorageReadonlyState, and
        // anything else the app's local storage.
        String state = Environment.getExternalStorageState();
        if(Environment.MEDIA_MOUNTED.equals(state)){
            mState = new ExternalStorageState();
        }else if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            mState = new ExStorageReadonlyState();
        } else {
            mState = new LocalStorageState();
        }
    }

    /**
     * Starts broadcast receiver for storage state
     * updates
     */
    protected void startWatchingExternalStorage(){
        // Each mount or removal broadcast swaps mState for a new state object.
        mExternalStorageReceiver = new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.i("storage", "Storage: " + intent.getData());
                updateExternalStorageState();
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        // Both broadcasts carry the storage as a file: URI, which only a filter with that scheme
        // matches.
        filter.addDataScheme("file");
        try {
            mContext.registerReceiver(mExternalStorageReceiver, filter);
        } catch (Exception e) {
            Log.e("error", "Failed starting receiver");
        } finally {
            // Runs even if registration fails, so mState is never left unset.
            updateExternalStorageState();
        }
    }

    /**
     * Only valid after startWatchingExternalStorage registered the receiver; with non-removable
     * storage mExternalStorageReceiver is null.
     */
    public void stopWatchingExternalStorage() {
        mContext.unregisterReceiver(mExternalStorageReceiver);
    }

    @Override
    public File file(final String name) {
        return mState.file(name);
    }

    @Override
    public File scanFor(final String path) {
        return mState.scanFor(path);
    }

    @Override
    public boolean scanAndRemove(final String filename){
        return mState.scanAndRemove(filename);
    }
    
    @Override
    public boolean removeAll(String mediaDir) {
    	return mState.removeAll(mediaDir);
    }
    
    public boolean remove(String filename) {
    	return mState.remove(filename);
    }
    
    /**
     * Builds <storage>/<package name with dots as separators>/media, e.g. "com.example.app" gives
     * <storage>/com/example/app/media.
     */
    protected File createPath(File storage) {
    	StringBuilder s = new StringBuilder();
    	final String packagePath = mContext.getPackageName().replaceAll("\\" + ".", File.separator);
    	s.append(storage.getPath()).append(File.separator).append(packagePath)
    	.append(File.separator).append("media");
    	return new File(s.toString());
    }
    
    /**
     * Read-only external storage: lookups and removals always fail.
     */
    class ExStorageReadonlyState implements FileScanner {
		@Override
		public File file(String name) {
			File storage = Environment.getExternalStorageDirectory();
			File dir = createPath(storage);
			boolean created = true;
			if(!dir.exists()) {
				created = dir.mkdirs();
			}
			File f = null;
			if(created) {
				f = new File(dir, name);
			} else {
				f = null;
			}
			return f;
		}
		
		@Override
		public File scanFor(String path) {
			return null;
		}
		
		@Override
		public boolean scanAndRemove(String filename) {
			return false;
		}
		@Override
		public boolean removeAll(String mediaDir) {
			return false;
		}
		public boolean remove(String filename) {
			return false;
		}
	}
    
    /**
     * Returns and removes files under the package media folder on external storage.
     */
    class ExternalStorageState implements FileScanner{

        @Override
        public File scanFor(final String path) {
            return null;
        }

        @Override
        public File file(final String name) {
            File storage = Environment.getExternalStorageDirectory();
            File dir = createPath(storage);
            boolean created = true;
            // A missing folder that cannot be created makes file() return null.
            if(!dir.exists()) {
            	created = dir.mkdirs();
            }
            File f = null;
            if(created) {
            	f = new File(dir, name);
            }
            return f;
        }

        @Override
        public boolean scanAndRemove(final String filename) {
            return false;
        }

		@Override
		public boolean removeAll(String mediaDir) {
            // The folder of that name under the package path; "media" is the one file() uses.
            File d = new File(createPath(Environment.getExternalStorageDirectory()).getParentFile(), mediaDir);
            boolean removed = false;
            if(d.isDirectory()) {
            	String [] files = d.list();
            	for(String f : files) {
            		// Individual delete failures are ignored, and subfolders that are not empty
            		// stay; true only means the folder was listed.
            		new File(d, f).delete();
            	}
            	removed = true;
            } else {
            	removed = false;
            }
            return removed;
		}
		
		@Override
		public boolean remove(String filename) {
			// Deletes the file that file() hands out; without a media folder there is none.
			File f = file(filename);
			return f != null && f.delete();
		}
    }

    /**
     * Fallback when external storage is neither mounted nor read-only; files live in the app's
     * private "media" directory.
     */
    class LocalStorageState implements FileScanner {
        @Override
        public File scanFor(final String path) {
            return null;
        }

        @Override
        public File file(final String name) {
            File d = mContext.getDir("media", Context.MODE_PRIVATE);
            if(!d.exists()){
                d.mkdirs();
            }

            return new File(d, name);
        }

        @Override
        public boolean scanAndRemove(String filename) {
        	return false;
        }

		@Override
		public boolean removeAll(String mediaDir) {
            File d = mContext.getDir(mediaDir, Context.MODE_PRIVATE);
            boolean removed = false;
            if(d.isDirectory()) {
            	String [] files = d.list();
            	for(String f : files) {
            		new File(d, f).delete();
            	}
            	removed = true;
            } else {
            	removed = false;
            }
            return removed;
		}
		
		@Override
		public boolean remove(String filename) {
			return file(filename).delete();
		}
    }
}
