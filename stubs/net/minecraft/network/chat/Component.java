package net.minecraft.network.chat;

/** Stand-in for Minecraft's Component. */
public interface Component {
    static MutableComponent m_237115_(String key) {
        return new MutableComponent("translation", key);
    }

    static MutableComponent m_237113_(String text) {
        return new MutableComponent("literal", text);
    }
}
