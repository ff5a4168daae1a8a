// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Player extends HumanEntity {

    public Player(String name, PrintStream out) {
        super(name, out);
    }

    // A line that starts with "/" runs a command unless a listener cancels it.
    public void chat(String message) {
        if (!message.startsWith("/")) {
            out.println("<" + getName() + "> " + message);
            return;
        }
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, message);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled())
            Bukkit.dispatchCommand(this, message.substring(1));
    }

    public Location getLocation() {
        return new Location();
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Ignores location, volume and pitch.
        out.println("[sound] " + sound);
    }
}
