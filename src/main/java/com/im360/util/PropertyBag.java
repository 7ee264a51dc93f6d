package com.im360.util;

import com.im360.core.I3dObject;

import java.io.File;

/**
 * A property storage object.
 */
public class PropertyBag extends I3dObject {
	public PropertyBag() {
		this(jniCreate());
	}

	public PropertyBag(long nhandle) {
		this(nhandle, true);
	}

	public PropertyBag(long nhandle, boolean created) {
		super(nhandle, created);
	}

	/**
	 * gets a string value for the given key
	 * 
	 * @param podPath
	 * @return the string value of the pod identified by the path 
	 */
	public String getString(String podPath) {
		return jniGetString(_handle, podPath, "");
	}
	
	/**
	 * sets a string value for the given key
	 * 
	 * @param podPath
	 */
	public void setString(String podPath, String value) {
		jniSetString(_handle, podPath, value);
	}
	
	/**
	 * gets a bool value for the given key
	 * 
	 * @param podPath
	 * @return the bool value of the pod identified by the path 
	 */
	public boolean getBool(String podPath, boolean defbool) {
		return jniGetBool(_handle, podPath, defbool);
	}
	
	/**
	 * sets a bool value for the given key
	 * 
	 * @param podPath
	 */
	public void setBool(String podPath, boolean value) {
		jniSetBool(_handle, podPath, value);
	}
	
	/**
	 * gets a int value for the given key
	 * 
	 * @param podPath
	 * @return the int value of the pod identified by the path 
	 */
	public int getInt(String podPath, int defint) {
		return jniGetInt(_handle, podPath, defint);
	}
	
	/**
	 * sets a int value for the given key
	 * 
	 * @param podPath
	 */
	public void setInt(String podPath, int value) {
		jniSetInt(_handle, podPath, value);
	}
	
	/**
	 * gets a float value for the given key
	 * 
	 * @param podPath
	 * @return the float value of the pod identified by the path 
	 */
	public float getFloat(String podPath, float defflt) {
		return jniGetFloat(_handle, podPath, defflt);
	}
	
	/**
	 * sets a float value for the given key
	 * 
	 * @param podPath
	 */
	public void setFloat(String podPath, float value) {
		jniSetFloat(_handle, podPath, value);
	}

	/**
	 * gets a double value for the given key
	 *
	 * @param podPath
	 * @return the double value of the pod identified by the path
	 */
	public double getDouble(String podPath, double defdbl) {
		return jniGetDouble(_handle, podPath, defdbl);
	}

	/**
	 * sets a double value for the given key
	 *
	 * @param podPath
	 */
	public void setDouble(String podPath, double value) {
		jniSetDouble(_handle, podPath, value);
	}

	/**
	 * attempts to load a property bag from a file.
	 * 
	 * @param file location to load the property bag from
	 * @return false if the file does not exist, otherwise the result of loading it
	 */
	public boolean fromFile(File file) {
		if(!file.exists()) {
			return false;
		}
			
		return jniFromFile(_handle, file.getAbsolutePath());
	}

	@Override
	protected void jniInit() {
		jniInit(_handle);
	}
	
	private native void jniInit(long nhandle);

	private static native long jniCreate();
	
	private native String jniGetString(long nhandle, String podPath, String defstr);
	private native void jniSetString(long nhandle, String podPath, String value);
	
	private native boolean jniGetBool(long nhandle, String podPath, boolean defbool);
	private native void jniSetBool(long nhandle, String podPath, boolean value);
	
	private native int jniGetInt(long nhandle, String podPath, int defint);
	private native void jniSetInt(long nhandle, String podPath, int value);
	
	private native float jniGetFloat(long nhandle, String podPath, float defflt);
	private native void jniSetFloat(long nhandle, String podPath, float value);

	private native double jniGetDouble(long nhandle, String podPath, double defdbl);
	private native void jniSetDouble(long nhandle, String podPath, double value);

	private native boolean jniFromFile(long nhandle, String podPath);
}
