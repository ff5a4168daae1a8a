package me.obveza.premiumhelp.util;

import me.clip.placeholderapi.PlaceholderAPI;
import me.obveza.premiumhelp.PremiumHelp;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Util {

    /**
     * Translates '&' to '§'
     *
     * @param s string
     * @return colored string
     */
    public static String color(String s) {
        // Only '&' followed by a valid color or format code is translated.
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    /**
     * Parses the placeholders in the message
     *
     * @param player player (can be null)
     * @param string message
     * @return parsed message
     */
    public static String setPlaceholders(Player player, String string) {
        // With no player, the text is returned without placeholder parsing.
        if (player == null)
            return string;
        // PlaceholderAPI is called only when the plugin has placeholders enabled.
        return PremiumHelp.getInstance().usePlaceholders() ? PlaceholderAPI.setPlaceholders(player, string) : string;
    }

    /**
     * Gets the first online player and parses the message
     *
     * @param string message
     * @return parsed message
     */
    @Deprecated
    public static String setPlaceholders(String string) {
        return setPlaceholders(Bukkit.getOnlinePlayers().stream().findFirst().orElse(null), string);
    }

}
