// The example start: it does the host's part. It builds a stand-in world (see stubs/) with the
// stand-in machines, a player and an animal near a sensor, and prints the modules' readings.
package norreRix.example;

import java.util.Arrays;

import aps.module_Machines.TileEntityGrinder;
import buildcraft.api.BuildCraftAPI;
import buildcraft.energy.EngineIron;
import ee.TileCollector;
import forestry.energy.EngineBronze;
import net.minecraft.server.EntityAnimal;
import net.minecraft.server.EntityPlayer;
import net.minecraft.server.Item;
import net.minecraft.server.ItemStack;
import net.minecraft.server.World;
import net.minecraft.server.buildcraft.factory.TileTank;
import norreRix.shared.sensorModules.SensorModule_APS;
import norreRix.shared.sensorModules.SensorModule_BC;
import norreRix.shared.sensorModules.SensorModule_EE;
import norreRix.shared.sensorModules.SensorModule_Forestry;
import norreRix.shared.sensorModules.SensorModule_Proximity;

/**
 * Runs each sensor module once against the world from world() and prints what it returns; the unit
 * tests reuse world() and the X, Y, Z position.
 */
public class SensorExample {
	// The sensor's position.
	public static final int X = 10, Y = 64, Z = 10;
	
	/**
	 * Builds a new World on every call, so a caller may add to it freely. It places the grinder at
	 * X+1, the collector at X-1, the BuildCraft engine at Y+1, the tank at Y-1 and the Forestry
	 * engine at Z+2. It also places the player at X+3 and the animal at Z-5.
	 */
	public static World world()
	{
		World w = new World();
		TileEntityGrinder grinder = new TileEntityGrinder();
		grinder.storedPower = 500;
		grinder.maxStoredPower = 10000;
		grinder.currentRecipe = new TileEntityGrinder.Recipe();
		grinder.currentRecipe.energyRequiredPerBlock = 40;
		w.setTileEntity(X+1, Y, Z, grinder);
		
		TileCollector collector = new TileCollector();
		collector.player = "Steve";
		collector.accumulate = 12;
		collector.kleinPoints = 300;
		w.setTileEntity(X-1, Y, Z, collector);
		
		EngineIron iron = new EngineIron();
		iron.energy = 120;
		iron.maxEnergy = 1000;
		iron.liquidId = 11;
		iron.liquidQty = 800;
		// The fuel table is keyed by liquid id, so the entry under 11 belongs to this engine's
		// liquidId. The map is static, and each world() call puts the entry again.
		BuildCraftAPI.ironEngineFuel.put(11, new BuildCraftAPI.Fuel(25999));
		// Fully qualified because BuildCraft and Forestry both have a class named TileEngine.
		buildcraft.energy.TileEngine bcEngine = new buildcraft.energy.TileEngine();
		bcEngine.isRedstonePowered = true;
		// The engine object sits in the tile's engine field, which is declared as Object; readings
		// reach it by dotted names such as engine.energy.
		bcEngine.engine = iron;
		w.setTileEntity(X, Y+1, Z, bcEngine);
		
		TileTank tank = new TileTank();
		tank.stored = 4000;
		tank.liquidId = 11;
		tank.capacity = 16000;
		w.setTileEntity(X, Y-1, Z, tank);
		
		EngineBronze bronze = new EngineBronze();
		bronze.storedEnergy = 250;
		bronze.heat = 90;
		bronze.fuelTank.capacity = 10000;
		bronze.fuelTank.quantity = 6000;
		bronze.heatingTank.capacity = 10000;
		forestry.energy.TileEngine forestryEngine = new forestry.energy.TileEngine();
		forestryEngine.stagePiston = 2;
		forestryEngine.engine = bronze;
		w.setTileEntity(X, Y, Z+2, forestryEngine);
		
		EntityPlayer player = new EntityPlayer("Steve");
		player.locX = X+3;
		player.locY = Y;
		player.locZ = Z;
		player.expLevel = 7;
		player.health = 18;
		// Slot 0 is the held item, since the stub inventory's itemInHandIndex starts at 0.
		player.inventory.items[0] = new ItemStack(new Item("pickaxeDiamond", 0));
		// The helmet's 2 and the chestplate's 6 add up to the ArmorValue of 8 that the tests
		// expect.
		player.inventory.armor[0] = new ItemStack(new Item("helmetIron", 2));
		player.inventory.armor[1] = new ItemStack(new Item("chestplateIron", 6));
		// The player is added before the animal, so it comes first in entity readings.
		w.entityList.add(player);
		
		EntityAnimal animal = new EntityAnimal();
		animal.locX = X;
		animal.locY = Y;
		animal.locZ = Z-5;
		animal.health = 7;
		animal.maxHealth = 10;
		w.entityList.add(animal);
		return w;
	}
	
	private static void print(String label,Object[] reading)
	{
		System.out.println(label+": "+Arrays.toString(reading));
	}
	
	public static void main(String[] args)
	{
		World w = world();
		SensorModule_APS aps = new SensorModule_APS();
		// BaseSensor.getReading falls back to the TargetInfo kind for null options. The later
		// calls pass options[0] either as a kind name or as an Integer index.
		print("APS TargetInfo", aps.getReading(w, X, Y, Z, 0, null));
		print("APS Grinder", aps.getReading(w, X, Y, Z, 0, new Object[] {"Grinder"}));
		SensorModule_EE ee = new SensorModule_EE();
		print("EE 1", ee.getReading(w, X, Y, Z, 0, new Object[] {1}));
		SensorModule_BC bc = new SensorModule_BC();
		print("BC CombustionEngine", bc.getReading(w, X, Y, Z, 0, new Object[] {"CombustionEngine"}));
		print("BC 7", bc.getReading(w, X, Y, Z, 0, new Object[] {7}));
		print("BC Nothing", bc.getReading(w, X, Y, Z, 0, new Object[] {"Nothing"}));
		SensorModule_Forestry forestry = new SensorModule_Forestry();
		print("Forestry EngineBronze", forestry.getReading(w, X, Y, Z, 0, new Object[] {"EngineBronze"}));
		SensorModule_Proximity prox = new SensorModule_Proximity();
		print("Prox side 0", prox.getReading(w, X, Y, Z, 0, null));
		print("Prox side 1 LivingEntities", prox.getReading(w, X, Y, Z, 1, new Object[] {1}));
		print("Prox side 2 Players", prox.getReading(w, X, Y, Z, 2, new Object[] {"Players"}));
		print("Prox side 3 Animals", prox.getReading(w, X, Y, Z, 3, new Object[] {3}));
		System.out.println("Prox card usable: "+prox.isUsable()+", used: "+prox.onUse(null, null, w, X, Y, Z, 1));
		// The [0] relies on the animal from world() being found, because getAvailableTargets gives
		// null, not an empty array, when nothing matches.
		prox.setTarget(prox.getAvailableTargets(w, X, Y, Z, prox.sensorRange, "Animals")[0]);
		// BaseSensor.getReading checks the fixed target before the options, so this reads the
		// animal even though Players is asked for.
		print("Prox fixed on the animal, side 1 Players", prox.getReading(w, X, Y, Z, 1, new Object[] {"Players"}));
	}
}
