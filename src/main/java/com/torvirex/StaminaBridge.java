package com.torvirex;

import com.alrex.parcool.api.Stamina;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.flyingstuff.init.FlyingStuffModItems;
import net.mcreator.flyingstuff.network.FlyingStuffModVariables;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;

/**
 * Replaces the Sky Lands glider stamina with ParCool stamina, using two handlers on the same
 * player tick that bracket the native glider logic by priority.
 */
public class StaminaBridge {
    // Value the native glider stamina is pinned to so its overlay reads as full.
    private static final double HIDDEN_PIN_VALUE = 1_000_000.0D;

    // Sub-unit remainder of per-tick consumption that hasn't amounted to a whole
    // ParCool-stamina point yet, since ParCool's own pool is integer-valued -
    // see drainParCoolStamina() below.
    private static final Map<UUID, Double> carry = new ConcurrentHashMap<>();

    private StaminaBridge() {}

    // Runs before the native glider logic: mirrors ParCool's exhaustion into
    // Sky Lands' stamina cooldown flag and optionally pins the native bar to full.
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void beforeNative(TickEvent.PlayerTickEvent event) {
        if (!BridgeConfig.ENABLED.get()) return;
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (!isHoldingGlider(player)) return;

        Stamina parcoolStamina = Stamina.get(player);
        // No ParCool stamina means nothing to mirror, so the native values are left untouched this
        // tick.
        if (parcoolStamina == null) return;

        player.getCapability(FlyingStuffModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
            // The native glider sees ParCool exhaustion as its own cooldown, so it refuses to
            // glide while ParCool is exhausted.
            vars.is_on_stamina_cooldown = parcoolStamina.isExhausted();
            if (BridgeConfig.HIDE_NATIVE_OVERLAY.get()) {
                // Pinning before the native logic runs stops the native bar from emptying and
                // triggering its own cooldown.
                vars.gliding_stamina = HIDDEN_PIN_VALUE;
            }
        });
    }

    // Runs after the native glider logic: re-pins the native bar and, while the
    // player is gliding, drains ParCool stamina instead.
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void afterNative(TickEvent.PlayerTickEvent event) {
        if (!BridgeConfig.ENABLED.get()) return;
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (!isHoldingGlider(player)) return;

        player.getCapability(FlyingStuffModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
            // The flag is read after native processing, so it reflects whether the glider was
            // actually used this tick.
            boolean wasGliding = vars.is_gliding;

            if (BridgeConfig.HIDE_NATIVE_OVERLAY.get()) {
                // Pinning again undoes whatever the native logic subtracted this tick.
                vars.gliding_stamina = HIDDEN_PIN_VALUE;
            }

            if (wasGliding) {
                drainParCoolStamina(player, event.side);
            }
        });
    }

    // Drains a configured percentage of the player's MAX stamina per second
    // (GLIDE_DRAIN_PERCENT_PER_SECOND), spread across ticks.
    private static void drainParCoolStamina(Player player, LogicalSide side) {
        // Only consumed on the client side.
        if (side != LogicalSide.CLIENT) return;

        Stamina stamina = Stamina.get(player);
        if (stamina == null) return;
        int max = stamina.getMaxValue();
        if (max <= 0) return;

        double percentPerSecond = BridgeConfig.GLIDE_DRAIN_PERCENT_PER_SECOND.get();
        // Assumes 20 ticks per second. For example, 8% of a max of 100 gives 8 / 20 = 0.4 points
        // per tick.
        double perTick = (percentPerSecond / 100.0) * max / 20.0;

        UUID id = player.m_20148_();
        double leftover = carry.getOrDefault(id, 0.0D) + perTick;
        int whole = (int) Math.floor(leftover);
        // Keeps the fractional remainder. With 0.4 per tick the running totals are 0.4, 0.8, then
        // 1.2: one point is consumed and 0.2 is carried over.
        carry.put(id, leftover - whole);

        // Whole points only; nothing is consumed on ticks where the accumulated value stays below
        // 1.
        if (whole > 0) stamina.consume(whole);
    }

    private static boolean isHoldingGlider(Player player) {
        return player.m_21205_().m_41720_() == FlyingStuffModItems.GLIDER.get();
    }
}
