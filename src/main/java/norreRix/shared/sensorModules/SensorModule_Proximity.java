/*
 * Declares the Proximity sensor module, which reports on nearby entities rather than machine
 * fields; the constructor sets range 10 and targetMode 1, isUsable returns true and onUse takes a
 * reading. getReading takes the fixed target if one is set, otherwise asks getAvailableTargets
 * using options[0] as an int or as a kind name, defaulting to "TargetInfo". The side argument then
 * picks the report format, building one flat name/value list across all targets.
 */
package norreRix.shared.sensorModules;

import norreRix.api.ISensorCardModule;
import norreRix.shared.SensorTarget;

import java.util.ArrayList;

import net.minecraft.server.Entity;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.EntityLiving;
import net.minecraft.server.EntityTypes;
import net.minecraft.server.ItemStack;
import net.minecraft.server.World;

public class SensorModule_Proximity extends BaseSensor implements ISensorCardModule {
	public SensorModule_Proximity()
	{
		name = "Proximity SensorModule";
		shortName = "Prox";
		names = new String[] {"TargetInfo","LivingEntities","Players","Animals"};
		targetFilterMap = new String[] {"",
										"net.minecraft.server.Entity",
										"net.minecraft.server.EntityPlayer",
										"net.minecraft.server.EntityAnimal"
		};
		
		fieldMap = new String[] 
		{"",
		 //livingentity
		 "type,health,maxhealth,distance,id",
		 //player
		 "type,name,level,health,maxhealth,distance,id",
		 //animal
		 "type,name"
		};
		initTargetFilters();
		sensorRange = 10;
		targetMode = 1;
	}
	
	@Override
	public boolean isUsable()
	{
		return true;
	}
	
	@Override
	public boolean onUse(ItemStack item,EntityHuman player,World world,int x, int y, int z, int side)
	{
		// The array from getReading is discarded; with null options it asks for the "TargetInfo"
		// kind unless a fixed target is set.
		getReading(world, x, y, z, side,null);
		return false;
	}
	
	@Override
	public Object[] getReading(World w,int x,int y,int z,int side ,Object[] options)
	{
		ArrayList r = new ArrayList();
		SensorTarget[] sts = null;
		
		if(getTarget()!=null)
			sts = new SensorTarget[]{getTarget()};
		else
		{
			if(options!=null&&options.length>0&&options[0]!=null)
			{
				// An Integer option is passed on as an int and any other non-null value by its
				// string form, e.g. options {2} passes 2 and options {"Players"} passes "Players".
				if(options[0] instanceof Integer)
					sts = getAvailableTargets(w, x, y, z, sensorRange, Integer.valueOf(options[0].toString()).intValue());
				else
					sts = getAvailableTargets(w, x, y, z, sensorRange, options[0].toString());
			}
			else
			{
				sts = getAvailableTargets(w, x, y, z, sensorRange, "TargetInfo");
			}
		}
				
		// Only a null array gives this message; an empty array falls through and ends as "no
		// results".
		if(sts==null)
			return new Object[] {"No Available Targets."};
		
		// side selects the format: 0 lists the first target through toList, 1 reports living
		// entities, 2 reports players including armor and held item, 3 adds one type pair per
		// target; any other value adds nothing.
		switch(side)
		{
		case 0:
			if(sts.length>0)
				r.addAll(sts[0].toList());
			break;
		case 1:
			for(SensorTarget st:sts)
			{
				Entity target = (Entity)st.getTargetObj();
				System.out.println("target:"+st.name+" / "+st.type);
				System.out.println("target:"+target.getClass().getName());
				// Targets that are not EntityLiving add no pairs; humans report name and level,
				// while other living entities put EntityTypes.b(target) under name and report no
				// level.
				if(target instanceof EntityLiving)
				{
					((EntityLiving)target).aC();
					if(target instanceof EntityHuman)
					{
						r.add("name");
						r.add(((EntityHuman)target).name);
						r.add("level");
						r.add(Integer.valueOf(((EntityHuman)target).expLevel));
					}
					else
					{
						r.add("name");
						r.add(EntityTypes.b(target));
					}
					r.add("type");
					r.add(target.getClass().getSimpleName());//type
					r.add("health");
					r.add(Integer.valueOf(((EntityLiving)target).getHealth()));
					r.add("maxhealth");
					r.add(Integer.valueOf(((EntityLiving)target).getMaxHealth()));
					r.add("distance");
					// The distance pair holds target.f(x, y, z) rounded to a whole number, e.g.
					// 7.6 gives 8.
					r.add(Long.valueOf(Math.round(target.f(x, y, z))));
					r.add("id");
					r.add(Integer.valueOf(target.id));
				}
			}
			break;
		case 2:
			for(SensorTarget st:sts)
			{
				// Each player's pairs are built inside their own try, so a failure is logged and
				// the loop moves to the next target, though pairs already added for that player
				// stay in r.
				try {
					EntityHuman player = (EntityHuman)st.getTargetObj();
					// When the target holds no object, w.a is called with the stored name instead.
					if(player==null)
						player = w.a(st.name);
					System.out.println("start target:"+st.name);
					System.out.println("target:"+st.name+" / "+st.getTargetType());
					System.out.println("target:"+player.getClass().getName());
					r.add("name");
					r.add(player.name);
					r.add("level");
					r.add(Integer.valueOf(player.expLevel));
					r.add("type");
					r.add("Player");//type
					r.add("health");
					r.add(Integer.valueOf(player.getHealth()));
					r.add("maxhealth");
					r.add(Integer.valueOf(player.getMaxHealth()));
					r.add("distance");
					r.add(Long.valueOf(Math.round(player.f(x, y, z))));
					r.add("id");
					r.add(Integer.valueOf(player.id));
					r.add("ArmorValue");
					r.add(Integer.valueOf(player.inventory.j()));
					r.add("heldItem");
					ItemStack held = player.inventory.getItem(player.inventory.itemInHandIndex);
					// An empty hand gives "nil" in place of an item name.
					r.add((held!=null)?held.getItem().getName():"nil");
					System.out.println("finish target:"+st.name+" r:"+r.size());
				} catch (Exception e) {
					System.out.println(e.getLocalizedMessage());
					e.printStackTrace();
				}
			}
			
			break;
		case 3:
			for(SensorTarget st:sts)
			{
				try {
					System.out.println("Target:"+ st.getTargetType());
					
					r.add("type");
					r.add("bla");
				} catch ( Exception e) {
					System.out.println(e.getLocalizedMessage());
					e.printStackTrace();
				}
			}
			
			break;
		}
		
		
		System.out.println("[SENSORS] DEBUG Proximity readings:"+r.size());
		// An empty list is replaced by a single "no results" string, so the caller never gets an
		// empty array.
		return (r.size()!=0)?r.toArray(new Object[r.size()]):new Object[] {"no results"};
	}

}
