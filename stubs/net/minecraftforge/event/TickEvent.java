// Stand-in for Forge's tick events; a player tick carries its phase, player and logical side.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent extends Event {
    public enum Phase {
        START, END
    }

    public static class PlayerTickEvent extends TickEvent {
        public final Phase phase;
        public final Player player;
        public final LogicalSide side;

        public PlayerTickEvent(Phase phase, Player player, LogicalSide side) {
            this.phase = phase;
            this.player = player;
            this.side = side;
        }
    }
}
