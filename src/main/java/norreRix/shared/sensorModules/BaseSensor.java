/*
 * Finds targets around a sensor and turns them into a flat reading of key/value entries. The
 * parallel arrays names, targetFilterMap and fieldMap hold one entry per target kind. They must be
 * set, and initTargetFilters called, before any search, since matches indexes targetFilters.
 * getReading picks its targets, appends each one's SensorTarget.toList, then appends the fields
 * that fieldMap lists for its kind, read by reflection through getValues and getTargetField.
 */
package norreRix.shared.sensorModules;

import norreRix.shared.SensorTarget;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.server.Entity;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.EntityTypes;
import net.minecraft.server.ItemStack;
import net.minecraft.server.TileEntity;
import net.minecraft.server.World;

/**
 * The card modules' superclass: finds the targets near a sensor that match a target kind's filter
 * and reads the fields listed for that kind.
 */
public class BaseSensor {
	public String name;
	public String shortName;
	public String[] names;
	/**
	 * Per kind, comma-separated filters of the form class or class:field=class; an empty string
	 * matches every target.
	 */
	public String[] targetFilterMap;
	/**
	 * Per kind, comma-separated field names: dotted for nested fields, or starting with a colon
	 * for getCustomValue. An empty string reads no fields.
	 */
	public String[] fieldMap;
	/**
	 * Half the side of the searched cube: a target counts when each of its coordinates is within
	 * this of the sensor's.
	 */
	public int sensorRange;
	// 0 searches the world's tile entities, 1 its entities.
	public int targetMode = 0;
	// Values read for the names that are keys here are kept for later reads.
	protected HashMap<String,Object> repository = new HashMap<String,Object>();
	/**
	 * When set, getReading reads only this target, whatever the options.
	 */
	private SensorTarget target = null;
	// Per names entry: {class, field or null, field class} for each loadable filter class whose
	// field exists, or null for an empty entry, which matches every target.
	private ArrayList<Object[]>[] targetFilters;
	
	protected void initTargetFilters()
	{
		// targetFilterMap must be at least as long as names, as both are indexed by the same i.
		targetFilters = new ArrayList[names.length];
		for(int i=0;i<names.length;i++)
		{
			if(targetFilterMap[i].length()==0)
				continue;
			targetFilters[i] = new ArrayList<Object[]>();
			for(String filter : targetFilterMap[i].split(","))
			{
				// "class" or "class:field=class"
				String[] p = filter.split("[:=]");
				// A class missing on either side drops only that filter. If every filter of an
				// entry drops, its list stays empty and matches nothing, unlike an empty entry,
				// which stays null and matches everything.
				try {
					Class c = Class.forName(p[0]);
					// pkg.Tile:field=pkg.Value splits into three parts and keeps the field;
					// pkg.Tile splits into one. A two-part filter, a field with no =class, becomes
					// a class-only filter.
					Field f = (p.length>2)?getTargetField(c, p[1]):null;
					// A filter on a field the class lacks could match nothing, so it is left out.
					if(p.length<=2||f!=null)
						targetFilters[i].add(new Object[] {c, f, (p.length>2)?Class.forName(p[2]):null});
				} catch (ClassNotFoundException e) {
					// Its mod isn't installed: it matches nothing.
				}
			}
		}
	}
	
	/**
	 * A target matches when it is an instance of some filter's class and, if that filter names a
	 * field, the field's current value is an instance of the filter's field class. A null field
	 * value never matches, since isInstance(null) is false.
	 */
	private boolean matches(int index,Object obj)
	{
		if(targetFilters[index]==null)
			return true;
		for(Object[] filter : targetFilters[index])
		{
			if(!((Class)filter[0]).isInstance(obj))
				continue;
			if(filter[1]==null)
				return true;
			// The object is already known to be an instance of the filter's class, so it has this
			// field.
			if(((Class)filter[2]).isInstance(getFieldValue(obj, (Field)filter[1])))
				return true;
		}
		return false;
	}
	
	/**
	 * Gives -1 for an unknown name, and the first index when a name is listed twice.
	 */
	private int indexOf(String name)
	{
		for(int i=0;i<names.length;i++)
			if(names[i].equals(name))
				return i;
		return -1;
	}
	
	public SensorTarget[] getAvailableTargets(World w,int x,int y,int z,int range,String name)
	{
		return getAvailableTargets(w, x, y, z, range, indexOf(name));
	}
	
	public SensorTarget[] getAvailableTargets(World w,int x,int y,int z,int range,int index)
	{
		// Covers the -1 from an unknown name as well as indexes out of range.
		if(index<0||index>=names.length)
			return null;
		ArrayList<SensorTarget> r = new ArrayList<SensorTarget>();
		// targetMode picks which of the world's lists is scanned, and results keep that list's
		// order.
		for(Object o : (targetMode==0)?w.tileEntityList:w.entityList)
		{
			SensorTarget st;
			if(o instanceof TileEntity)
			{
				TileEntity t = (TileEntity)o;
				// type is always the kind that was asked for; getReading later uses it to choose
				// the fieldMap entry.
				st = new SensorTarget(t.getClass().getSimpleName(), names[index], t.x, t.y, t.z, t);
			}
			else
			{
				Entity e = (Entity)o;
				// Coordinates are floored, so 12.7 becomes 12 and -0.5 becomes -1.
				st = new SensorTarget((e instanceof EntityHuman)?((EntityHuman)e).name:EntityTypes.b(e), names[index], (int)Math.floor(e.locX), (int)Math.floor(e.locY), (int)Math.floor(e.locZ), e);
			}
			// This is a cube, not a sphere: with range 10 around x=10, x from 0 to 20 passes, even
			// at a corner. Position is tested before matches, so the filter's field is read only
			// for targets in range.
			if(Math.abs(st.x-x)<=range&&Math.abs(st.y-y)<=range&&Math.abs(st.z-z)<=range&&matches(index, o))
				r.add(st);
		}
		// Gives null rather than an empty array; getReading turns that into No Available Targets.
		return (r.size()!=0)?r.toArray(new SensorTarget[r.size()]):null;
	}
	
	public Object[] getReading(World w,int x,int y,int z,int side ,Object[] options)
	{
		SensorTarget[] sts = null;
		// A fixed target wins, then options[0], then TargetInfo. An Integer option is an index
		// into names; any other type is looked up by its toString, so a Long 1 becomes the name
		// "1".
		if(getTarget()!=null)
			sts = new SensorTarget[]{getTarget()};
		else if(options!=null&&options.length>0&&options[0]!=null)
			sts = (options[0] instanceof Integer)?getAvailableTargets(w, x, y, z, sensorRange, ((Integer)options[0]).intValue()):getAvailableTargets(w, x, y, z, sensorRange, options[0].toString());
		else
			sts = getAvailableTargets(w, x, y, z, sensorRange, "TargetInfo");
		if(sts==null)
			return new Object[] {"No Available Targets."};
		
		ArrayList r = new ArrayList();
		for(SensorTarget st : sts)
		{
			r.addAll(st.toList());
			// Uses the target's own type, so a fixed target reads its own kind's fields even when
			// options name another kind.
			String fields = fieldMap[indexOf(st.type)];
			if(fields.length()>0)
				r.addAll(getEngineValues(fields.split(","), st.getTargetObj()));
		}
		return (r.size()!=0)?r.toArray(new Object[r.size()]):new Object[] {"no results"};
	}
	
	/**
	 * By default a card can't be used, and using it does nothing and gives false.
	 */
	public boolean isUsable()
	{
		return false;
	}
	
	public boolean onUse(ItemStack item,EntityHuman player,World world,int x, int y, int z, int side)
	{
		return false;
	}
	
	public SensorTarget getTarget()
	{
		return target;
	}
	
	public void setTarget(SensorTarget target)
	{
		this.target = target;
	}
	
	/**
	 * A hook for the field reads; by default it reads the fields as getValues does.
	 */
	protected ArrayList getEngineValues(String[] fields, Object obj)
	{
		return getValues(fields, obj);
	}
	
	/**
	 * Gives name/value pairs. A dotted name follows the fields one by one; a name the object
	 * lacks is paired with "nil".
	 */
	protected ArrayList getValues(String[] fields, Object obj)
	{
		ArrayList r = new ArrayList();
		for(String name : fields)
		{
			// A colon name is passed whole to getCustomValue, and whatever that returns is
			// appended as is.
			if(name.startsWith(":"))
			{
				r.addAll(getCustomValue(name, obj));
				continue;
			}
			Object v = obj;
			for(String part : name.split("\\."))
			{
				// Each step looks the field up on the current value's runtime class, so a field
				// declared as Object can be followed further, as in engine.energy. Once a step
				// gives null, the rest stay null and the pair reads nil.
				Field f = (v==null)?null:getTargetField(v.getClass(), part);
				v = (f==null)?null:getFieldValue(v, f);
			}
			// Only names already present as keys are updated; other names are never added to
			// repository.
			if(repository.containsKey(name))
				repository.put(name, v);
			r.add(name);
			r.add(value(v));
		}
		return r;
	}
	
	/**
	 * A failed access prints the stack trace and gives null, which the reading shows as nil.
	 */
	protected Object getFieldValue(Object obj,Field f)
	{
		try {
			return f.get(obj);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * With this default, colon names add nothing to a reading, not even their name.
	 */
	protected ArrayList getCustomValue(String name,Object obj)
	{
		return new ArrayList();
	}
	
	protected Object value(Object o)
	{
		if(o==null)
			return "nil";
		// Numbers, booleans and strings keep their type, so 500 stays an Integer; any other object
		// is replaced by its toString.
		if(o instanceof Number||o instanceof Boolean||o instanceof String)
			return o;
		return o.toString();
	}
	
	/**
	 * Gives null when the class can't be loaded.
	 */
	protected Field getTargetField(String className,String field)
	{
		try {
			return getTargetField(Class.forName(className), field);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
	
	/**
	 * The class's own field or an inherited one, private included, made accessible.
	 */
	protected Field getTargetField(Class c,String field)
	{
		// Searches from the class up through its superclasses, so a subclass field hides an
		// inherited field of the same name.
		for(;c!=null;c=c.getSuperclass())
		{
			try {
				Field f = c.getDeclaredField(field);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
			}
		}
		return null;
	}
	
	/**
	 * Looks only for a public method with no parameters, inherited ones included, and gives null
	 * when the class or the method is missing.
	 */
	protected Method getTargetMethod(String className,String method)
	{
		try {
			return Class.forName(className).getMethod(method);
		} catch (ClassNotFoundException e) {
		} catch (NoSuchMethodException e) {
		}
		return null;
	}
}
