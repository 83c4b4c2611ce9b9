// Stand-in for the host: a Minecraft level, the blocks placed in it.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final MinecraftServer server;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(final MinecraftServer server) {
        this.server = server;
    }

    /** Air where nothing was set. */
    public BlockState getBlockState(final BlockPos pos) {
        return blocks.getOrDefault(pos, new BlockState(Blocks.AIR));
    }

    public void setBlock(final BlockPos pos, final BlockState state) {
        blocks.put(pos, state);
    }

    public MinecraftServer getServer() {
        return server;
    }
}
