/*
 * Drives the mod only through the static Forge event bus: each test starts from one airborne
 * player holding the glider, with a 100-point ParCool stamina and Sky Lands' variables attached
 * and is_gliding set. Each test then posts player tick events and ParCool action events and checks
 * stamina, Sky Lands' fields, and whether the action events end cancelled. The SkyLands handler
 * records what it is handed and then lowers gliding_stamina by 10, so the tests can see what the
 * mod did before and after it.
 */
package com.torvirex;

import static net.minecraftforge.event.TickEvent.Phase.END;
import static net.minecraftforge.fml.LogicalSide.CLIENT;
import static org.junit.jupiter.api.Assertions.*;

import com.alrex.parcool.api.Stamina;
import com.alrex.parcool.api.unstable.action.ParCoolActionEvent;
import com.alrex.parcool.common.action.Action;
import com.alrex.parcool.common.action.impl.Dive;
import com.alrex.parcool.common.action.impl.FastRun;

import net.mcreator.flyingstuff.init.FlyingStuffModItems;
import net.mcreator.flyingstuff.network.FlyingStuffModVariables;
import net.mcreator.flyingstuff.network.FlyingStuffModVariables.PlayerVariables;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TorviRexModTest {
    /**
     * JUnit makes a new instance per test, so these start fresh: a full 100-point pool, every Sky
     * Lands flag false and gliding_stamina 0.
     */
    private final Player player = new Player();
    private final Stamina stamina = new Stamina(100);
    private final PlayerVariables vars = new PlayerVariables();

    // Sky Lands' glider logic, which runs at NORMAL priority between the mod's two tick handlers.
    public static class SkyLands {
        /**
         * Null turns the handler off; the field is static and outlives the test instance, so
         * restoreConfig clears it.
         */
        static PlayerVariables watched;
        static double seenStamina;
        static boolean seenCooldown;

        @SubscribeEvent
        public static void onTick(TickEvent.PlayerTickEvent event) {
            if (watched == null) return;
            seenStamina = watched.gliding_stamina;
            seenCooldown = watched.is_on_stamina_cooldown;
            // This drop shows whether the mod writes its pinned value back after this handler
            // runs.
            watched.gliding_stamina -= 10;
        }
    }

    @BeforeEach
    void load() {
        new TorviRexMod();
        MinecraftForge.EVENT_BUS.register(SkyLands.class);
        glide(player, stamina, vars);
    }

    @AfterEach
    void restoreConfig() {
        SkyLands.watched = null;
        // BridgeConfig values are shared by all tests, so each switch goes back to the value the
        // assertions assume, such as an 8 percent drain of a 100-point pool being 8 points per 20
        // ticks.
        BridgeConfig.ENABLED.set(true);
        BridgeConfig.GLIDE_DRAIN_PERCENT_PER_SECOND.set(8.0);
        BridgeConfig.HIDE_NATIVE_OVERLAY.set(true);
        BridgeConfig.BLOCK_DIVE_FASTRUN_WHILE_GLIDING.set(true);
        BridgeConfig.DIVE_SLOWFALL_MUTUALLY_EXCLUSIVE.set(true);
    }

    // Airborne and gliding with the glider in the main hand; a null stamina gives no ParCool stamina.
    private static Player glide(Player player, Stamina stamina, PlayerVariables vars) {
        player.setMainHandItem(new ItemStack(FlyingStuffModItems.GLIDER.get()));
        if (stamina != null) player.attach(Stamina.CAPABILITY, stamina);
        vars.is_gliding = true;
        player.attach(FlyingStuffModVariables.PLAYER_VARIABLES_CAPABILITY, vars);
        return player;
    }

    private static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    private static void tick(Player player, int count, TickEvent.Phase phase, LogicalSide side) {
        for (int i = 0; i < count; i++) post(new TickEvent.PlayerTickEvent(phase, player, side));
    }

    private void tick(int count) {
        tick(player, count, END, CLIENT);
    }

    // Whether the action is cancelled, the same way on start and on continue.
    private static boolean blocked(Player player, Action action) {
        boolean start = post(new ParCoolActionEvent.TryToStart(player, action));
        // Both events must agree, so a rule applied only on start fails here.
        assertEquals(start, post(new ParCoolActionEvent.TryToContinue(player, action)));
        return start;
    }

    @Test
    void loadingRegistersConfigAndBothHandlers() {
        // Loading a second time must not add a second drain: 20 ticks at 8 percent per second of
        // 100 still cost exactly 8 points.
        new TorviRexMod();
        tick(20);
        assertEquals(92, stamina.getValue());
        assertTrue(blocked(player, new Dive()));
    }

    @Test
    void glideDrainsWholePointsOnClientEndTicksOnly() {
        // None of these 80 ticks drains: server side, START phase, not gliding and a plain item in
        // hand each turn the drain off.
        tick(player, 20, END, LogicalSide.SERVER);
        tick(player, 20, TickEvent.Phase.START, CLIENT);
        vars.is_gliding = false;
        tick(20);
        vars.is_gliding = true;
        player.setMainHandItem(new ItemStack(new Item()));
        tick(20);
        assertEquals(100, stamina.getValue());

        glide(player, stamina, vars);
        tick(3);
        // 0.4 points a tick: 3 ticks make 1.2, so one whole point is taken and 0.2 is kept.
        assertEquals(99, stamina.getValue());
        // The remainder is carried per player: 0.2 left here, none given to another.
        Stamina other = new Stamina(100);
        // This player's 2 ticks give only 0.8, so nothing is taken from it.
        tick(glide(new Player(), other, new PlayerVariables()), 2, END, CLIENT);
        assertEquals(100, other.getValue());
        // 0.2 plus 247 ticks of 0.4 makes exactly 99 more points, the 99 still left.
        tick(247);
        assertTrue(stamina.isExhausted());
    }

    @Test
    void exhaustionBecomesCooldownBeforeSkyLands() {
        SkyLands.watched = vars;
        // Set by hand on a full pool; the mod clears it before SkyLands runs, so the flag follows
        // ParCool exhaustion both ways.
        vars.is_on_stamina_cooldown = true;
        tick(1);
        assertFalse(SkyLands.seenCooldown);
        stamina.consume(100);
        tick(1);
        assertTrue(SkyLands.seenCooldown);

        // Without ParCool stamina the flag keeps whatever it was.
        tick(glide(new Player(), null, vars), 20, END, CLIENT);
        assertTrue(vars.is_on_stamina_cooldown);
    }

    @Test
    void nativeBarIsPinnedAroundSkyLandsOnlyWhenHidden() {
        SkyLands.watched = vars;
        tick(1);
        // Pinned to 1,000,000 before SkyLands reads it and again after its drop of 10.
        assertEquals(1_000_000.0, SkyLands.seenStamina);
        assertEquals(1_000_000.0, vars.gliding_stamina);

        BridgeConfig.HIDE_NATIVE_OVERLAY.set(false);
        vars.gliding_stamina = 50;
        tick(1);
        // When the overlay is not hidden, the mod leaves the value alone, so SkyLands sees 50 and
        // its drop to 40 stays.
        assertEquals(50, SkyLands.seenStamina);
        assertEquals(40, vars.gliding_stamina);
    }

    @Test
    void gliderBlocksDiveAndFastRunOnlyInTheAir() {
        for (Action action : new Action[] {new Dive(), new FastRun()}) {
            glide(player, stamina, vars);
            assertTrue(blocked(player, action));
            // Only the airborne case is blocked; standing on the ground lifts it even with the
            // glider in hand.
            player.setOnGround(true);
            assertFalse(blocked(player, action));
            player.setOnGround(false);
            player.setMainHandItem(new ItemStack(new Item()));
            assertFalse(blocked(player, action));
        }
    }

    @Test
    void freefallAndDiveExcludeEachOther() {
        player.setOnGround(true);
        vars.is_freefall = true;
        assertTrue(blocked(player, new Dive()));
        assertFalse(blocked(player, new FastRun()));
        // Starting FastRun leaves freefall on; only starting Dive turns it off.
        post(new ParCoolActionEvent.Start.Pre(player, new FastRun()));
        assertTrue(vars.is_freefall);
        post(new ParCoolActionEvent.Start.Pre(player, new Dive()));
        assertFalse(vars.is_freefall);

        // Neither a player without Sky Lands' variables nor another action is blocked.
        Player bare = new Player();
        assertFalse(blocked(bare, new Dive()));
        post(new ParCoolActionEvent.Start.Pre(bare, new Dive()));
        player.setOnGround(false);
        vars.is_freefall = true;
        // Airborne, gliding, glider in hand and freefall on, yet an action other than Dive and
        // FastRun is still allowed.
        assertFalse(blocked(player, new Action() {}));
    }

    @Test
    void switchesTakeEffectOnTheNextEvent() {
        // With the mod off, none of its effects show: no drain, no pinned 1,000,000, the cooldown
        // flag stays set on a full pool, and freefall neither blocks Dive nor is cleared by it.
        BridgeConfig.ENABLED.set(false);
        vars.is_freefall = true;
        vars.is_on_stamina_cooldown = true;
        tick(20);
        assertEquals(100, stamina.getValue());
        assertEquals(0.0, vars.gliding_stamina);
        assertTrue(vars.is_on_stamina_cooldown);
        assertFalse(blocked(player, new Dive()));
        post(new ParCoolActionEvent.Start.Pre(player, new Dive()));
        assertTrue(vars.is_freefall);

        BridgeConfig.ENABLED.set(true);
        BridgeConfig.BLOCK_DIVE_FASTRUN_WHILE_GLIDING.set(false);
        // FastRun is now allowed in the air; Dive stays cancelled only because freefall is still
        // on.
        assertFalse(blocked(player, new FastRun()));
        assertTrue(blocked(player, new Dive()));
        BridgeConfig.DIVE_SLOWFALL_MUTUALLY_EXCLUSIVE.set(false);
        assertFalse(blocked(player, new Dive()));
        post(new ParCoolActionEvent.Start.Pre(player, new Dive()));
        assertTrue(vars.is_freefall);

        // Doubled rate: 16 points per 20 ticks from the untouched 100 gives 84.
        BridgeConfig.GLIDE_DRAIN_PERCENT_PER_SECOND.set(16.0);
        tick(20);
        assertEquals(84, stamina.getValue());
    }
}
