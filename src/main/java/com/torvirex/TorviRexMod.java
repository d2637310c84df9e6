/*
 * Mod entry point that registers the COMMON config and puts both handler classes on Forge's main
 * event bus.
 */
package com.torvirex;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(TorviRexMod.MODID)
public class TorviRexMod {
    public static final String MODID = "torvirex";

    public TorviRexMod() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BridgeConfig.SPEC);

        // Registering a Class object subscribes only its static @SubscribeEvent methods.
        MinecraftForge.EVENT_BUS.register(StaminaBridge.class);
        MinecraftForge.EVENT_BUS.register(ActionBlocker.class);
    }
}
