package net.minecraft.commands;

/** Stand-in for Minecraft's Commands: runs "weather clear"; other commands fail and return 0. */
public class Commands {
    public int m_230957_(CommandSourceStack source, String command) {
        if (!command.equals("weather clear")) return 0;
        source.level().m_8606_(6000, 0, false, false);
        return 1;
    }
}
