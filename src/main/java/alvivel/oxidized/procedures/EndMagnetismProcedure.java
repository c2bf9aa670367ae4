/*
 * Clears an entity's magnetism state in its persistent data: the charging id and the stored X, Y
 * and Z are set to zero, and magnetism_bool to false. A null entity is ignored.
 */
package alvivel.oxidized.procedures;

import net.minecraft.world.entity.Entity;

public class EndMagnetismProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("charging_ID", 0);
		entity.getPersistentData().m_128379_("magnetism_bool", false);
		entity.getPersistentData().m_128347_("magnetism_X", 0);
		entity.getPersistentData().m_128347_("magnetism_Y", 0);
		entity.getPersistentData().m_128347_("magnetism_Z", 0);
	}
}
