// Stand-in for Minecraft's player: ground state, main-hand item, UUID and attached capabilities.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class Player {
    private final UUID uuid = UUID.randomUUID();
    private final Map<Capability<?>, Object> capabilities = new HashMap<>();
    private boolean onGround;
    /**
     * A new player here holds a plain item in the main hand, while in Minecraft a new player's
     * main hand is the empty stack.
     */
    private ItemStack mainHand = new ItemStack(new Item());

    // onGround()
    public boolean m_20096_() {
        return onGround;
    }

    // getMainHandItem()
    public ItemStack m_21205_() {
        return mainHand;
    }

    // getUUID()
    public UUID m_20148_() {
        return uuid;
    }

    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Object side) {
        return LazyOptional.of((T) capabilities.get(capability));
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public void setMainHandItem(ItemStack stack) {
        mainHand = stack;
    }

    public <T> void attach(Capability<T> capability, T value) {
        capabilities.put(capability, value);
    }
}
