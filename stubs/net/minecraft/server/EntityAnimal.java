// Stand-in for the Minecraft server class of this name (the host, which no registry serves): only the members the sensor modules use.
package net.minecraft.server;

public class EntityAnimal extends EntityLiving
{
}
