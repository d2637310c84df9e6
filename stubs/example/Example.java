// Stands in for the game: loads the mod as Forge would and plays one gliding player through it.
package example;

import com.alrex.parcool.api.Stamina;
import com.alrex.parcool.api.unstable.action.ParCoolActionEvent;
import com.alrex.parcool.common.action.Action;
import com.alrex.parcool.common.action.impl.Dive;
import com.alrex.parcool.common.action.impl.FastRun;
import com.torvirex.TorviRexMod;

import net.mcreator.flyingstuff.init.FlyingStuffModItems;
import net.mcreator.flyingstuff.network.FlyingStuffModVariables;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class Example {
    public static void main(String[] args) {
        new TorviRexMod();

        Player player = new Player();
        player.setMainHandItem(new ItemStack(FlyingStuffModItems.GLIDER.get()));
        Stamina stamina = new Stamina(100);
        player.attach(Stamina.CAPABILITY, stamina);
        FlyingStuffModVariables.PlayerVariables vars = new FlyingStuffModVariables.PlayerVariables();
        player.attach(FlyingStuffModVariables.PLAYER_VARIABLES_CAPABILITY, vars);
        // Set as Sky Lands' glider logic sets it while the player glides.
        vars.is_gliding = true;

        // Each second until ParCool stamina runs out, then one tick more so the cooldown shows.
        for (int tick = 1; !vars.is_on_stamina_cooldown; tick++) {
            // The game posts a player tick at START and at END on both logical sides; this loop
            // posts only the client END tick, the only one the test shows the mod draining on.
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player, LogicalSide.CLIENT));
            if (tick % 20 == 0 || stamina.isExhausted()) {
                System.out.printf("tick %3d: ParCool stamina %3d, gliding_stamina %.0f, is_on_stamina_cooldown %s%n",
                    tick, stamina.getValue(), vars.gliding_stamina, vars.is_on_stamina_cooldown);
            }
        }

        tryToStart("gliding", player);
        player.setOnGround(true);
        tryToStart("on the ground", player);
        vars.is_freefall = true;
        tryToStart("on the ground, freefall on", player);
        MinecraftForge.EVENT_BUS.post(new ParCoolActionEvent.Start.Pre(player, new Dive()));
        System.out.println("Dive Start.Pre: freefall is now " + vars.is_freefall);
    }

    private static void tryToStart(String state, Player player) {
        for (Action action : new Action[] {new Dive(), new FastRun()}) {
            boolean cancelled = MinecraftForge.EVENT_BUS.post(new ParCoolActionEvent.TryToStart(player, action));
            System.out.println(action.getClass().getSimpleName() + " TryToStart " + state + (cancelled ? ": cancelled" : ": allowed"));
        }
    }
}
