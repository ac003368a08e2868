/*
 * Static helpers convert between pixels and density-scaled units, copy streams, keep only the
 * digits or letters of a string, turn nullable strings into default values, sleep without checked
 * exceptions, schedule periodic work, and load images or fonts into views. The nested BitmapCache
 * carries a Bitmap through Java serialization as PNG bytes, and FetchImageCallable downloads and
 * decodes an image for use with an executor. The helpers share no state; the unit conversions read
 * display metrics from the given Context.
 */
package framework.android;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class Tools {

	public enum Fonts {
		JOURNAL
	};

	public interface ToDo {
		public void toDo();
	}

	public static int dpi(Context context, int pixel) {
		if (context == null)
			return -1;
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
		// 4.5 + 0.5 = 5.0, so 5. A null context yields -1.
		return (int) (pixel * scale + 0.5f);
	}

	public static float pxToDpi(Context context, int pixel) {
		float scale = context.getResources().getDisplayMetrics().density;
		// No rounding here: 15 px at density 1.5 gives 10.0.
		return (pixel / scale);
	}

	public static float pxToDpi(Context context, float pixel) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (pixel / scale);
	}

	public static float sp(Context context, Float px) {
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		// scaledDensity includes the user's font scale, so 30 px at scaledDensity 2.0 gives 15.0.
		return px / scaledDensity;
	}

	public static float pxToSp(Context context, Float sp) {
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		return sp * scaledDensity;
	}

	/**
	 * Copy stream; false when a read or write fails before the end
	 */
	public static boolean CopyStream(InputStream is, OutputStream os) {
		try {
			byte[] bytes = new byte[1024];
			while (true) {
				// A read may fill fewer than 1024 bytes, so only count bytes are written; -1 marks
				// the end. Neither stream is closed here.
				int count = is.read(bytes, 0, bytes.length);
				if (count == -1) {
					return true;
				}
				os.write(bytes, 0, count);
			}
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Extract numbers
	 */
	public static String extractNumbers(String str) {
		if (str == null)
			return "";

		// For example "+49 (30) 123" becomes "4930123".
		return str.replaceAll("[^0-9]", "");
	}

	/**
	 * Extract letters
	 */
	public static String extractLetters(String str) {
		if (str == null)
			return "";

		return str.replaceAll("[^a-zA-Z]", "");
	}

	/**
	 * Checks internet connection
	 * 
	 * 5 sec timeout
	 */
	public static Boolean isConnection() {
		try {

			// Blocks for the name lookup plus up to 5 seconds, so call it off the main thread; an
			// unknown host is an IOException and yields false.
			return InetAddress.getByName("www.google.de").isReachable(5000);
		} catch (IOException e) {
		} catch (IllegalArgumentException e) {
		}
		return false;
	}

	/**
	 * Sleeps for the given duration in the given time unit
	 */
	public static void safeSleep(TimeUnit timeUnit, long duration) {
		safeSleep(timeUnit.toMillis(duration));
	}

	/**
	 * safeSleep sleeps without any exception declaration
	 * 
	 * @param durationInMilliSecs
	 *            milli seconds to wait
	 */
	public static void safeSleep(long durationInMilliSecs) {
		try {
			Thread.sleep(durationInMilliSecs);
		} catch (InterruptedException ie) {
			// Restores the interrupt flag so callers can still see the interruption; the sleep
			// ends early.
			Thread.currentThread().interrupt();
		}
	}

	public static void proofIfNull(Object o) {
		if (o == null)
			new Object();
	}

	
	/**
	 * Query the image
	 */
	public static void queryImage(AQuery aquery, ImageView imagev,
			String url, boolean isCache) {

		File f = aquery.getCachedFile(url);

		// On a cache miss the URL is loaded, with isCache passed for both caching flags.
		if (f == null) {
			aquery.id(imagev).image(url, isCache, isCache, 0, 0, null,
					-1);

		} else {
			aquery.id(imagev).image(f, 0);
		}

	}

	/**
	 * close the progress dialog
	 * 
	 * @param progressDialog
	 */
	public static void closeProgressDialog(Dialog progressDialog) {

		if (progressDialog != null)
			progressDialog.dismiss();
	}

	public static void doToast(String msg, Context ctx) {
		Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * returns not null values !
	 */
	public static String getStringValue(String value) {

		if (value == null)
			return "";

		return value;
	}

	/**
	 * returns not null values !
	 */
	public static boolean getBooleanValue(String value) {

		if (value == null)
			return false;

		// Only "true", in any letter case, gives true; "1" or "yes" give false.
		return Boolean.valueOf(value);
	}

	/**
	 * returns not null values !
	 */
	public static double getDoubleValue(String value) {

		if (value == null)
			return 0.0;

		// Only null falls back to a default; text that is not a number throws
		// NumberFormatException here and in getIntegerValue.
		return Double.valueOf(value);
	}

	/**
	 * returns not null values !
	 */
	public static int getIntegerValue(String value) {

		if (value == null)
			return 0;

		return Integer.valueOf(value);
	}

	public static ScheduledFuture<?> schedule(final Runnable process,
			int timeStart, int timePeriod) {
		// Each call creates its own one-thread executor. It is shut down at once but keeps the
		// task, and its thread ends when the returned future is cancelled.
		ScheduledThreadPoolExecutor se = new ScheduledThreadPoolExecutor(1);
		se.setContinueExistingPeriodicTasksAfterShutdownPolicy(true);
		se.setRemoveOnCancelPolicy(true);
		// Both times are in seconds; a timePeriod of zero or less throws IllegalArgumentException,
		// and if process throws, later runs stop.
		ScheduledFuture<?> control = se.scheduleAtFixedRate(process, timeStart,
				timePeriod, TimeUnit.SECONDS);
		se.shutdown();

		return control;
	}
	

	class BitmapCache implements Serializable {
		 
	    private static final long serialVersionUID = 1073413747191526842L;
	 
	    private transient Bitmap _bitmap;
	    private byte[] _imageByteArray;
	 
	    public void setBitmapCache(Bitmap bitmap) {
	        this._bitmap = bitmap;
	    }
	 
	    public Bitmap getBitmap() {
	        return _bitmap;
	    }
	 
	    /**
	     * The bitmap field is transient, so the image is written as a length-prefixed PNG;
	     * readObject reads the int and then exactly that many bytes, so the two methods must keep
	     * the same order.
	     */
	    private synchronized void writeObject(ObjectOutputStream oos)
	            throws IOException {
	        ByteArrayOutputStream bos = new ByteArrayOutputStream();
	        _bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
	        _imageByteArray = bos.toByteArray();
	        bos.flush();
	        bos.close();
	        int length = _imageByteArray.length;
	        oos.writeInt(length);
	        oos.write(_imageByteArray);
	    }
	 
	    private synchronized void readObject(ObjectInputStream ois)
	            throws IOException, ClassNotFoundException {
	        int length = ois.readInt();
	        try {
	            _imageByteArray = new byte[length];
	        } catch (NegativeArraySizeException err) {
	            err.printStackTrace();
	        }
	        ois.readFully(_imageByteArray);
	        // decodeByteArray returns null when the bytes are not a decodable image.
	        _bitmap = BitmapFactory.decodeByteArray(_imageByteArray, 0,
	                _imageByteArray.length);
	    }
	 
	}
	 
	class FetchImageCallable implements Callable<Bitmap> {
	 
	    private String _url;
	 
	    public FetchImageCallable(String url) {
	        _url = url;
	    }
	 
	    @Override
	    public Bitmap call() throws Exception {
	        // A malformed URL or an IO failure is logged and returns null, and decodeStream also
	        // returns null for data that is not an image, so callers check for null.
	        try {
	            URL imageUrl = new URL(_url);
	            HttpURLConnection conn = (HttpURLConnection) imageUrl
	                    .openConnection();
	            conn.setDoInput(true);
	            conn.connect();
	            InputStream is = conn.getInputStream();
	            // decodes a Bitmap from InputStream
	            Bitmap bmp = BitmapFactory.decodeStream(is);
	            is.close();
	            conn.disconnect();
	            return bmp;
	        } catch (MalformedURLException e) {
	            Log.d("RemoteImageHandler", "fetchImage passed invalid URL: "
	                    + _url);
	        } catch (IOException e) {
	            Log.d("RemoteImageHandler", "fetchImage IO exception: " + e);
	        }
	        return null;
	    }
	}
	 
	public static void changeTypeface(Context ctx, TextView tv, String fontface) {

		// Any value other than "default" is taken as a path inside the app's assets, such as
		// "fonts/x.ttf".
		if (fontface.equalsIgnoreCase("default")) {

			tv.setTypeface(Typeface.DEFAULT);

		} else {

			Typeface font = Typeface.createFromAsset(ctx.getAssets(), fontface);
			tv.setTypeface(font);
		}
	}
	
	
}
