package net.minecraftforge.eventbus.api;

/** Stand-in for Forge's Event, on NeoForged's event bus. */
public class Event extends net.neoforged.bus.api.Event {
}
