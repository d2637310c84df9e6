// Stand-in for Sky Lands' item registry: the one glider item.
package net.mcreator.flyingstuff.init;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class FlyingStuffModItems {
    private static final Item GLIDER_ITEM = new Item();
    public static final Supplier<Item> GLIDER = () -> GLIDER_ITEM;
}
