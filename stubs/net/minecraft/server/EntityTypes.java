// Stand-in for the Minecraft server class of this name (the host, which no registry serves): only the members the sensor modules use.
package net.minecraft.server;

public class EntityTypes
{
	/** The entity's type name: its class's name without "Entity". */
	public static String b(Entity entity)
	{
		return entity.getClass().getSimpleName().replaceFirst("^Entity", "");
	}
}
