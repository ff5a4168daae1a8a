// Stand-in for the PlaceholderAPI plug-in: the stand-in server enables it when named on its command
// line. It parses the one placeholder the plug-in's config uses.
package me.clip.placeholderapi;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPI extends JavaPlugin {

    public static String setPlaceholders(Player player, String text) {
        return text.replace("%player_name%", player.getName());
    }
}
