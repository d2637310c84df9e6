// Stand-in for Sky Lands' per-player variables, attached to a player as a capability.
package net.mcreator.flyingstuff.network;

import net.minecraftforge.common.capabilities.Capability;

public class FlyingStuffModVariables {
    public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = new Capability<>();

    public static class PlayerVariables {
        public boolean is_gliding;
        public boolean is_freefall;
        public boolean is_on_stamina_cooldown;
        public double gliding_stamina;
    }
}
