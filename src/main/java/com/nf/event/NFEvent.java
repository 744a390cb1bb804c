/*
 * Carries an event id and type with either one payload object or an ordered argument list, and
 * reads them back as int, String or Object. Getters return 0, "" or null when the payload or list
 * is absent or the index is past the end. Ints are parsed from toString, so a non-numeric value
 * throws NumberFormatException.
 */
package com.nf.event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NFEvent {
	public NFEvent(String eventId, String type, Object data) {
		super();
		mEventId = eventId;
        mType = type;
        mData = data;
	}

	/**
	 * A call with a single non-array argument binds to the single-payload constructor instead, so
	 * its value is read by getString(), not getString(0).
	 */
	public NFEvent(String eventId, String type, Object... args) {
		super();
		mEventId = eventId;
        mType = type;
        if (args != null) {
	        mList = new ArrayList<Object>();
	        mList.addAll(Arrays.asList(args));
        }
    }
    
    public int getCount() {
    	if (mList != null)
    		return mList.size();
    	return 0;
    }

    public int getInt()
    {
    	if (mData != null)
    		return Integer.parseInt(mData.toString());
    	return 0;
    }

    public int getInt(int index)
    {
    	if (mList != null && mList.size() > index)
    		return Integer.parseInt(mList.get(index).toString());
    	return 0;
    }

    public String getString()
    {
    	if (mData != null)
    		return mData.toString();
    	return "";
    }

    public String getString(int index)
    {
    	if (mList != null && mList.size() > index)
    		return mList.get(index).toString();
    	return "";
    }

    public Object getObject()
    {
    	return mData;
    }

    public Object getObject(int index)
    {
    	if (mList != null && mList.size() > index)
    		return mList.get(index);
    	return null;
    }
    
    
    public String mEventId;
    public String mType;
    
    private Object mData;
    private List<Object> mList;
}
