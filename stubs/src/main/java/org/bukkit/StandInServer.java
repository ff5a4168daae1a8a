// Stand-in for a Bukkit server: it loads plug-ins, has one player, Player1, online and reads that
// player's typed chat, clicks and closes from standard input.
package org.bukkit;

import com.earth2me.essentials.Essentials;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInServer {

    private final Player player;

    // Data folders are plugins/<name>/ under the given folder.
    public StandInServer(File folder, PrintStream out) {
        Enchantment.stopAcceptingRegistrations();
        Bukkit.pluginManager = new PluginManager(new File(folder, "plugins"));
        Bukkit.scheduler = new BukkitScheduler();
        player = new Player("Player1", out);
        Bukkit.players = Collections.singletonList(player);
    }

    public Player getPlayer() {
        return player;
    }

    // Enables the stand-in plug-ins named, then loads each plug-in jar or classes folder: onLoad, then onEnable.
    public void start(String... args) throws Exception {
        PluginManager pluginManager = Bukkit.getPluginManager();
        List<Plugin> loaded = new ArrayList<>();
        for (String arg : args) {
            if (arg.equals("Essentials"))
                pluginManager.enablePlugin(pluginManager.addPlugin(new Essentials(), arg, null));
            else if (arg.equals("PlaceholderAPI"))
                pluginManager.enablePlugin(pluginManager.addPlugin(new PlaceholderAPI(), arg, null));
            else
                loaded.add(pluginManager.loadPlugin(new File(arg)));
        }
        loaded.forEach(Plugin::onLoad);
        loaded.forEach(pluginManager::enablePlugin);
    }

    // "click <slot> [CLICKTYPE]", "close" or chat; then the scheduled tasks run, tick by tick.
    public void handle(String line) {
        String[] words = line.trim().split(" +");
        Inventory open = player.getOpenInventory().getTopInventory();
        if (words[0].equals("click") && words.length > 1 && open != null) {
            ClickType click = words.length > 2 ? ClickType.valueOf(words[2].toUpperCase()) : ClickType.LEFT;
            Bukkit.getPluginManager().callEvent(new InventoryClickEvent(player, open, Integer.parseInt(words[1]), click));
        } else if (line.trim().equals("close")) {
            player.closeInventory();
        } else {
            player.chat(line);
        }
        // Ticks until no task is pending before returning, so a task delayed by ticks has already
        // run when handle ends. A Bukkit server instead runs one tick every 50 ms.
        while (!Bukkit.getScheduler().getPendingTasks().isEmpty())
            Bukkit.getScheduler().tick();
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        StandInServer server = new StandInServer(new File("."), out);
        server.start(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            out.println("> " + line);
            try {
                server.handle(line);
            } catch (RuntimeException e) {
                out.println("[error] " + e);
            }
        }
    }
}
