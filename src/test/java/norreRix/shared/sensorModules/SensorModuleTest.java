package norreRix.shared.sensorModules;

import static norreRix.example.SensorExample.X;
import static norreRix.example.SensorExample.Y;
import static norreRix.example.SensorExample.Z;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import buildcraft.energy.EngineIron;
import net.minecraft.server.World;
import norreRix.example.SensorExample;

class SensorModuleTest {
	private static final Object[] NONE = {"No Available Targets."};
	private World w = SensorExample.world();
	
	// The value paired with name in a reading.
	private static Object valueOf(Object[] reading,String name)
	{
		List l = Arrays.asList(reading);
		return l.get(l.indexOf(name)+1);
	}
	
	@Test
	void apsReadsGrinderFieldsAndTargetInfoOnly()
	{
		SensorModule_APS aps = new SensorModule_APS();
		Object[] r = aps.getReading(w, X, Y, Z, 0, new Object[] {"Grinder"});
		assertEquals(500, valueOf(r, "storedPower"));
		assertEquals(40, valueOf(r, "currentRecipe.energyRequiredPerBlock"));
		assertArrayEquals(new Object[] {"name","TileEntityGrinder","type","TargetInfo","x",X+1,"y",Y,"z",Z}, aps.getReading(w, X, Y, Z, 0, null));
	}
	
	@Test
	void eeReadsCollectorByIndex()
	{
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
		assertEquals(25, valueOf(r, "totalBurnTime"));
		assertEquals(16000, valueOf(bc.getReading(w, X, Y, Z, 0, new Object[] {"LiquidTank"}), "tankcapacity"));
	}
	
	@Test
	void bcEngineInfoGivesNamedFields()
	{
		EngineIron iron = new EngineIron();
		iron.energy = 120;
		SensorModule_BC bc = new SensorModule_BC();
		assertArrayEquals(new Object[] {"energy","120","nosuch","nil"}, bc.getEngineInfo(iron, new String[] {"energy","nosuch"}));
		assertArrayEquals(new Object[] {"Invalid Engine Tile"}, bc.getEngineInfo(null, null));
	}
	
	@Test
	void forestryReadsEngineAndItsSubObject()
	{
		Object[] r = new SensorModule_Forestry().getReading(w, X, Y, Z, 0, new Object[] {"EngineBronze"});
		assertEquals(2, valueOf(r, "stagePiston"));
		assertEquals(250, valueOf(r, "storedEnergy"));
		assertEquals(10000, valueOf(r, "fuelTank.capacity"));
		assertEquals(6000, valueOf(r, "fuelTank.quantity"));
	}
	
	@Test
	void unknownKindsAndEmptyRangesGiveNoTargets()
	{
		SensorModule_BC bc = new SensorModule_BC();
		assertArrayEquals(NONE, bc.getReading(w, X, Y, Z, 0, new Object[] {"Nothing"}));
		assertArrayEquals(NONE, bc.getReading(w, X, Y, Z, 0, new Object[] {99}));
		assertArrayEquals(NONE, bc.getReading(w, X+50, Y, Z, 0, null));
	}
	
	@Test
	void missingModsAndUnmatchedFieldFiltersMatchNothing()
	{
		// EngineStone and the other EE classes that TargetInfo lists aren't installed.
		SensorModule_BC bc = new SensorModule_BC();
		assertArrayEquals(NONE, bc.getReading(w, X, Y, Z, 0, new Object[] {"SteamEngine"}));
		assertEquals("TileCollector", new SensorModule_EE().getReading(w, X, Y, Z, 0, null)[1]);
		// An engine tile with no EngineIron in its engine field.
		World engineOnly = new World();
		engineOnly.setTileEntity(X, Y, Z, new buildcraft.energy.TileEngine());
		assertArrayEquals(NONE, bc.getReading(engineOnly, X, Y, Z, 0, new Object[] {"CombustionEngine"}));
		assertEquals(10, bc.getReading(engineOnly, X, Y, Z, 0, null).length);
	}
}
