// Stand-in for Minecraft's item stack: only the item it holds.
package net.minecraft.world.item;

public class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    // getItem()
    public Item m_41720_() {
        return item;
    }
}
