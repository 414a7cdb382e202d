/*
 * Declares the calls a host makes on a sensor card module: a reading for a side with options,
 * whether the card is usable, its use, and getting or setting a fixed target.
 */
package norreRix.api;

import norreRix.shared.SensorTarget;

import net.minecraft.server.EntityHuman;
import net.minecraft.server.ItemStack;
import net.minecraft.server.World;

/**
 * What the host calls on a sensor card module.
 */
public interface ISensorCardModule {
	public Object[] getReading(World w,int x,int y,int z,int side ,Object[] options);
	public boolean isUsable();
	public boolean onUse(ItemStack item,EntityHuman player,World world,int x, int y, int z, int side);
	public SensorTarget getTarget();
	public void setTarget(SensorTarget target);
}
