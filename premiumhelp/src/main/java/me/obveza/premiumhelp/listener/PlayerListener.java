/*
 * Cancels any of the listed help aliases typed as a command and opens the main help menu for that
 * player instead.
 */
package me.obveza.premiumhelp.listener;

import java.util.stream.Stream;

import me.obveza.premiumhelp.model.MainMenu;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PlayerListener implements Listener {

    @EventHandler
    public void onPreCommand(PlayerCommandPreprocessEvent event) {

        String message = event.getMessage();

        // Only exact matches count, ignoring case: "/HELP" is caught, but "/help 2" carries an
        // argument and passes through untouched.
        if (Stream.of("help", "ehelp", "readme", "ereadme", "helpme", "helpmsg", "tutorial", "ehelpmsg", "etutorial")
                .noneMatch(match -> ("/" + match).equalsIgnoreCase(message))) return;

        event.setCancelled(true);

        Player player = event.getPlayer();
        MainMenu menu = new MainMenu(player);
        menu.open();
    }
}
