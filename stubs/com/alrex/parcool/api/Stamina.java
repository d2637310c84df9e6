// Stand-in for ParCool's stamina: an int pool that starts full, attached to a player.
package com.alrex.parcool.api;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;

public class Stamina {
    public static final Capability<Stamina> CAPABILITY = new Capability<>();

    private final int max;
    private int value;

    public Stamina(int max) {
        this.max = max;
        this.value = max;
    }

    // Null when the player has no ParCool stamina.
    public static Stamina get(Player player) {
        return player.getCapability(CAPABILITY, null).orElse(null);
    }

    public int getMaxValue() {
        return max;
    }

    public int getValue() {
        return value;
    }

    public boolean isExhausted() {
        return value <= 0;
    }

    public void consume(int amount) {
        value = Math.max(0, value - amount);
    }
}
