/*
 * Declares the BuildCraft sensor module: parallel tables of kind names, tile class filters and
 * per-kind field lists, plus two reflective readers. Three filters share the TileEngine class and
 * differ only in the text after ':engine=', which is how the combustion, steam and redstone kinds
 * are told apart. getCustomValue drops the first character of a name and answers totalBurnTime and
 * tankcapacity, the two names the tables write with a leading ':'. getEngineInfo dumps named or
 * all fields of an engine object as alternating name/value strings.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;
import norreRix.shared.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class SensorModule_BC extends BaseSensor implements ISensorCardModule{
	
	private Class engineClass = null;
	public SensorModule_BC()
	{
		name = "BuildCraft SensorModule";
		shortName = "BC";
		names = new String[] {"TargetInfo","CombustionEngine", "SteamEngine", "RedstoneEngine","Quarry","MiningWell","Refinery","LiquidTank","Filler","Builder","Pump"};
		targetFilterMap = new String[] {"",
										"buildcraft.energy.TileEngine:engine=buildcraft.energy.EngineIron",
										"buildcraft.energy.TileEngine:engine=buildcraft.energy.EngineStone",
										"buildcraft.energy.TileEngine:engine=buildcraft.energy.EngineWood",
										"net.minecraft.server.buildcraft.factory.TileQuarry",
										"net.minecraft.server.buildcraft.factory.TileMiningWell",
										"net.minecraft.server.buildcraft.factory.TileRefinery",
										"net.minecraft.server.buildcraft.factory.TileTank",
										"net.minecraft.server.buildcraft.builders.TileFiller",
										"net.minecraft.server.buildcraft.builders.TileBuilder",
										"net.minecraft.server.buildcraft.factory.TilePump"
		
		};
		// Lists line up with names by index; ':totalBurnTime' and ':tankcapacity' are the two
		// names getCustomValue matches once that leading character is dropped.
		fieldMap = new String[] {"",
				 "isRedstonePowered,lastPower,engine.energy,engine.maxEnergy,engine.maxEnergyExtracted,engine.heat,engine.MAX_HEAT,engine.energyStage,engine.penatlyCooling,engine.liquidQty,engine.MAX_LIQUID,engine.liquidId,engine.coolantQty,engine.COOLANT_THRESHOLD,engine.coolantId,engine.burnTime,:totalBurnTime",
				 "isRedstonePowered,lastPower,engine.energy,engine.maxEnergy,engine.maxEnergyExtracted,engine.energyStage,engine.progress,engine.burnTime,engine.totalBurnTime",
				 "isRedstonePowered,lastPower,engine.energy,engine.maxEnergy,engine.maxEnergyExtracted,engine.energyStage,engine.progress",
				 "speed,headPosX,headPosY,headPosZ,MAX_ENERGY,inProcess",
				 "speed,headPosX,headPosY,headPosZ,MAX_ENERGY,inProcess",
				 "LIQUID_PER_SLOT,liquidId,quantity,isActive",
				 "stored,liquidId,:tankcapacity",
				 "currentPatternId,done",
				 "done,builderRobot.wait,builderRobot.destX,builderRobot.destY,builderRobot.destZ,bluePrintBuilder.bluePrint.name,bluePrintBuilder.bluePrint.author,bluePrintBuilder.bluePrint.version",
				 "tubeY,aimY,liquidId"
				 
				};
		// The key is put with a null value, so getCustomValue's totalBurnTime branch returns an
		// empty list until a liquid id is stored under it.
		repository = new HashMap<String,Object>();
		repository.put("engine.liquidId",null);
		sensorRange=2;
		initTargetFilters();
		
	}
	
	/**
	 * Returns either an empty list or a two-element [name, value] list; an unmatched name, a
	 * missing BuildCraftAPI field or tank method, or a null fuel table or liquid id all give the
	 * empty list.
	 */
	@Override
	protected ArrayList getCustomValue(String f,Object obj)
	{
		ArrayList r = new ArrayList();
		System.out.println("DEBUG] getCustomValue f:"+f+", obj:"+obj.getClass().getName());
		try {

			// f arrives with a one-character prefix, e.g. ':totalBurnTime' becomes
			// 'totalBurnTime'; the match then ignores case.
			String field = f.substring(1);
			if(field.equalsIgnoreCase("totalBurnTime"))
			{
				Field ironEngineFuel = getTargetField("buildcraft.api.BuildCraftAPI", "ironEngineFuel");
				if(ironEngineFuel!=null)
				{
					// ironEngineFuel is static, so it is read with a null instance and then used
					// as a map from liquid id to fuel entry.
					Object ief = ironEngineFuel.get(null);
					if(ief!=null&&this.repository.get("engine.liquidId")!=null)
					{
						// The stored id goes through toString and Integer.valueOf, so any value
						// whose text is a decimal integer serves as the map key.
						Object fuel = ((HashMap<Integer,Object>)ief).get(Integer.valueOf(this.repository.get("engine.liquidId").toString()));
						// Once the fuel table and id are present, the name is added, followed by
						// either the scaled burn time or 0 when the fuel entry or its
						// totalBurningTime field is absent.
						r.add(field);
						if(fuel!=null)
						{
							Field totalBurningTime = getTargetField(fuel.getClass(), "totalBurningTime");
							if(totalBurningTime!=null)
							{
								Utils.logDebug("getCustomValue total="+totalBurningTime.get(fuel));
								// The raw value is divided by 1000 with integer division, e.g.
								// 12500 gives 12; the cast expects an Integer field.
								if(totalBurningTime.get(fuel)!=null&&totalBurningTime.get(fuel).toString().length()!=0)
									r.add(Integer.valueOf(((Integer)totalBurningTime.get(fuel))/1000));
								else r.add(Integer.valueOf(0));
							}
							else r.add(Integer.valueOf(0));
						}
						else r.add(Integer.valueOf(0));
						
					}
				}
				
			}
			else if(field.equalsIgnoreCase("tankcapacity"))
			{
				// getTankCapacity is invoked with no arguments on the passed tile, so obj has to
				// be a TileTank or subclass; the result goes through value() before it is added.
				Method m = getTargetMethod("net.minecraft.server.buildcraft.factory.TileTank", "getTankCapacity");
				if(m!=null)
				{
					r.add(field);
					r.add(value(m.invoke(obj)));
				}
					
			}
			
		} catch (IllegalArgumentException e) {
			// Reflection failures are printed, and whatever was added to r so far is returned.
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
				
		return r;
	}
	
	/**
	 * With fields null, every public field is dumped first, then every declared field, as
	 * name/string pairs. A public field declared on the class itself appears twice. A null value
	 * gives "nil".
	 */
	public Object[] getEngineInfo(Object engine,String[] fields)
	{
		// A null engine yields a single message string instead of name/value pairs.
		if(engine==null) return new Object[] {"Invalid Engine Tile"};
		ArrayList r = new ArrayList();
		// The try wraps both loops, so one access failure ends the whole dump and returns the
		// pairs gathered up to that point.
		try
		{
			if(fields==null)
			{
				Field[] pFields = engine.getClass().getFields();
				for(Field f : pFields)
				{
					if(!f.isAccessible())
						f.setAccessible(true);
					r.add(f.getName());
					r.add(value(f.get(engine)).toString());
				}
				
				pFields = engine.getClass().getDeclaredFields();
				for(Field f : pFields)
				{
					// Non-public declared fields need setAccessible before get, otherwise get
					// throws IllegalAccessException.
					if(!f.isAccessible())
						f.setAccessible(true);
					r.add(f.getName());
					r.add(value(f.get(engine)).toString());
				}
			}
			else
			{
				
				Field pf;
				// Each requested name is added before its value; getField finds public fields
				// including inherited ones, and getDeclaredField then finds a field of any access
				// declared on the engine's own class.
				for(String s:fields)
				{
					r.add(s);
					pf = null;
					try {
						pf = engine.getClass().getField(s);
						
				    }
				    catch(NoSuchFieldException ex) {
				    	
				    	try{
				    		pf = engine.getClass().getDeclaredField(s);
				    	} catch(NoSuchFieldException e){
				    		
				    		// A name found by neither lookup gets "nil", so the output keeps
				    		// alternating name and value.
				    		r.add("nil");
				    	}
				    }
					if(pf!=null)
					{
						if(!pf.isAccessible())
							pf.setAccessible(true);
							
				    		r.add(value(pf.get(engine)).toString());
				    }
				   
				}
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		
		return r.toArray(new Object[r.size()]);
	}
	
	
}
