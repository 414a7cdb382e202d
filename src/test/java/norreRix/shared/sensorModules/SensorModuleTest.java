/*
 * Checks the sensor modules against the world built by SensorExample.world. The world is rebuilt
 * for each test, since JUnit Jupiter makes a new instance per test method, so tests that add
 * entities don't affect one another. Readings are flat key/value arrays: valueOf returns the entry
 * after a key, and NONE is the reading when no target is found.
 */
package norreRix.shared.sensorModules;

import static norreRix.example.SensorExample.X;
import static norreRix.example.SensorExample.Y;
import static norreRix.example.SensorExample.Z;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import buildcraft.energy.EngineIron;
import net.minecraft.server.EntityAnimal;
import net.minecraft.server.EntityPlayer;
import net.minecraft.server.World;
import norreRix.example.SensorExample;

class SensorModuleTest {
	private static final Object[] NONE = {"No Available Targets."};
	private World w = SensorExample.world();
	
	// The value paired with name in a reading.
	private static Object valueOf(Object[] reading,String name)
	{
		List l = Arrays.asList(reading);
		// indexOf finds the first occurrence, so with several targets this gives the first
		// target's value. A missing key gives -1 and so returns the reading's first entry instead
		// of failing.
		return l.get(l.indexOf(name)+1);
	}
	
	@Test
	void apsReadsGrinderFieldsAndTargetInfoOnly()
	{
		SensorModule_APS aps = new SensorModule_APS();
		Object[] r = aps.getReading(w, X, Y, Z, 0, new Object[] {"Grinder"});
		assertEquals(500, valueOf(r, "storedPower"));
		assertEquals(40, valueOf(r, "currentRecipe.energyRequiredPerBlock"));
		// The default TargetInfo kind gives just the grinder's ten toList entries, even though
		// other tiles are in range.
		assertArrayEquals(new Object[] {"name","TileEntityGrinder","type","TargetInfo","x",X+1,"y",Y,"z",Z}, aps.getReading(w, X, Y, Z, 0, null));
	}
	
	@Test
	void eeReadsCollectorByIndex()
	{
		// The Integer 1 selects the module's second kind, which the test expects to be Collector.
		Object[] r = new SensorModule_EE().getReading(w, X, Y, Z, 0, new Object[] {1});
		assertEquals("Collector", valueOf(r, "type"));
		assertEquals("Steve", valueOf(r, "player"));
		assertEquals(300, valueOf(r, "kleinPoints"));
	}
	
	@Test
	void bcReadsEngineSubObjectAndCustomValues()
	{
		SensorModule_BC bc = new SensorModule_BC();
		Object[] r = bc.getReading(w, X, Y, Z, 0, new Object[] {"CombustionEngine"});
		assertEquals(120, valueOf(r, "engine.energy"));
		// The fuel registered in world() with 25999 under liquid id 11 is expected to read as 25.
		assertEquals(25, valueOf(r, "totalBurnTime"));
		assertEquals(16000, valueOf(bc.getReading(w, X, Y, Z, 0, new Object[] {"LiquidTank"}), "tankcapacity"));
	}
	
	@Test
	void bcEngineInfoGivesNamedFields()
	{
		EngineIron iron = new EngineIron();
		iron.energy = 120;
		SensorModule_BC bc = new SensorModule_BC();
		// getEngineInfo is expected to give values as strings, nil for a field the engine lacks,
		// and a single message for a null tile.
		assertArrayEquals(new Object[] {"energy","120","nosuch","nil"}, bc.getEngineInfo(iron, new String[] {"energy","nosuch"}));
		assertArrayEquals(new Object[] {"Invalid Engine Tile"}, bc.getEngineInfo(null, null));
		// An engine tile with no engine in it.
		buildcraft.energy.TileEngine tile = new buildcraft.energy.TileEngine();
		// The tile's engine field was never set, so it reads nil.
		assertEquals("nil", valueOf(bc.getEngineInfo(tile, null), "engine"));
		assertArrayEquals(new Object[] {"engine","nil"}, bc.getEngineInfo(tile, new String[] {"engine"}));
	}
	
	@Test
	void forestryReadsEngineAndItsSubObject()
	{
		Object[] r = new SensorModule_Forestry().getReading(w, X, Y, Z, 0, new Object[] {"EngineBronze"});
		assertEquals(2, valueOf(r, "stagePiston"));
		assertEquals(250, valueOf(r, "storedEnergy"));
		assertEquals(10000, valueOf(r, "fuelTank.capacity"));
		assertEquals(6000, valueOf(r, "fuelTank.quantity"));
		// heatingTank's liquidMeta is never set in world(), so it reads as the int default 0.
		assertEquals(0, valueOf(r, "heatingTank.liquidMeta"));
	}
	
	@Test
	void unknownKindsAndEmptyRangesGiveNoTargets()
	{
		SensorModule_BC bc = new SensorModule_BC();
		// An unknown name or an index out of range gives null targets, and so does a sensor moved
		// 50 blocks away.
		assertArrayEquals(NONE, bc.getReading(w, X, Y, Z, 0, new Object[] {"Nothing"}));
		assertArrayEquals(NONE, bc.getReading(w, X, Y, Z, 0, new Object[] {99}));
		assertArrayEquals(NONE, bc.getReading(w, X+50, Y, Z, 0, null));
	}
	
	@Test
	void missingModsAndUnmatchedFieldFiltersMatchNothing()
	{
		// EngineStone and the other EE classes that TargetInfo lists aren't installed.
		SensorModule_BC bc = new SensorModule_BC();
		// The SteamEngine filters name classes that can't be loaded, so the kind matches nothing.
		assertArrayEquals(NONE, bc.getReading(w, X, Y, Z, 0, new Object[] {"SteamEngine"}));
		assertEquals("TileCollector", new SensorModule_EE().getReading(w, X, Y, Z, 0, null)[1]);
		// An engine tile with no EngineIron in its engine field.
		World engineOnly = new World();
		engineOnly.setTileEntity(X, Y, Z, new buildcraft.energy.TileEngine());
		// The engine field is null, so the field filter fails.
		assertArrayEquals(NONE, bc.getReading(engineOnly, X, Y, Z, 0, new Object[] {"CombustionEngine"}));
		// Ten entries are one target's toList with no field values.
		assertEquals(10, bc.getReading(engineOnly, X, Y, Z, 0, null).length);
	}
	
	@Test
	void proximityReadsEntitiesInRangeBySide()
	{
		EntityAnimal far = new EntityAnimal();
		// At X+11 the far animal falls outside the range, so the reading below still lists only
		// Steve and the first animal.
		far.locX = X+11;
		far.locY = Y;
		far.locZ = Z;
		w.entityList.add(far);
		SensorModule_Proximity prox = new SensorModule_Proximity();
		// Distances are 3 for the player at X+3 and 5 for the animal at Z-5, and ids follow
		// entityList order. Steve's maxhealth is the stub default of 20.
		assertArrayEquals(new Object[] {"name","Steve","level",7,"type","EntityPlayer","health",18,"maxhealth",20,"distance",3L,"id",w.entityList.get(0).id,
				"name","Animal","type","EntityAnimal","health",7,"maxhealth",10,"distance",5L,"id",w.entityList.get(1).id},
				prox.getReading(w, X, Y, Z, 1, new Object[] {"LivingEntities"}));
		assertArrayEquals(new Object[] {"name","Steve","type","TargetInfo","x",X+3,"y",Y,"z",Z}, prox.getReading(w, X, Y, Z, 0, null));
		assertArrayEquals(new Object[] {"type","bla","type","bla"}, prox.getReading(w, X, Y, Z, 3, null));
	}
	
	@Test
	void proximityReadsPlayersAndKeepsThemWhenOneHoldsNothing()
	{
		EntityPlayer alex = new EntityPlayer("Alex");
		alex.locX = X;
		alex.locY = Y;
		alex.locZ = Z;
		// Inserted at index 0, Alex is read before Steve.
		w.entityList.add(0, alex);
		Object[] r = new SensorModule_Proximity().getReading(w, X, Y, Z, 2, new Object[] {"Players"});
		assertEquals("Alex", r[1]);
		// Alex's reading ends with heldItem nil at entries 16 and 17, and Steve's reading starts
		// right after it.
		assertEquals(Arrays.asList("heldItem","nil","name","Steve"), Arrays.asList(r).subList(16, 20));
		// An ArmorValue of 8 is the 2 and the 6 of Steve's two armour pieces.
		assertEquals(Arrays.asList("ArmorValue",8,"heldItem","pickaxeDiamond"), Arrays.asList(r).subList(r.length-4, r.length));
	}
	
	@Test
	void proximityCardIsUsedAndSaysFalse()
	{
		SensorModule_Proximity prox = new SensorModule_Proximity();
		assertTrue(prox.isUsable());
		// Usable, yet its use gives false.
		assertFalse(prox.onUse(null, null, w, X, Y, Z, 1));
		assertFalse(new SensorModule_APS().isUsable());
	}
	
	@Test
	void fixedTargetWinsOverOptions()
	{
		SensorModule_Proximity prox = new SensorModule_Proximity();
		prox.setTarget(prox.getAvailableTargets(w, X, Y, Z, prox.sensorRange, "Animals")[0]);
		// The fixed animal is read even though the options ask for Players.
		assertEquals("Animal", prox.getReading(w, X, Y, Z, 1, new Object[] {"Players"})[1]);
		SensorModule_BC bc = new SensorModule_BC();
		bc.setTarget(bc.getAvailableTargets(w, X, Y, Z, bc.sensorRange, "LiquidTank")[0]);
		// The fixed tank reads its own kind's tankcapacity, even though the options name
		// CombustionEngine.
		assertEquals(16000, valueOf(bc.getReading(w, X, Y, Z, 0, new Object[] {"CombustionEngine"}), "tankcapacity"));
	}
	
	@Test
	void proximityGivesNoTargetsOutOfRangeAndNoResultsForOtherSides()
	{
		SensorModule_Proximity prox = new SensorModule_Proximity();
		assertArrayEquals(NONE, prox.getReading(w, X+50, Y, Z, 1, null));
		// The test expects side 5 to give the no results reading.
		assertArrayEquals(new Object[] {"no results"}, prox.getReading(w, X, Y, Z, 5, null));
	}
}
