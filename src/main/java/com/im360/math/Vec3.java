package com.im360.math;

/**
 * Three floats: a position, a scale or Euler angles in degrees.
 */
public class Vec3
{
	public float x;
	public float y;
	public float z;

	public Vec3()
	{
	}

	public Vec3(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
