/*
 * Builds one Forge config spec holding a "stamina_bridge" section with five settings, which
 * StaminaBridge and ActionBlocker read on every event. The static block gives each public field
 * its value first and builds SPEC last, so each setting exists before anything can read it.
 */
package com.torvirex;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * COMMON config, registered in TorviRexMod. The values are read on every tick or event rather
 * than cached, so edits take effect without a restart.
 */
public class BridgeConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue ENABLED;
    public static final ForgeConfigSpec.DoubleValue GLIDE_DRAIN_PERCENT_PER_SECOND;
    public static final ForgeConfigSpec.BooleanValue HIDE_NATIVE_OVERLAY;
    public static final ForgeConfigSpec.BooleanValue BLOCK_DIVE_FASTRUN_WHILE_GLIDING;
    public static final ForgeConfigSpec.BooleanValue DIVE_SLOWFALL_MUTUALLY_EXCLUSIVE;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Places each key below inside this section, so the file shows them as
        // "stamina_bridge.enabled" and so on; the pop before build closes it.
        builder.push("stamina_bridge");

        // Every handler in StaminaBridge and ActionBlocker checks this first and returns at once
        // when it is false, so it overrides the four settings below.
        ENABLED = builder
            .comment(
                "Master switch. If false, this mod does nothing at all - Sky Lands'",
                "glider uses its own original stamina system again, completely",
                "independent of ParCool. Takes effect immediately, no restart needed."
            )
            .define("enabled", true);

        // StaminaBridge turns this into a drain per tick of (percent / 100) * max / 20 and keeps
        // the fractional remainder for later ticks; with max 1000 at 8.0 that is 4 points a tick,
        // or 80 a second, and at the 100.0 upper bound a full bar empties in one second.
        GLIDE_DRAIN_PERCENT_PER_SECOND = builder
            .comment(
                "How much of the player's MAX ParCool stamina is drained per second",
                "while gliding with the Sky Lands glider. Sky Lands' own glider bar",
                "originally emptied in about 12.5 seconds, which is roughly 8%/sec -",
                "that's the default here too. Lower = glide longer on one tank,",
                "higher = drains faster. E.g. 4.0 roughly doubles glide time,",
                "16.0 roughly halves it."
            )
            .defineInRange("glideDrainPercentPerSecond", 8.0, 0.1, 100.0);

        // StaminaBridge writes its pin value both before and after the native glider tick, so the
        // native logic cannot leave the bar below full between them.
        HIDE_NATIVE_OVERLAY = builder
            .comment(
                "If true, Sky Lands' own glider stamina icons are kept pinned to",
                "'full' at all times so they never draw, leaving ParCool's stamina",
                "bar as the single on-screen indicator. Turn this off if you'd",
                "rather see both bars."
            )
            .define("hideNativeGliderOverlay", true);

        BLOCK_DIVE_FASTRUN_WHILE_GLIDING = builder
            .comment(
                "If true, ParCool's Dive and FastRun actions can't start or",
                "continue while the player is airborne and holding the Sky Lands",
                "glider in their main hand - both would otherwise fight with",
                "gliding. Doesn't affect Dive/FastRun on the ground or without the",
                "glider in hand."
            )
            .define("blockDiveAndFastRunWhileGliding", true);

        // ActionBlocker reads this both in its start and continue check and in its Dive-start
        // handler that clears freefall.
        DIVE_SLOWFALL_MUTUALLY_EXCLUSIVE = builder
            .comment(
                "If true, ParCool's Dive and Sky Lands' 'freefall' toggle (the key-",
                "bound controlled-fall movement, not the vanilla slow falling",
                "status effect) can't be active at the same time: freefall being on",
                "blocks Dive from starting/continuing, and starting a Dive turns",
                "freefall back off."
            )
            .define("diveAndSlowfallMutuallyExclusive", true);

        builder.pop();
        SPEC = builder.build();
    }
}
