package net.minecraft.commands;

import net.minecraft.server.level.ServerLevel;

/** Stand-in for Minecraft's CommandSourceStack: where a command runs. */
public record CommandSourceStack(ServerLevel level, boolean silent) {
    public CommandSourceStack m_81324_() {
        return new CommandSourceStack(level, true);
    }
}
