// Stand-in for ParCool's action events: a player trying to start or continue an action, or starting it.
package com.alrex.parcool.api.unstable.action;

import com.alrex.parcool.common.action.Action;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class ParCoolActionEvent extends Event {
    private final Player player;
    private final Action action;

    private ParCoolActionEvent(Player player, Action action) {
        this.player = player;
        this.action = action;
    }

    public Player getPlayer() {
        return player;
    }

    public Action getAction() {
        return action;
    }

    public static class TryToStart extends ParCoolActionEvent {
        public TryToStart(Player player, Action action) {
            super(player, action);
        }
    }

    public static class TryToContinue extends ParCoolActionEvent {
        public TryToContinue(Player player, Action action) {
            super(player, action);
        }
    }

    public static class Start {
        public static class Pre extends ParCoolActionEvent {
            public Pre(Player player, Action action) {
                super(player, action);
            }
        }
    }
}
