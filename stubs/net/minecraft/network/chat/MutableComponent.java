package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

/** Stand-in for Minecraft's MutableComponent: a translation key or literal text and its styles. */
public class MutableComponent implements Component {
    private final String kind;
    private final String text;
    private final List<ChatFormatting> styles = new ArrayList<>();

    MutableComponent(String kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        styles.add(format);
        return this;
    }

    /**
     * Gives kind{text}[styles], the form the tests compare; Minecraft prints otherwise.
     */
    @Override
    public String toString() {
        return kind + "{" + text + "}" + styles;
    }
}
