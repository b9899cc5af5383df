package net.minecraft.world.item;

/** Stand-in for Minecraft's ItemStack: one item; the host keeps no counts or tags. */
public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_);
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41619_() {
        return item == Items.f_41852_;
    }

    public ItemStack m_41777_() {
        return new ItemStack(item);
    }
}
