/*
 * Declares the Forestry sensor module, whose values mostly sit on a member object of the tile such
 * as its engine or machine. Its tables match each kind name to a filter, some of which add
 * ':engine=' or ':machine=' with a member class, and to a field list. getEngineValues reads plain
 * names on the tile through getValues, then groups dotted names by their first segment, fetches
 * that member once and reads the remainder on it. getFieldValue turns a null or unreadable value
 * into "Nil".
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class SensorModule_Forestry extends BaseSensor implements ISensorCardModule {
	public SensorModule_Forestry()
	{
		name = "Forestry SensorModule";
		shortName = "Forestry";
		names = new String[] {"TargetInfo","EngineCopper", "EngineTin", "EngineBronze","Planter", "Harvester", "Carpenter", "Fermenter"};
		targetFilterMap = new String[] {"",
										"forestry.energy.TileEngine:engine=forestry.energy.EngineCopper",
										"forestry.energy.TileEngine:engine=forestry.energy.EngineTin",
										"forestry.energy.TileEngine:engine=forestry.energy.EngineBronze",
										"forestry.cultivation.TilePlanter",
										"forestry.cultivation.TileHarvester",
										"forestry.TileMachine:machine=forestry.factory.MachineCarpenter",
										"forestry.TileMachine:machine=forestry.factory.MachineFermenter"
		
		};
		// In a dotted name the first segment names the sub-object and the rest is read on it:
		// "engine.fuelTank.capacity" reads fuelTank.capacity on engine.
		fieldMap = new String[] 
		{"",
		 //EngineCopper
		 "stagePiston,pistonSpeedServer,engine.maxEnergy,engine.maxEnergyExtracted,engine.storedEnergy,engine.heat,engine.maxHeat,engine.progress,engine.fuelItemId,engine.burnTime,engine.ashProduction,engine.ashForItem",
		 //tin
		 "stagePiston,pistonSpeedServer,engine.maxEnergy,engine.maxEnergyExtracted,engine.storedEnergy,engine.heat,engine.maxHeat,engine.progress,engine.isAddedToEnergyNet,engine.energyStored",
		 //bronze
		 "stagePiston,pistonSpeedServer,engine.maxEnergy,engine.maxEnergyExtracted,engine.storedEnergy,engine.heat,engine.maxHeat,engine.progress,engine.burnTime,engine.totalTime,engine.shutdown,engine.fuelTank.capacity,engine.fuelTank.quantity,engine.fuelTank.liquidId,engine.fuelTank.liquidMeta,engine.heatingTank.capacity,engine.heatingTank.quantity,engine.heatingTank.liquidId,engine.heatingTank.liquidMeta",
		 //planter
		 "machine.isCleared,isUnbroken",
		 //harvester
		 "isFinished,productSlot1,windfallSlot1",
		 //carpenter
		 "machine.consumeRecipe,machine.packageTime,machine.totalTime,machine.currentRecipe.packagingTime",
		 //fermenter
		 "machine.canInputSlot,machine.canOutputSlot"
		};
		initTargetFilters();
		sensorRange=2;
	}
	
	/**
	 * Returns plain-field values first, then the values for each sub-object; the order of those
	 * sub-object groups follows HashMap iteration, not the order in fields.
	 */
	protected ArrayList getEngineValues(String[] fields, Object engine) {
		ArrayList r = new ArrayList();
		
		ArrayList<String> f = new ArrayList<String>();
		// sub-object field name -> names of the fields to read on that sub-object
		HashMap<String,ArrayList<String>> sf = new HashMap<String, ArrayList<String>>();
		

		for(String field : fields)
		{
			System.out.println("handle field:"+field);
			// indexOf > 0 leaves a name that starts with '.' in the plain list; the split limit of
			// 2 keeps any later dots in the remainder, and names sharing a first segment go into
			// one list so that member is fetched once.
			if(field.indexOf(".")>0)
			{
				String[] parts = field.split("\\.", 2);
				if(!sf.containsKey(parts[0]))
					sf.put(parts[0], new ArrayList<String>());
				sf.get(parts[0]).add(parts[1]);
			}
			else 
				f.add(field);
		}
		
		
		if(f.size()>0)
		{
			r.addAll(getValues(f.toArray(new String[f.size()]),engine));
		}
		
		Field subField = null;
		for(String key :sf.keySet())
		{
			subField = null;
			// Exceptions are caught per key, so a failing member does not stop the remaining ones.
			try {
				try {
					// The member is looked up as declared on the tile's own class first, then as a
					// public field that may be inherited; a name missing from both is logged and
					// skipped with no placeholder value.
					subField = engine.getClass().getDeclaredField(key);
				} catch (NoSuchFieldException e) {
					try {
						subField = engine.getClass().getField(key);
					} catch (NoSuchFieldException e1) {
						System.out.println("SubField:"+key+" doesn't exist in:"+engine.getClass().getSimpleName());
					}
				}
				if(subField==null)
					continue;
				// Private members need setAccessible before get can read them.
				if(!subField.isAccessible())
					subField.setAccessible(true);
				
				
				Object ob = subField.get(engine);
				// A null member adds nothing for its names, so the result can hold fewer values
				// than fields asked for.
				if(ob!=null)
				{
					System.out.println("Get Values for:"+key+"."+sf.get(key));
					System.out.println("using object:"+ob.getClass().getName());
					r.addAll(getValues(sf.get(key).toArray(new String[sf.get(key).size()]), ob));
				}
			}catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		
		return r;
	}
	
	/**
	 * Reads f on field_obj, returning "Nil" when the value is null or the read throws; note the
	 * capital N, unlike the "nil" written by SensorModule_BC.
	 */
	protected Object getFieldValue(Object field_obj,Field f)
	{
		try
		{
			if(f.get(field_obj)==null)
				return "Nil";
			return f.get(field_obj);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return "Nil";
	}
	
	protected static HashMap methodMap;
}
