package yesman.epicfight.world.capabilities.item;

/** Stand-in for Epic Fight's CapabilityItem: only its styles. */
public class CapabilityItem {
    public enum Styles {
        COMMON
    }
}
