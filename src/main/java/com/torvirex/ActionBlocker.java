package com.torvirex;

import com.alrex.parcool.api.unstable.action.ParCoolActionEvent;
import com.alrex.parcool.common.action.Action;
import com.alrex.parcool.common.action.impl.Dive;
import com.alrex.parcool.common.action.impl.FastRun;

import net.mcreator.flyingstuff.init.FlyingStuffModItems;
import net.mcreator.flyingstuff.network.FlyingStuffModVariables;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Forge event-bus handlers for ParCool actions; every method is static because the class itself is
 * registered on the bus, not an instance.
 */
public class ActionBlocker {
    private ActionBlocker() {}

    @SubscribeEvent
    public static void onTryToStart(ParCoolActionEvent.TryToStart event) {
        // Cancelling TryToStart prevents the action from starting; the same rule is checked again
        // on TryToContinue so an action already running is stopped when the conditions arise
        // mid-action.
        if (shouldBlockAction(event.getPlayer(), event.getAction())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onTryToContinue(ParCoolActionEvent.TryToContinue event) {
        // Without this check, a Dive or FastRun begun before the glider was drawn or freefall was
        // switched on would carry on unaffected.
        if (shouldBlockAction(event.getPlayer(), event.getAction())) {
            event.setCanceled(true);
        }
    }

    // ParCool's Dive and Sky Lands' "freefall" (its own key-bound controlled-fall
    // movement toggle - not the vanilla slow falling effect) are kept mutually
    // exclusive: starting a Dive turns freefall straight back off.
    @SubscribeEvent
    public static void onDiveStart(ParCoolActionEvent.Start.Pre event) {
        // Both the master switch and the specific option must be on, matching the guards in
        // shouldBlockAction.
        if (!BridgeConfig.ENABLED.get()) return;
        if (!BridgeConfig.DIVE_SLOWFALL_MUTUALLY_EXCLUSIVE.get()) return;
        if (!(event.getAction() instanceof Dive)) return;

        event.getPlayer().getCapability(FlyingStuffModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
            // Only Dive reaches this point, so FastRun never clears freefall.
            if (vars.is_freefall) vars.is_freefall = false;
        });
    }

    /**
     * Returns false for any action other than Dive or FastRun, and for everything when the mod is
     * disabled.
     */
    private static boolean shouldBlockAction(Player player, Action action) {
        if (!BridgeConfig.ENABLED.get()) return false;

        boolean isDive = action instanceof Dive;
        boolean isFastRun = action instanceof FastRun;
        // The cheap instanceof tests come first, so config reads and capability lookups happen
        // only for the two relevant actions.
        if (!isDive && !isFastRun) return false;

        // Dive/FastRun versus the Sky Lands glider - blocked while airborne
        // with the glider in the main hand.
        if (BridgeConfig.BLOCK_DIVE_FASTRUN_WHILE_GLIDING.get() && !player.m_20096_() && isHoldingGlider(player)) {
            return true;
        }

        // Dive versus the Sky Lands freefall toggle - Dive blocked while
        // freefall is on (covers both starting and continuing).
        if (isDive && BridgeConfig.DIVE_SLOWFALL_MUTUALLY_EXCLUSIVE.get() && isInFreefall(player)) {
            return true;
        }

        // A player with no capability counts as not in freefall (see isInFreefall), so only the
        // glider case can block them.
        return false;
    }

    private static boolean isHoldingGlider(Player player) {
        return player.m_21205_().m_41720_() == FlyingStuffModItems.GLIDER.get();
    }

    /**
     * Returns false when the player has no PlayerVariables capability.
     */
    private static boolean isInFreefall(Player player) {
        return player.getCapability(FlyingStuffModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .map(vars -> vars.is_freefall)
            .orElse(false);
    }
}
