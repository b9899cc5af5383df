package net.minecraft.util;

import java.util.Random;

/** Stand-in for Minecraft's RandomSource, on java.util.Random. */
public class RandomSource {
    private final Random random = new Random();

    public static RandomSource m_216327_() {
        return new RandomSource();
    }

    public double m_188500_() {
        return random.nextDouble();
    }
}
