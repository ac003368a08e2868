/*
 * Hands out one lazily created selector for each input kind (JSON object, JSON array, list of
 * arrays) and reuses it on later calls. Also keeps a Dictionary of key names as enum constants.
 */
package framework.android.facade;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Test
{
	/**
	 * Each cache stays null until the matching from overload first runs.
	 */
	private JSONSelectBasic mJSONSelect;
	private JListSelect mJList;
	private JArraySelectBasic mJArray;
	
	public JSONSelect from(JSONObject json)
	{
		// Created on the first call and returned unchanged on every later one.
		if(mJSONSelect==null)
		{
			mJSONSelect=new JSONSelectBasic();
		}
		
		return mJSONSelect;
	}
	
	public JArraySelect from(JSONArray jArray)
	{
		if(mJArray==null)
		{
			mJArray=new JArraySelectBasic();
		}
		
		return mJArray;
	}
	
	public JListSelect from(List<JSONArray> jList)
	{
		// The field is typed as the interface, so it can hold any JListSelect.
		if(mJList==null)
		{
			mJList=new JListSelectBasic();
		}
		
		return mJList;
	}
	
	public interface JSONSelect
	{
		
	}
	
	public class JSONSelectBasic implements JSONSelect
	{
		
	}
	
	public interface JArraySelect
	{
		
	}
	
	public class JArraySelectBasic implements JArraySelect
	{
		
	}
	
	public interface JListSelect
	{
		
	}
	
	public class JListSelectBasic implements JListSelect
	{
		
	}
	
	/**
	 * Key names kept as constants; name() yields the exact text of each.
	 */
	@SuppressWarnings("unused")
	public enum Dictionary
	{
		error,
		errorNull,
		errorMsg,
		status,
		clickedNote,
		data,
		notes,
		result,
		language,
		noNotes,
		en,
		select,
		capturedImage,
		noImage,
		noTitle,
		noDataInNote,
		saveDialog,
		notAuthorized,
		notCompleted,
		ok,
		cancel,
		enterNoteName,
		noteCreated,
		type,
		isClicked,
		models,
		callable,
		deleteTitle,
		title,
		replaceDialog,
		quicknotes,
		socials,
		publishCompleted,
		publishFailed,
		user,
		languages,
		noteState,
		clicked,
		note,
		saved,
		menuMyNotes,
		headerNote,
		date,
		lowMemory,
		finish,
		theme,
		primary,
		secondary,
		drawable,
		pleaseWait,
		drawable2,
		options,
		isGeo,
		noGPS,
		emergency,
		params,
		locationNotFound,
		value;
	}
}
