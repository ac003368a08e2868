/*
 * Wraps the platform location service. myLocation returns the last known fix from the preferred
 * enabled provider. When there is no fix, it asks for one update, which reaches the caller's
 * listener through onLocationChanged. Without an activity and a listener, no service is fetched
 * and a fixed placeholder is returned, which isNullLocation detects. Helpers pick the nearest
 * postcodes, join them into a destination string and reverse-geocode a location.
 */
package framework.android.facade;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public class FacadeLocation implements LocationListener
{
	private LocationChangedListener _listener;
	private LocationManager _locationManager;
	/**
	 * Placeholder returned when no location service is held; isNullLocation compares against it.
	 */
	private Location _nullLocation=new Location("default");
	
	public FacadeLocation(Activity act, LocationChangedListener listener)
	{
		// Leaving both fields null makes every myLocation call return the placeholder.
		if(listener==null || act==null)return;
		
		_listener=listener;
		_locationManager=(LocationManager)act.getSystemService(Context.LOCATION_SERVICE);
	}
	
	public Location myLocation()
	{
		Location loc=null;
		if(_locationManager==null)
		{
			loc=_nullLocation;
		}
		else
		{
			String provider=provider(_locationManager);
			loc=_locationManager.getLastKnownLocation(provider);
			
			if(loc==null)
			{
				// The caller still gets null now; the fresh fix arrives later through
				// onLocationChanged.
				_locationManager.requestSingleUpdate(provider, this, null);
			}
		}
		
		return loc;
	}
	
	/**
	 * Unlike the no-argument version, this one requests no update, so it can return null.
	 */
	public Location myLocation(ProgressDialog pd)
	{
		Location loc=null;
		if(_locationManager==null)
		{
			loc=_nullLocation;
		}
		else
		{
			String provider=provider(_locationManager);
			loc=_locationManager.getLastKnownLocation(provider);
		}
		
		return loc;
	}
	
	public static String provider(LocationManager lm)
	{
		// Prefers network, then GPS, and falls back to passive when neither is enabled.
		return lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
		: lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
		: LocationManager.PASSIVE_PROVIDER;
	}
	
	public boolean isNullLocation(Location loc)
	{
		return loc==null || loc.equals(_nullLocation);
		
	}
	
	/**
	 * Joins entries as "plz,strasse|" and drops the last pipe; an empty list gives an empty string.
	 */
	public String buildDestString(List<JSONObject> closestStores)
	{
		StringBuilder sb=new StringBuilder();
		for(JSONObject od:closestStores)
		{
			sb.append(od.optString("plz")).append(",").append(od.optString("strasse")).append("|");
		}
		return sb.substring(0, Math.max(0, sb.length()-1));
	}
	
	// moves the entries nearest to plz from source into dest, until dest holds five
	public void findClosestPlz(List<JSONObject> source, List<JSONObject> dest, int plz)
	{
		// Each call moves one entry and then recurses. On a tie the earlier entry wins, since only
		// a strictly smaller gap replaces it, and a missing "plz" reads as 0. For example, with
		// plz 10115 and sources 10110 and 10117, the first call takes 10117 (gap 2) and the next
		// call takes 10110 (gap 5).
		if(source.size()>0 && dest.size()<=4)
		{
			int closest=100000000;
			int index=0;
			int count=0;
			
			for(JSONObject o:source)
			{
				int otherPlz=o.optInt("plz");
				int toCompare=Math.abs(plz-otherPlz);

				if(toCompare<closest)
				{
					closest=toCompare;
					index=count;
				}

				count++;
			}

			dest.add(source.get(index));
			source.remove(index);

			findClosestPlz(source, dest, plz);
		}
	}
	
	public String placeName(Location loc, Geocoder geoCoder)
	{
		String placeName="";
		try
		{
			List<Address> list=geoCoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);

			if(list.size()>0)
			{
				for(int i=0; i<=list.get(0).getMaxAddressLineIndex(); i++)
					placeName+=list.get(0).getAddressLine(i)+"\n";
			}

		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		return placeName;
	}
	
	@Override
	public void onLocationChanged(Location loc)
	{
		String msg="onLocationChanged -> "+loc.toString();
		Log.i("geo", msg);
		_listener.onLocationChanged(loc);
	}
	
	@Override
	public void onProviderDisabled(String provider)
	{
		String msg="onProviderDisabled -> "+provider.toString();
		Log.i("geo", msg);
	}
	
	@Override
	public void onProviderEnabled(String provider)
	{
		String msg="onProviderEnabled -> "+provider.toString();
		Log.i("geo", msg);
	}
	
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras)
	{
		String msg="onStatusChanged -> "+provider.toString();
		Log.i("geo", msg);
	}
	
	public interface LocationChangedListener
	{
		void onLocationChanged(Location loc);
	}
}
