// Stand-in for the Minecraft server class of this name (the host, which no registry serves): only the members the sensor modules use.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public class World
{
	public List<TileEntity> tileEntityList = new ArrayList<TileEntity>();
	public List<Entity> entityList = new ArrayList<Entity>();

	public void setTileEntity(int x, int y, int z, TileEntity tile)
	{
		tile.x = x;
		tile.y = y;
		tile.z = z;
		tileEntityList.add(tile);
	}

	/** The player of that name, or null. */
	public EntityHuman a(String name)
	{
		for(Entity e : entityList)
			if(e instanceof EntityHuman&&((EntityHuman)e).name.equals(name))
				return (EntityHuman)e;
		return null;
	}
}
