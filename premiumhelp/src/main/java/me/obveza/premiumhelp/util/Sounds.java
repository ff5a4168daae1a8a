package me.obveza.premiumhelp.util;

import me.obveza.premiumhelp.PremiumHelp;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Sounds {

    /**
     * Plays the sound named at Options.Sounds.<name>; a missing or empty entry plays nothing.
     */
    public static void playConfigSound(Player player, String name) {
        String sound = PremiumHelp.getInstance().getConfig().getString("Options.Sounds." + name);
        if (sound == null || sound.isEmpty())
            return;
        player.playSound(player.getLocation(), Sound.valueOf(sound), 1, 1);
    }
}
