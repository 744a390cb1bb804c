/*
 * Loads key/value settings from UTF-8 asset files and answers lookups on them. A lazily created
 * shared instance holds two tables: `init` fills one from the fixed asset "property.tex", and
 * `initChannelProperties` fills the other from an asset the caller names. The static
 * `getPropertiesToLoadDex` reads "property.tex" afresh on each call and never touches the shared
 * instance. Each getter needs its matching init call first; otherwise the table is null and the
 * lookup returns null after printing a stack trace.
 */
package com.nf.service;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

public class PropertyService {
	public static PropertyService					instance				= null;
	public Context									context;
	public Properties								properties;
	public Properties								m_channelProperties;
	
	public static PropertyService getInstance() {
		// Created on the first call and returned unchanged afterwards; there is no locking around
		// the check.
		if (instance == null) { instance = new PropertyService(); }
		return instance;
	}
	
	public void init(Context context){
		this.context = context;
		properties = new Properties();
		try {
			InputStreamReader reader = new InputStreamReader(this.context.getAssets().open("property.tex"), "UTF-8");
			// If the asset cannot be opened or read, the exception is printed and the table stays
			// empty, so every lookup returns null.
			properties.load(reader);
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}			
	}
	
	/**
	 * 获取属性
	 */
	public String getPropertie(String key){
		String result = null;
		try {
			// Gives null both for a missing key and when `init` was never called, because the
			// resulting NullPointerException is caught.
			result = properties.getProperty(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static String getPropertiesToLoadDex(String key, Activity activity){
		Properties properties = new Properties();		
		String result = null;
		
		try {
			InputStreamReader reader = new InputStreamReader(activity.getAssets().open("property.tex"), "UTF-8");
			properties.load(reader);
			reader.close();
			result = properties.getProperty(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 初始化渠道属性文件
	 */
	public void initChannelProperties(Context context, String fileName){
		// A context stored by an earlier `init` is kept, and the argument is used only when none
		// was set.
		if( this.context == null ){
			this.context = context;
		}
		// Each call replaces the previous channel table instead of merging into it.
		this.m_channelProperties = new Properties();
		try {
			InputStreamReader reader = new InputStreamReader(this.context.getAssets().open(fileName), "UTF-8");
			this.m_channelProperties.load(reader);
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取属性
	 */
	public String getChannelPropertie(String key){
		String result = null;
		try {
			result = m_channelProperties.getProperty(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
