// Stand-in for Minecraft's item type; each instance is one kind of item.
package net.minecraft.world.item;

public class Item {
}
