// Stand-in for the host: the Minecraft client, one integrated game whose player is the server's.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    public Gui gui;
    public ServerPlayer player;
    /**
     * This is a plain Level here; Minecraft's own level field is a ClientLevel.
     */
    public Level level;
    public HitResult hitResult;
    private ClientPacketListener connection;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public void setConnection(final ClientPacketListener connection) {
        this.connection = connection;
    }
}
