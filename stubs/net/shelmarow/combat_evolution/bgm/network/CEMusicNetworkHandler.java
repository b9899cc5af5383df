package net.shelmarow.combat_evolution.bgm.network;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;

/** Stand-in for Combat Evolution's music packets: the player records each request it is sent. */
public class CEMusicNetworkHandler {
    /**
     * No packet is sent in this stub, and the volume, length, loop and fade arguments are ignored.
     */
    public static void sendRequestPlayPacket(ServerPlayer player, ResourceLocation music, SoundSource source, UUID id, float volume,
                                             int length, boolean loop, boolean fade, int fadeIn, int fadeOut) {
        player.received.add(new PlayRequest(music, id));
    }

    public static void sendRemoveMusicPacket(ServerPlayer player, UUID id, boolean fade) {
        player.received.add(new RemoveRequest(id));
    }

    public record PlayRequest(ResourceLocation music, UUID id) {
    }

    public record RemoveRequest(UUID id) {
    }
}
