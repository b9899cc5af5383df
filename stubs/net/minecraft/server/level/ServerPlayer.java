package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/** Stand-in for Minecraft's ServerPlayer: records what the server sends it (messages, sounds, packets). */
public class ServerPlayer extends Player {
    public final List<Object> received = new ArrayList<>();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public void m_5661_(Component message, boolean actionBar) {
        received.add(message);
    }
}
