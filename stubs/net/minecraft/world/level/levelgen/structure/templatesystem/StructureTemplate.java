// Stand-in for Minecraft 1.20.1: what a stored block holds.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.state.BlockState;

public class StructureTemplate {
	/** f_74676_ is the block state stored at that position. */
	public record StructureBlockInfo(BlockState f_74676_) {
	}
}
