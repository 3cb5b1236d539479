// Stand-in for Create 6: the blocks that a contraption carries.
package com.simibubi.create.content.contraptions;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * Concrete here so a host can build one; Create's Contraption is abstract.
 */
public class Contraption {
	private final Map<BlockPos, StructureTemplate.StructureBlockInfo> blocks = new HashMap<>();

	public Map<BlockPos, StructureTemplate.StructureBlockInfo> getBlocks() {
		return blocks;
	}
}
