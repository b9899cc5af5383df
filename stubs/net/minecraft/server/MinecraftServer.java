package net.minecraft.server;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.LootDataManager;

/** Stand-in for Minecraft's server: one flat level, its loot tables and commands. */
public class MinecraftServer {
    /**
     * Minecraft keeps a level per dimension; this stub has only this overworld.
     */
    private final ServerLevel overworld = new ServerLevel(this);
    private final LootDataManager lootData = new LootDataManager();
    private final Commands commands = new Commands();

    public ServerLevel m_129783_() {
        return overworld;
    }

    public LootDataManager m_278653_() {
        return lootData;
    }

    public Commands m_129892_() {
        return commands;
    }

    public CommandSourceStack m_129893_() {
        return new CommandSourceStack(overworld, false);
    }
}
