/*
 * Holds one target a sensor found. toList flattens it into alternating key/value entries for name,
 * type, x, y and z, and getReading puts these ahead of the values read from getTargetObj.
 */
package norreRix.shared;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One target found by a sensor: its name, the names entry it was found under (type), its
 * position and the object itself.
 */
public class SensorTarget {
	public String name;
	public String type;
	public int x,y,z;
	private Object targetObj;
	
	public SensorTarget(String name,String type,int x,int y,int z,Object targetObj)
	{
		this.name = name;
		this.type = type;
		this.x = x;
		this.y = y;
		this.z = z;
		this.targetObj = targetObj;
	}
	
	public String getTargetType()
	{
		return type;
	}
	
	public Object getTargetObj()
	{
		return targetObj;
	}
	
	public ArrayList toList()
	{
		return new ArrayList(Arrays.asList("name",name,"type",type,"x",x,"y",y,"z",z));
	}
}
